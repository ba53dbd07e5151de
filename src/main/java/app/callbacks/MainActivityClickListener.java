/*
 * Click handler for MainActivity buttons. Action 0 finishes the activity and tears down the
 * text-to-speech engine held statically by SpeechManager. Any other action starts WelcomeSlider
 * and then finishes the current activity.
 */
package app.callbacks;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import app.game2.SpeechManager;

import xyz.fenrelia.hexagon.MainActivity;
import xyz.fenrelia.hexagon.WelcomeSlider;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0: {
                mainActivity.finish();
                // The engine is stopped first and then shut down. Both calls check for null
                // because the static field may never have been set or may already be cleared.
                TextToSpeech speech = SpeechManager.tts;
                if (speech != null) {
                    speech.stop();
                }
                TextToSpeech speechToClose = SpeechManager.tts;
                if (speechToClose != null) {
                    speechToClose.shutdown();
                }
                // Clearing ready and the static reference leaves SpeechManager with no engine, so
                // code that checks tts or ready sees it as gone.
                SpeechManager.ready = false;
                SpeechManager.tts = null;
                return;
            }
            default:
                mainActivity.startActivity(new Intent(mainActivity, WelcomeSlider.class));
                mainActivity.finish();
                return;
        }
    }
}
