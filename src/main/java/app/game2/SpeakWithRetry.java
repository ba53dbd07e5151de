package app.game2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Coroutine block that runs SpeakWithRetry.kt's speak(text, onSpoken); SpeechManager.speak launches
 * it. The constructor takes the callback first, as SpeechManager passes it.
 */
public final class SpeakWithRetry extends Lambda implements Function2 {
    public final Function0 onSpoken;
    public final String text;

    public SpeakWithRetry(Function0 onSpoken, String text, Continuation continuation) {
        super(2);
        this.onSpoken = onSpoken;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The arguments are swapped here: speak takes the text first and the callback second.
        return SpeakWithRetryKt.speak(this.text, this.onSpoken, (Continuation) continuation);
    }
}
