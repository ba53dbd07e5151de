/*
 * Zero-argument actions on a OneOnOneGame, chosen by kind. Kind 0 finishes the activity, and kind
 * 1 fades the root view out with a kind 0 instance attached. Kinds 2 and 4 leave the game, and
 * kind 3 does the same after clearing canRetry. Kind 5 fades in the header, shows and speaks a
 * message, and starts a 60-second CountdownTimer that ticks into GameCallbacks kind 10 and ends
 * with kind 6. Any other kind pauses the game and reports a time of 0 if this player had not
 * finished. It then announces a draw and calls maybeFinishGame.
 */
package app.game;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import app.game2.SpeechManager;

import app.game2.CountdownTimer;

import app.game2.ConstantSupplier;

import bindings.GameBinding2;

import app.format.Formatter;

import app.animation.AnimationUtils;

import functions.Invokable;

import app.lang.VoidCallback;

import app.lang.KotlinChecks;

import core.VoidResult;

import xyz.fenrelia.hexagon.R;
import xyz.fenrelia.hexagon.game.OneOnOneGame;

public final class OneOnOneActionLambda extends VoidCallback implements Invokable {
    public final int kind;
    public final OneOnOneGame game;

    public OneOnOneActionLambda(OneOnOneGame oneOnOneGame, int i) {
        super(0);
        this.kind = i;
        this.game = oneOnOneGame;
    }

    @Override
    public final Object invoke() {
        OneOnOneGame game = this.game;
        kotlin.Unit unit = VoidResult.INSTANCE;
        switch (this.kind) {
            case 0:
                game.finish();
                return unit;
            case 1:
                FrameLayout root = game.getBinding().root;
                KotlinChecks.requireValue(root, "getRoot(...)");
                // The fade runs from opaque to transparent, and the kind 0 instance passed along
                // is the one that finishes the activity.
                AnimationUtils.animateAlpha(root, new float[]{1.0f, 0.0f}, 0L, new OneOnOneActionLambda(game, 0), 4);
                return unit;
            case 2:
                int mode = OneOnOneGame.INITIAL_INDEX;
                game.leaveGame();
                return unit;
            case 3:
                // canRetry is cleared before leaving, so anything reading it during leaveGame sees
                // false.
                game.canRetry = false;
                game.leaveGame();
                return unit;
            case 4:
                int modeValue = OneOnOneGame.INITIAL_INDEX;
                game.leaveGame();
                return unit;
            case 5:
                OneOnOneGame game1 = this.game;
                // The header scroll view fades from transparent to opaque as the round starts.
                AnimationUtils.animateAlpha((HorizontalScrollView) game1.getBinding().header.scrollView, new float[]{0.0f, 1.0f}, 0L, null, 12);
                String string = game1.getString(R.string.msg_hexagon);
                KotlinChecks.requireValue(string, "getString(...)");
                AnimationUtils.showBanner(game1, string, null, null, 0L, 60);
                SpeechManager instance = SpeechManager.instance;
                String string2 = game1.getString(R.string.msg_hexagon);
                KotlinChecks.requireValue(string2, "getString(...)");
                SpeechManager.speak(string2, ConstantSupplier.NO_OP_6);
                // Both handlers are set on the shared CountdownTimer before it starts, so the
                // first tick and the finish already reach this game.
                CountdownTimer.onTick = new GameCallbacks(game1, 10);
                CountdownTimer.onFinish = new OneOnOneActionLambda(game1, 6);
                // 60000 ms gives a one-minute round.
                CountdownTimer.start(60000L);
                return unit;
            default:
                GameBinding2 binding = game.getBinding();
                // The clock is shown at zero once the round ends.
                String text = Formatter.formatClock(0);
                binding.timerText.setText(text);
                // Round is marked over before the message and maybeFinishGame, so late taps can see it.
                game.paused = true;
                // The other side learns that this one stopped without finishing: a time left of 0.
                if (!game.playerFinished) {
                    // The value is written at game id, then users, then the player index, then
                    // time in the database.
                    game.getDatabase().child(game.gameId).child("users").child(String.valueOf(game.playerIndex)).child("time").setValue(0L);
                }
                SpeechManager instance2 = SpeechManager.instance;
                String string3 = game.getString(R.string.msg_draw);
                KotlinChecks.requireValue(string3, "getString(...)");
                SpeechManager.speak(string3, ConstantSupplier.NO_OP_7);
                String string4 = game.getString(R.string.msg_draw);
                KotlinChecks.requireValue(string4, "getString(...)");
                // The draw message is shown as a toast as well as being spoken.
                game.showToast(-256, string4);
                game.maybeFinishGame();
                return unit;
        }
    }
}
