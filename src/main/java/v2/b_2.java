/*
 * Action that moves a SideSheetBehavior to a fixed target state when invoked on a view, and always
 * reports it as handled. States 1 and 2 are rejected. With no referenced sheet view, the state is
 * set at once through r; otherwise an o_2 action settles the sheet, either now or posted to run
 * after a pending layout.
 */
package v2;

import A.o_2;

import K.t_2;

import F3.Logger;

import android.view.View;
import android.view.ViewParent;

import sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class b_2 implements t_2 {
    public final SideSheetBehavior a;
    public final int b;

    public b_2(SideSheetBehavior sideSheet, int targetState) {
        super();
        this.a = sideSheet;
        this.b = targetState;
    }

    @Override
    public final boolean b(View view) {
        a.getClass();
        int target = b;
        // The message is built from "STATE_", "DRAGGING" or "SETTLING", and " should not be set
        // externally."
        if (target == 1 || target == 2) {
            throw new IllegalArgumentException(
                Logger.j(
                    new StringBuilder("STATE_"),
                    target == 1 ? "DRAGGING" : "SETTLING",
                    " should not be set externally."
                )
            );
        }
        Reference viewRef = a.p;
        o_2 settleAction = new o_2(a, target, 1);
        // Without a live sheet view there is nothing to animate, so only the state is recorded.
        if (viewRef == null || viewRef.get() == null) {
            a.r(target);
        } else {
            View sheet = (View) a.p.get();
            ViewParent sheetParent = sheet.getParent();
            // The action is posted only when the sheet is attached and its parent has a layout
            // pending; in every other case it runs immediately.
            if (sheetParent == null || !sheetParent.isLayoutRequested() || !sheet.isAttachedToWindow()) {
                settleAction.run();
            } else {
                sheet.post(settleAction);
            }
        }
        return true;
    }
}
