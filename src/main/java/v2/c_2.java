/*
 * Saved view state that adds a single int, c, beside the parent state. It is taken from behavior.h
 * when saving and read back from a Parcel when restoring.
 */
package v2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import sidesheet.SideSheetBehavior;

public final class c_2 extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<c_2> CREATOR = new S.b_2(6);
    public final int c;

    public c_2(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Read after the superclass state, matching the order writeToParcel uses.
        c = source.readInt();
    }

    public c_2(AbsSavedState superState, SideSheetBehavior behavior) {
        super(superState);
        c = behavior.h;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Must stay after super.writeToParcel so the constructor that reads the Parcel finds it in
        // the same place.
        out.writeInt(c);
    }

}
