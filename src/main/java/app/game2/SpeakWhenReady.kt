/*
 * Stops current speech, waits for SpeechManager.ready, then speaks text flushing the queue,
 * leaving onSpoken in SpeechManager.onFinished.
 */
package app.game2

import android.speech.tts.TextToSpeech
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun speakWhenReady(text: String, onSpoken: () -> Unit) {
    // Stop

    SpeechManager.tts?.stop()
    // setup

    for (i in 0..100) {

        // Up to 101 checks 100 ms apart, about 10 s.
        if (SpeechManager.ready ) {
            break;
        }
        delay(100)
    }

    // Not ready: onSpoken runs at once on Main.
    if (!SpeechManager.ready) {
        CoroutineScope(Dispatchers.Main).launch {
            onSpoken()
        }
        return
    }

    SpeechManager.onFinished = onSpoken

    SpeechManager.tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
}
