package app.game;

import android.widget.TextView;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ads.AdManager;
import app.dialogs.DialogFactory;
import app.board.ActionEvent;
import app.format.Formatter;
import xyz.fenrelia.hexagon.R;
import xyz.fenrelia.hexagon.game.WeeklyCompetitionGame;

/**
 * WeeklyCompetitionGame's one-argument callbacks, chosen by kind: 0 and 1 are the back press (for
 * a finished and an unfinished week): 0 closes the screen, 1 asks first, as the duel does while it
 * is played, since an unfinished run is not recorded; 2 is the tile hook of the hidden
 * gesture: a tap outside every answer path calls AdManager.show; 4 shows the stopwatch's whole
 * seconds in the time text.
 */
public final class StartCallback extends Lambda implements Function1 {
    public final WeeklyCompetitionGame game;
    public final int kind;

    public StartCallback(WeeklyCompetitionGame game, int kind) {
        super(1);
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        WeeklyCompetitionGame game = this.game;
        switch (this.kind) {
            case 2: {
                // For kind 2 the value must be an ActionEvent, or the cast throws.
                ActionEvent hex = (ActionEvent) value;
                Pair tapped = new Pair(hex.getGridX(), hex.getGridY());
                for (List path : (List<List>) (List) game.answers) {
                    for (Triple cell : (List<Triple>) path) {
                        // Only the first two parts of each triple, the grid x and y, are compared;
                        // the third is ignored. Pair equality uses equals, so both sides must hold
                        // the same boxed type.
                        if (tapped.equals(new Pair(cell.getFirst(), cell.getSecond()))) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                // This is reached only when no cell of any path matched; with no answers every tap
                // gets here.
                AdManager.show(game);
                break;
            }
            case 1:
                // The screen stays open until the dialog is answered.
                DialogFactory.showConfirm(game, game.getString(R.string.weekly_leave), null, new LevelCallback(game, 6), 24);
                break;
            case 4:
                ((TextView) game.getBinding().timeText).setText(Formatter.formatTotal((int) ((Number) value).longValue()));
                break;
            // Kind 0, and any kind not listed above, closes the screen.
            default:
                game.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
