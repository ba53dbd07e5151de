/*
 * Walks through an array of lines one at a time. When invoked for index i, it hands line i+1, the
 * same callback and the same array to MainActivity.typeLine. Once the last index is reached, it
 * runs the final callback instead.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import xyz.fenrelia.hexagon.MainActivity;

public final class ChainedStepInvoker extends Lambda implements Function0 {
    public final int index;
    public final String[] lines;
    public final Lambda callback;
    public final MainActivity activity;

    public ChainedStepInvoker(int index, Function0 function0, MainActivity mainActivity, String[] lines) {
        super(0);
        this.index = index;
        this.lines = lines;
        this.callback = (Lambda) function0;
        this.activity = mainActivity;
    }

    @Override
    public Object invoke() {
        String[] lines = this.lines;
        int lastIndex = lines.length - 1;
        Lambda callback = this.callback;
        int index = this.index;
        // With 3 lines, lastIndex is 2, so indexes 0 and 1 pass on to the next line and index 2
        // fires the callback. An empty array gives lastIndex -1, so the callback runs at once.
        if (index < lastIndex) {
            MainActivity.typeLine(index + 1, (Function0) callback, this.activity, lines);
        } else {
            ((Function0) callback).invoke();
        }
        return Unit.INSTANCE;
    }
}
