/*
 * Ties a coroutine Job to a dialog's lifetime: when the dialog is dismissed, the job is cancelled
 * and then the caller's dismiss callback runs.
 */
package app.game2;

import android.content.DialogInterface;

import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import app.lang.KotlinChecks;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Job job;
    public final Function0 onDismiss;

    public DialogDismissListener(Job job, Function0 onDismiss) {
        this.job = job;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Job job = this.job;
        Function0 onDismiss = this.onDismiss;
        KotlinChecks.checkParameterNotNull(onDismiss, "$onDismiss");
        // Cancelling first means the callback runs after the job has been told to stop; null asks
        // for the default cancellation cause.
        job.cancel(null);
        onDismiss.invoke();
    }
}
