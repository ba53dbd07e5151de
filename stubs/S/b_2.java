// Stand-in for Material's side-sheet internals used by the library copy in v2: the Parcelable creator of
// SideSheetBehavior's saved state (kind 6 of a merged creator). Nothing in the app calls it.
package S;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 implements Parcelable.ClassLoaderCreator<v2.c_2> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public v2.c_2 createFromParcel(Parcel source, ClassLoader loader) {
        return new v2.c_2(source, loader);
    }

    @Override
    public v2.c_2 createFromParcel(Parcel source) {
        return new v2.c_2(source, null);
    }

    @Override
    public v2.c_2[] newArray(int size) {
        return new v2.c_2[size];
    }
}
