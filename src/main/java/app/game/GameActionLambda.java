/*
 * One-argument callbacks for a HowFastGame, chosen by type. Type 0 handles a Volley error by
 * showing a payment-cancelled toast. Types 0 and 1 then end the session, showing the summary if
 * any result exists and finishing otherwise. Type 2 writes a formatted timer value. Any other type
 * checks a tapped hex against the answer cells and shows an ad when the hex is not among them.
 */
package app.game;

import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;

import databinding.WeeklyBinding;

import app.board.ActionEvent;

import app.format.Formatter;

import app.functions.ActionHandler;

import app.lang.VoidCallback;

import app.lang.KotlinChecks;

import app.ads.AdManager;

import collections.CollectionExt;

import kotlin.Triple;

import kotlin.Pair;

import core.VoidResult;

import com.android.volley.VolleyError;

import xyz.fenrelia.hexagon.R;
import xyz.fenrelia.hexagon.game.HowFastGame;

public final class GameActionLambda extends VoidCallback implements ActionHandler {
    public final int type;
    public final HowFastGame game;

    public GameActionLambda(HowFastGame howFastGame, int i) {
        super(1);
        this.type = i;
        this.game = howFastGame;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                KotlinChecks.requireParam((VolleyError) obj, "it");
                HowFastGame game = this.game;
                Toast.makeText(game, game.getString(R.string.msg_payment_cancelled), Toast.LENGTH_SHORT).show();
                // With at least one recorded result, the summary screen is shown instead of
                // closing the activity.
                if (game.results.size() > 0) {
                    game.showSummary();
                } else {
                    game.finish();
                }
                return VoidResult.INSTANCE;
            case 1:
                // The argument is the back-press callback and is only null-checked.
                KotlinChecks.requireParam((OnBackPressedCallback) obj, "$this$addCallback");
                HowFastGame game2 = this.game;
                if (game2.results.size() > 0) {
                    game2.showSummary();
                } else {
                    game2.finish();
                }
                return VoidResult.INSTANCE;
            case 2:
                long longValue = ((Number) obj).longValue();
                WeeklyBinding binding = this.game.getBinding();
                // The long is narrowed to int before formatting, so values above Integer.MAX_VALUE
                // wrap around.
                String text = Formatter.formatTimer((int) longValue);
                ((TextView) binding.timerText).setText(text);
                return VoidResult.INSTANCE;
            default:
                ActionEvent event = (ActionEvent) obj;
                KotlinChecks.requireParam(event, "hex");
                // Cells are compared by grid position only; each answer Triple is reduced to its
                // first two components below so it can match this Pair.
                Pair cell = new Pair(event.getGridX(), event.getGridY());
                GameBoardActivity activity = this.game;
                // The answers are a list of paths, and flattening yields every cell of every path
                // in one list.
                ArrayList list = CollectionExt.flatten((List) activity.answers);
                ArrayList list2 = new ArrayList<>(CollectionExt.sizeOrDefault(list));
                for (Triple coord : (ArrayList<Triple>) list) {
                    list2.add(new Pair(coord.getFirst(), coord.getSecond()));
                }
                // A tap on a cell outside every answer path shows an ad; taps on answer cells do
                // nothing here.
                if (!list2.contains(cell)) {
                    AdManager.show(activity);
                }
                return VoidResult.INSTANCE;
        }
    }
}
