/*
 * Zero-argument callback whose container and item fields are typed Object and read according to
 * kind. Kind 0 treats container as a Function1 and item as an ArrayList, handing the list's last
 * element to the function. Any other kind treats container as a ViewGroup and removes the TextView
 * held in item's label. Both paths then call onDone.
 */
package app.game2;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import collections.ListZipper;
import app.core.UnitResult;
import app.functions.ActionHandler;
import app.functions.NoArgFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.holders.ResultHolder;
import app.lang.VoidCallback;

public final class ViewRemovalAction extends VoidCallback implements NoArgFunction {
    public final int kind;
    public final Object container;
    public final Object item;
    public final Function0 onDone;

    public ViewRemovalAction(Object container, Object item, Function0 onDone, int kind) {
        super(0);
        this.kind = kind;
        this.container = container;
        this.item = item;
        this.onDone = onDone;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // The last element is read when the action runs, not when it was built, so later
                // changes to the list decide what the function receives.
                Object last = ListZipper.last((ArrayList) item);
                ((Function1) container).invoke(last);
                onDone.invoke();
                return UnitResult.INSTANCE;
            }
            default: {
                ((ViewGroup) container).removeView((TextView) ((ResultHolder) item).label);
                // onDone runs after the label has been removed, so it sees the container without
                // it.
                onDone.invoke();
                return UnitResult.INSTANCE;
            }
        }
    }
}
