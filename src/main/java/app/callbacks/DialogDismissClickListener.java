/*
 * Closes the held dialog when a view is clicked, using the mode number given to the constructor.
 * Modes 0 and 1 dismiss it, and any other value cancels it. On Android a cancel also runs the
 * dialog's cancel listener before it is dismissed.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.game.HowFastGame;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int $arity;
    public final Dialog $this_apply;

    public DialogDismissClickListener(Dialog dialog, int i) {
        this.$arity = i;
        this.$this_apply = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.$this_apply;
        // Modes 0 and 1 do the same thing, so only a value other than 0 or 1, such as 2 or -1,
        // changes the result from a dismiss to a cancel.
        switch (this.$arity) {
            case 0:
                int i = BaseActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 1:
                int i2 = HowFastGame.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.cancel();
                return;
        }
    }
}
