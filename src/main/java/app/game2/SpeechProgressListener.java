/*
 * Reacts to utterance progress from the engine that SpeechManager sets up. A finished or failed
 * utterance clears the speaking flag and runs the stored onFinished callback on the main
 * dispatcher.
 */
package app.game2;

import android.speech.tts.UtteranceProgressListener;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class SpeechProgressListener extends UtteranceProgressListener {
    @Override
    public final void onDone(String p1) {
        SpeechManager.speaking = false;
        Function0 callback = SpeechManager.onFinished;

        // Replacing the field before launching means each stored callback runs at most once, even
        // if onDone fires again.
        SpeechManager.onFinished = ConstantSupplier.NO_OP_11;
        DefaultScheduler defaultScheduler = IoDispatchers.defaultScheduler;

        CoroutineLauncher.launch(CoroutineLauncher.scope(MainDispatcherLoader.dispatcher), new CallbackCoroutine(callback, null));
    }

    @Override
    public final void onError(String p1) {
        // A failed utterance ends it as onDone does, so its callback still runs.
        onDone(p1);
    }

    @Override
    public final void onStart(String p1) {
    }
}
