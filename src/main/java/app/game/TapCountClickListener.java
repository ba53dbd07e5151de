/*
 * Click handlers for a OneOnOneGame, chosen by kind. Kind 0 forwards the click to the back-press
 * dispatcher. Any other kind counts recent taps, but only when the stored user email is in a fixed
 * list. The tap times are kept in game.pendingIds, pruned to the last three seconds on each click
 * and logged as ages. Reaching exactly seven kept taps shows an ad and installs GameCallbacks kind
 * 9 as the game's action handler.
 */
package app.game;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.PreferencesHolder;

import app.callbacks.LongLessThan;

import app.callbacks.FunctionPredicate;

import util.ArrayJoiner;

import collections.CollectionExt;

import app.ads.AdManager;

import app.format.Formatter;

import app.lang.KotlinChecks;

import xyz.fenrelia.hexagon.game.OneOnOneGame;

public final class TapCountClickListener implements View.OnClickListener {
    public final int kind;
    public final OneOnOneGame game;

    public TapCountClickListener(OneOnOneGame oneOnOneGame, int i) {
        this.kind = i;
        this.game = oneOnOneGame;
    }

    @Override
    public final void onClick(View view) {
        OneOnOneGame game = this.game;
        switch (this.kind) {
            case 0:
                int mode = OneOnOneGame.INITIAL_INDEX;
                KotlinChecks.requireParam(game, "this$0");
                // The click goes through the dispatcher, so registered back callbacks handle it
                // rather than a direct finish.
                game.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int modeValue = OneOnOneGame.INITIAL_INDEX;
                KotlinChecks.requireParam(game, "this$0");
                String[] emails = {"admin@owner.example", "admin.alt@owner.example"};
                SharedPreferences prefs = PreferencesHolder.prefs;
                // Only listed accounts: seven taps within the last three seconds trigger the hidden action.
                if (ArrayJoiner.contains(emails, prefs != null ? prefs.getString("userEmail", null) : null)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Long time = currentTimeMillis;
                    ArrayList taps = game.pendingIds;
                    taps.add(time);
                    // The cutoff is now minus 3000 ms; the new tap is added first, then the stamps
                    // the predicate selects are removed.
                    LongLessThan cutoff = new LongLessThan(2, currentTimeMillis - 3000);
                    taps.removeIf(new FunctionPredicate(cutoff, 2));
                    ArrayList list = new ArrayList<>(CollectionExt.sizeOrDefault(taps));
                    Iterator iterator = taps.iterator();
                    while (iterator.hasNext()) {
                        // Each kept tap is logged as its age; a tap made 1200 ms ago logs as
                        // formatMillis(1200).
                        list.add(Formatter.formatMillis(currentTimeMillis - ((Number) iterator.next()).longValue()));
                    }
                    Log.i("HexagonGame", "Tap count: " + list);
                    // This fires only at exactly seven kept taps; an eighth tap inside the window
                    // makes eight and does not fire again until older taps age out.
                    if (taps.size() == 7) {
                        AdManager.show(game);
                        game.actionHandler = new GameCallbacks(game, 9);
                    }
                }
                return;
        }
    }
}
