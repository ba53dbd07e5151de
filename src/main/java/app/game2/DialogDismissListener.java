package app.game2;

import android.content.DialogInterface;

import app.coroutines.JobBase;
import app.coroutines.SimpleJob;
import app.functions.NoArgFunction;
import app.lang.KotlinChecks;

/**
 * On dismiss, cancels the job before calling the callback, so the callback runs after cancellation
 * has been requested.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SimpleJob job;
    public final NoArgFunction onDismiss;

    public DialogDismissListener(SimpleJob job, NoArgFunction onDismiss) {
        this.job = job;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        JobBase job = this.job;
        NoArgFunction onDismiss = this.onDismiss;
        KotlinChecks.checkParameterNotNull(onDismiss, "$onDismiss");
        job.cancel(null);
        onDismiss.invoke();
    }
}
