/*
 * Owns one shared TextToSpeech engine held in static fields. initialize creates it once, with the
 * singleton as its init listener, and launches a VoiceIdSetter. speak and show hand text to
 * SpeakWithRetry on the IO dispatcher. onInit picks a language, sets ready and attaches
 * SpeechProgressListener, which clears speaking and consumes onFinished when an utterance ends.
 */
package app.game2;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Locale;

import app.utils.MessageType;
import xyz.fenrelia.hexagon.R;

// Engine TTS
public final class SpeechManager implements TextToSpeech.OnInitListener {
    public static final SpeechManager instance = new SpeechManager();

    public static TextToSpeech tts;
    public static boolean pending;
    public static boolean speaking;
    public static boolean ready;

    public static Function0 onFinished = ConstantSupplier.NO_OP_10;


    public static void initialize(Context context) {

        SpeechManager manager = instance;
        Function1 voiceCallback = found -> Unit.INSTANCE;

        // Once an engine exists, later calls do nothing, so the context and voice name from the
        // first call stay in effect.
        if (tts == null) {

            tts = new TextToSpeech(context, manager);

            String voiceName = context.getString(R.string.mantab_hai);

            CoroutineLauncher.launch(CoroutineLauncher.scope(IoDispatchers.io), new VoiceIdSetter(voiceName, voiceCallback, null));

        }

    }

    public static void speak(String text, Function0 onFinished) {

        CoroutineLauncher.launch(CoroutineLauncher.scope(IoDispatchers.io), new SpeakWithRetry(onFinished, text, null));

    }

    /** Speaks a message of the given type, as ActionClickListener does for a rejected tap. */
    public static void show(String text, MessageType type) {
        speak(text, ConstantSupplier.NO_OP_19);
    }

    public static void stop() {

        // Copied to a local so that the null check and the stop call use the same engine even if
        // the field changes in between.
        TextToSpeech tts_ = tts;

        if (tts_ != null) {

            tts_.stop();

        }
    }


    @Override
    public final void onInit(int status) {

        // 0 is TextToSpeech.SUCCESS. On any other status, ready keeps its prior value and no
        // progress listener is attached.
        if (status == 0) {

            TextToSpeech engine = tts;
            // Stays null when the engine field is null, and a null passes the check below, so
            // ready becomes true without a language being set.
            Integer integer = null;


            if (engine != null) {

                Locale defaultLoc = Locale.getDefault();

                int result = engine.setLanguage(defaultLoc);

                integer = result;
            }


            // -1: language data missing, -2: language not supported
            if ((integer == null || integer.intValue() != -1) && (integer == null || integer.intValue() != -2)) {


                Log.d("HexagonGame", "Inisialisasi berhasil!");


                ready = true;

            } else {

                Log.e("HexagonGame", "Bahasa tidak didukung!");

                // Hanya akses 'tts' jika 'engine' memiliki nilai (tidak null)

                if (engine != null) {

                    // The US fallback makes the engine ready when that language is there.
                    ready = engine.setLanguage(Locale.US) >= 0;

                }
            }


            if (engine != null) {

                engine.setOnUtteranceProgressListener(new SpeechProgressListener());

            }

        } else {

            Log.e("HexagonGame", "Inisialisasi TextToSpeech gagal!");

        }


        // The 0.8 rate is applied whatever the init status, provided an engine exists.
        TextToSpeech rateEngine = tts;

        if (rateEngine != null) {

            rateEngine.setSpeechRate(0.8f);

        }

    }
}
