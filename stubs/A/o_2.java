// Stand-in for Material's side-sheet internals used by the library copy in v2: the Runnable that settles a side
// sheet into a state (startSettling) and then records it. Nothing in the app calls it.
package A;

import sidesheet.SideSheetBehavior;

public final class o_2 implements Runnable {
    public final SideSheetBehavior behavior;
    public final int state;
    public final int kind;

    public o_2(SideSheetBehavior behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        behavior.r(state);
    }
}
