/*
 * Handles a dialog button press: stops speech output, runs the supplied action and then closes the
 * dialog. Kind 0 and every other kind behave the same; they differ only in the parameter name
 * reported if the action is null.
 */
package app.game2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import app.lang.KotlinChecks;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Function0 onAction;
    public final Dialog dialog;

    public DialogButtonListener(Function0 onAction, Dialog dialog, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                KotlinChecks.checkParameterNotNull(onAction, "$onNo");
                SpeechManager speechManager = SpeechManager.instance;
                SpeechManager.stop();
                // Dismissal comes only after the action returns; an exception from the action
                // leaves the dialog open.
                onAction.invoke();
                dialog.dismiss();
                break;
            }
            default: {
                KotlinChecks.checkParameterNotNull(onAction, "$onYes");
                SpeechManager speechManager = SpeechManager.instance;
                SpeechManager.stop();
                onAction.invoke();
                dialog.dismiss();
                break;
            }
        }
    }
}
