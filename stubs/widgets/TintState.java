// Stand-in for Material's MaterialCheckBox as the library copy drawable/wrappers/TintAnimationCallback reads it
// (the real fields buttonIconTintList and currentStateChecked are private). Nothing in the app calls it.
package widgets;

import android.content.res.ColorStateList;

public class TintState {
    public ColorStateList tintList;
    public int[] stateArray;
}
