// Stand-in for AndroidX's AccessibilityViewCommand as the library copy in v2 (Material's side sheet) implements
// it. Nothing in the app calls it.
package K;

import android.view.View;

public interface t_2 {
    boolean b(View view);
}
