package app.game;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import app.ads.AdManager;
import app.callbacks.FunctionPredicate;
import app.callbacks.LongLessThan;
import app.callbacks.PreferencesHolder;
import xyz.fenrelia.hexagon.game.HowFastGame;

/**
 * HowFastGame's buttons, chosen by kind: 0 (icon button) goes back; 1 (text button) is the hidden
 * gesture of the other game screens: for the listed accounts, seven taps within three seconds call
 * AdManager.show and make taps outside every answer path call it too (GameActionLambda's tile hook).
 */
public final class HowFastClickListener implements View.OnClickListener {
    public final HowFastGame game;
    public final int kind;

    public HowFastClickListener(HowFastGame game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HowFastGame game = this.game;
        switch (this.kind) {
            case 0:
                // Goes through the dispatcher, so registered back callbacks run instead of a bare
                // finish.
                game.getOnBackPressedDispatcher().onBackPressed();
                return;
            default: {
                String[] emails = {"admin.one@mail.example", "admin.two@mail.example"};
                SharedPreferences prefs = PreferencesHolder.prefs;
                // With no stored email, or no prefs, the lookup gives null, which matches no
                // entry, so the tap does nothing.
                if (ArraysKt.contains(emails, prefs != null ? prefs.getString("userEmail", null) : null)) {
                    long now = System.currentTimeMillis();
                    // The list lives on the game, so taps add up across clicks for as long as the
                    // screen lives.
                    ArrayList<Long> taps = game.timeSamples;
                    taps.add(now);
                    // Taps older than three seconds no longer count.
                    taps.removeIf(new FunctionPredicate(new LongLessThan(4, now - 3000), 4));
                    Log.i("HexagonGame", "Tap count: " + taps.size());
                    // Exactly seven, counted after pruning: an eighth tap inside the window does
                    // not fire again.
                    if (taps.size() == 7) {
                        AdManager.show(game);
                        // Nothing here clears this handler once it is set.
                        game.resultHandler = new GameActionLambda(game, 3);
                    }
                }
                return;
            }
        }
    }
}
