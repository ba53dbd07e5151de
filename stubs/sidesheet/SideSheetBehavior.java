// Stand-in for Material's side-sheet internals used by the library copy in v2: the private state of
// SideSheetBehavior that v2 reads (the real class keeps it private). Nothing in the app calls it.
package sidesheet;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    // state
    public int h;
    // hideFriction
    public float k;
    // childWidth
    public int l;
    // parentWidth
    public int m;
    // parentInnerEdge
    public int n;
    // innerMargin
    public int o_3;
    // viewRef
    public WeakReference p;

    // setStateInternal
    public void r(int state) {
        // Only stores the state, unlike Material's setStateInternal, which also notifies its
        // callbacks.
        h = state;
    }
}
