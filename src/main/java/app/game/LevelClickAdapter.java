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
import xyz.fenrelia.hexagon.game.WeeklyCompetitionGame;

/**
 * WeeklyCompetitionGame's buttons, chosen by kind: 0 (back button) goes back; 1 (title) is the
 * hidden gesture of the other game screens: for the listed accounts, seven taps within three
 * seconds call AdManager.show and make taps outside every answer path call it too.
 */
public final class LevelClickAdapter implements View.OnClickListener {
    public final WeeklyCompetitionGame game;
    public final int kind;

    public LevelClickAdapter(WeeklyCompetitionGame game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        WeeklyCompetitionGame game = this.game;
        // Only kind 0 is the back button; every other kind takes the title-tap path.
        switch (this.kind) {
            case 0:
                game.getOnBackPressedDispatcher().onBackPressed();
                return;
            default: {
                String[] emails = {"admin.one@mail.example", "admin.two@mail.example"};
                SharedPreferences prefs = PreferencesHolder.prefs;
                // Without preferences or a stored email the value looked up is null, which matches
                // no listed address, so the tap is ignored and not recorded.
                if (ArraysKt.contains(emails, prefs != null ? prefs.getString("userEmail", null) : null)) {
                    long now = System.currentTimeMillis();
                    // The list lives on the game, so taps from every click on this screen add up
                    // in it.
                    ArrayList<Long> taps = game.timestamps;
                    taps.add(now);
                    // Taps older than three seconds no longer count.
                    taps.removeIf(new FunctionPredicate(new LongLessThan(1, now - 3000), 1));
                    Log.i("HexagonGame", "Tap count: " + taps.size());
                    // The test is exactly seven. For example, taps every 0.4 s call it on the
                    // seventh tap, at 2.4 s; an eighth tap at 2.8 s makes eight and does not call
                    // it again.
                    if (taps.size() == 7) {
                        AdManager.show(game);
                        // This replaces whatever callback the game held with the kind-2 tile hook.
                        game.onResult = new StartCallback(game, 2);
                    }
                }
                return;
            }
        }
    }
}
