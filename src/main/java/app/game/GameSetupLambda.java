/*
 * Zero-argument actions on a HowFastGame, chosen by type. Type 0 shows the summary if results
 * exist and finishes otherwise. Type 1 lays out the hexes into the toolbar container and starts
 * the game timer. Type 2 initialises speech, starts level 2 and wires the icon and text buttons to
 * HowFastClickListener kinds 0 and 1. Type 3 always shows the summary, and any other type finishes
 * the activity.
 */
package app.game;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.WeeklyBinding;

import ui.ToolbarBinding;

import app.game2.SpeechManager;

import app.game2.Stopwatch;

import functions.Invokable;

import app.lang.VoidCallback;

import core.VoidResult;

import xyz.fenrelia.hexagon.game.HowFastGame;

public final class GameSetupLambda extends VoidCallback implements Invokable {
    public final int type;
    public final HowFastGame game;

    public GameSetupLambda(HowFastGame howFastGame, int i) {
        super(0);
        this.type = i;
        this.game = howFastGame;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = VoidResult.INSTANCE;
        HowFastGame game = this.game;
        switch (this.type) {
            case 0:
                // Any recorded result leads to the summary; with none, the activity is closed.
                if (game.results.size() > 0) {
                    game.showSummary();
                } else {
                    game.finish();
                }
                return unit;
            case 1:
                game.layoutHexes((FrameLayout) ((ToolbarBinding) game.getBinding().toolbar).container);
                // The timer starts only after the hexes are placed, so the layout time is not
                // counted.
                Stopwatch.start(game.timer);
                return unit;
            case 2:
                game.getClass();
                SpeechManager.initialize(game);
                // Speech is set up before the level starts, and the buttons get their listeners
                // only after that.
                game.startLevel(2);
                WeeklyBinding binding = game.getBinding();
                HowFastClickListener listener = new HowFastClickListener(game, 0);
                ((ImageView) binding.iconButton).setOnClickListener(listener);
                WeeklyBinding binding1 = game.getBinding();
                HowFastClickListener listener1 = new HowFastClickListener(game, 1);
                ((TextView) binding1.textButton).setOnClickListener(listener1);
                return unit;
            case 3:
                int mode = HowFastGame.DEFAULT_STATE;
                game.showSummary();
                return unit;
            default:
                game.finish();
                return unit;
        }
    }
}
