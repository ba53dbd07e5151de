// AndroidX customview's AbsSavedState under the name the library copy in v2 (Material's side sheet) gives it.
package S;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class c_2 extends AbsSavedState {
    public c_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public c_2(Parcelable superState) {
        super(superState);
    }
}
