/*
 * Zero-argument actions tied to a game activity and a level number, chosen by kind. Kind 0 starts
 * the next level of a HowFastGame. Kind 1 moves the saved "currentLevel" back by one and lowers
 * the score by the level value. It then opens a results dialog with the selection preview and one
 * board view per answer path. Any other kind asks NetworkClient to change a
 * WeeklyCompetitionGame's coins by minus the level. The target is cast differently for each kind,
 * so each kind needs the matching activity type.
 */
package app.game;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callbacks.PreferencesHolder;

import app.remote.NetworkClient;

import xyz.fenrelia.hexagon.R;
import xyz.fenrelia.hexagon.game.HowFastGame;
import xyz.fenrelia.hexagon.game.TimerBasedGameActivity;
import xyz.fenrelia.hexagon.game.WeeklyCompetitionGame;

import functions.Invokable;

import app.lang.VoidCallback;

import app.lang.KotlinChecks;

import app.levels.LevelParser;

import collections.CollectionExt;

import collections.ListZipper;

import app.dialogs.DialogFactory;

import kotlin.Pair;

import kotlin.Triple;

import core.VoidResult;

public final class LevelAdvanceLambda extends VoidCallback implements Invokable {
    public final int kind;
    /**
     * Cast to HowFastGame, TimerBasedGameActivity or WeeklyCompetitionGame depending on kind; a
     * target of any other type throws ClassCastException.
     */
    public final GameBoardActivity target;
    public final int level;

    public LevelAdvanceLambda(GameBoardActivity gameBoardActivity, int i, int i2) {
        super(0);
        this.kind = i2;
        this.target = gameBoardActivity;
        this.level = i;
    }

    @Override
    public final Object invoke() {
        int i;
        kotlin.Unit unit = VoidResult.INSTANCE;
        GameBoardActivity target = this.target;
        int level = this.level;
        switch (this.kind) {
            case 0:
                HowFastGame game = (HowFastGame) target;
                // Level 3 leads to startLevel(4).
                game.startLevel(level + 1);
                return unit;
            case 1:
                SharedPreferences prefs = PreferencesHolder.prefs;
                if (prefs != null) {
                    // With no preferences store, the saved level reads as 0.
                    i = prefs.getInt("currentLevel", 0);
                } else {
                    i = 0;
                }
                int i2 = i - 1;
                // The level is clamped at zero: a stored 0 stays 0 instead of becoming -1, while a
                // stored 5 becomes 4.
                if (i2 < 0) {
                    i2 = 0;
                }
                SharedPreferences prefs2 = PreferencesHolder.prefs;
                if (prefs2 != null) {
                    SharedPreferences.Editor editor = prefs2.edit();
                    if (editor != null) {
                        SharedPreferences.Editor editor2 = editor.putInt("currentLevel", i2);
                        if (editor2 != null) {
                            editor2.apply();
                        }
                    }
                }
                // The score drops by the level value; level 3 subtracts 3.
                int delta = -level;
                TimerBasedGameActivity activity = (TimerBasedGameActivity) target;
                TimerBasedGameActivity.updateScore(activity, delta, 2);
                List list = TimerBasedGameActivity.selectionPreview(activity);
                Object answers = activity.answers;
                int answerCount = CollectionExt.sizeOrDefault((Iterable) answers);
                ArrayList entryBuilder = new ArrayList<>(answerCount);
                Iterator iterator = ((Iterable) answers).iterator();
                // Each answer path becomes a board view, built in the same order as answers and
                // shown after the selection preview.
                while (iterator.hasNext()) {
                    Iterable iterable = (List) iterator.next();
                    Object problem = activity.problem;
                    int pathSize = CollectionExt.sizeOrDefault(iterable);

                    ArrayList list2 = new ArrayList<>(pathSize);
                    Iterator iterator2 = ((Iterable) iterable).iterator();

                    while (iterator2.hasNext()) {
                        Triple cell = (Triple) iterator2.next();
                        Object x = cell.getFirst();
                        Object y = cell.getSecond();
                        // Only the first two components of each Triple, the grid position, reach
                        // the board view.
                        list2.add(new Pair(x, y));
                    }
                    String string = activity.getString(R.string.label_record);
                    KotlinChecks.requireValue(string, "getString(...)");
                    // Each view is built from the whole problem together with one answer path,
                    // labelled with the record text.
                    entryBuilder.add(LevelParser.buildBoardView((List) problem, list2, -256, string, 104));
                }
                // The selection preview (if any) comes first, then the board views; combine keeps
                // every item of both lists.
                ArrayList list2 = ListZipper.combine(list, entryBuilder);
                SharedPreferences prefs3 = PreferencesHolder.prefs;
                // The stored user name fills the account-name format; with no preferences store it
                // receives null.
                String string = activity.getString(R.string.format_account_name, prefs3 != null ? prefs3.getString("userName", null) : null);
                KotlinChecks.requireValue(string, "getString(...)");
                String string2 = activity.getString(R.string.label_result);
                KotlinChecks.requireValue(string2, "getString(...)");
                // The shown dialog is kept in activity.dialog, and its three handlers are
                // GameActivityAction kinds 3, 4 and 5.
                activity.dialog = DialogFactory.showResults(activity, list2, string, string2, new GameActivityAction(activity, 3), new GameActivityAction(activity, 4), new GameActivityAction(activity, 5));
                return unit;
            default:
                String url = NetworkClient.baseUrl;
                WeeklyCompetitionGame game2 = (WeeklyCompetitionGame) target;
                // Passes -level as the coin change, for example -2 for level 2, with
                // WeeklyScoreAction and WeeklyGameAction kind 3 as the callbacks.
                NetworkClient.adjustCoin(game2, -level, null, null, new WeeklyScoreAction(game2, level, 1), new WeeklyGameAction(game2, 3), 12);
                return unit;
        }
    }
}
