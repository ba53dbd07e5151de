/*
 * Waits for the speech engine, selects the voice whose name equals voiceId, then sets
 * SpeechManager.pending and reports true on the main thread; a timeout reports false, and an
 * unknown name returns without calling onResult.
 */
package app.game2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun setVoiceId(voiceId: String, onResult: (Boolean) -> Unit) {
    // setup 1
    // Pastikan sudah di inisialisasi
    var attempts = 50
    while (true) {
        val voices = SpeechManager.tts?.voices
        // Readiness needs ready plus a voice set that is null or non-empty; since && binds
        // tighter, attempts <= 0 alone also exits.
        if ((voices == null || voices.size != 0) && SpeechManager.ready || attempts <= 0) {
            break;
        }
        delay(100)
        attempts--
    }

    // After 50 failed checks, about 5 s, this reports false.
    if (attempts <= 0) {
        CoroutineScope(Dispatchers.Main).launch {
           onResult?.invoke(false);
        }
        return;
    }

    // setup 2
    // Set Id
    Log.i("HexagonGame", "Mencari voice id ${voiceId}!")
    val selectedVoice = SpeechManager.tts?.voices?.firstOrNull { it.name == voiceId }
    if (selectedVoice == null) {
        Log.e("HexagonGame", "Voice ${voiceId} tidak diketemukan!")
        return;
    }
    SpeechManager.tts?.setVoice(selectedVoice)

    delay(100)

    // setup 3
    // Set pending to true;
    SpeechManager.pending = true;

    Log.i("HexagonGame", "Voice sudah diubah ke dalam id " + voiceId + " [${selectedVoice.locale.displayName}]")
    CoroutineScope(Dispatchers.Main).launch {
        onResult?.invoke(true);
    }
}
