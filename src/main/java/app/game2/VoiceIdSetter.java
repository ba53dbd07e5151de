/*
 * Captures a voice id and a one-argument result callback so a coroutine launch can set the voice.
 * Invoking it ignores the scope and passes both values, with the given continuation, to the
 * setter.
 */
package app.game2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Coroutine block that runs VoiceIdSetter.kt's setVoiceId(voiceId, onResult); SpeechManager.initialize
 * launches it.
 */
public final class VoiceIdSetter extends Lambda implements Function2 {
    public final String voiceId;
    public final Function1 onResult;

    /**
     * The continuation parameter is accepted but not stored.
     */
    public VoiceIdSetter(String voiceId, Function1 onResult, Continuation continuation) {
        super(2);
        this.voiceId = voiceId;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return VoiceIdSetterKt.setVoiceId(this.voiceId, this.onResult, (Continuation) continuation);
    }
}
