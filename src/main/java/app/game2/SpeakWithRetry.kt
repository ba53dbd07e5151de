/*
 * Stops current speech, waits for SpeechManager to be ready and pending, then stores onSpoken as
 * onFinished, sets speaking and speaks text.
 */
package app.game2

import android.speech.tts.TextToSpeech
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun speak(text: String, onSpoken: () -> Unit) {
    // Stop

    SpeechManager.tts?.stop()
    // setup / pending

    for (i in 0..100) {

        if (SpeechManager.ready && SpeechManager.pending) {
            break;
        }
        delay(100)
    }

    // Only ready is rechecked: if ready but never pending after about 10 s, the text is still
    // spoken.
    if (!SpeechManager.ready) {
        CoroutineScope(Dispatchers.Main).launch {
            onSpoken()
        }
        return
    }

    SpeechManager.onFinished = onSpoken
    SpeechManager.speaking = true

    SpeechManager.tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
}
