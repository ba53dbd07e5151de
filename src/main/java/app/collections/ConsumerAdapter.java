package app.collections;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdManager;
import app.databinding.AccountItemBinding;
import app.holders.RowViews;
import containers.ComponentContainer;
import app.format.Formatter;
import leaderboard.ConstraintHolder;
import r4.OpponentCardBinding;
import xyz.fenrelia.hexagon.MainActivity;
import xyz.fenrelia.hexagon.WelcomeSlider;

/**
 * One-argument callbacks, chosen by kind. Most kinds sit in a request's success or error slot
 * and hand the value on to the target Function1: 13 the coin balance, 16 to 29 the reply or the
 * VolleyError. The others:
 * 3, 6, 8, 10, 11 show a loaded avatar Bitmap in the target binding's image (winner row, account
 * row, stats row, finish dialog, opponent card), 30 in the target ImageView;
 * 4 shows the tutorial stopwatch's whole seconds (MainActivity);
 * 5 is WelcomeSlider's back press: it closes the screen;
 * 12 hands the ranking before and after a score update (update.score.level.php's "previousRank"
 * and "rank") to the target Function2;
 * 14 stores the profile that load.profile.php returns, for the header to show, then hands it on.
 */
public class ConsumerAdapter extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public ConsumerAdapter(Object target, int kind) {
        // Arity 1 for Kotlin's Lambda, matching Function1.
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            // Each case casts target and value to the types its kind expects. A wrong pairing
            // fails with ClassCastException at the first call, not at construction.
            switch (this.kind) {
                case 3:
                    ((ImageView) ((RowViews) this.target).image).setImageBitmap((Bitmap) value);
                    break;
                case 4:
                    ((TextView) ((MainActivity) this.target).getBinding().timerText).setText(Formatter.formatTimer((int) ((Number) value).longValue()));
                    break;
                case 5:
                    ((WelcomeSlider) this.target).finish();
                    break;
                case 6:
                    ((ImageView) ((AccountItemBinding) this.target).avatar).setImageBitmap((Bitmap) value);
                    break;
                case 8:
                    ((ImageView) ((ConstraintHolder) this.target).binding.photoView).setImageBitmap((Bitmap) value);
                    break;
                case 10:
                    ((ImageView) ((ComponentContainer) this.target).avatar).setImageBitmap((Bitmap) value);
                    break;
                case 11:
                    ((ImageView) ((OpponentCardBinding) this.target).avatar).setImageBitmap((Bitmap) value);
                    break;
                case 12: {
                    // getInt throws JSONException when either key is missing or not a number. It
                    // leaves this method unchecked through sneakyThrow.
                    JSONObject json = (JSONObject) value;
                    ((Function2) this.target).invoke(json.getInt("previousRank"), json.getInt("rank"));
                    break;
                }
                case 14:
                    // Stored before the target runs, so code the target starts reads the new
                    // profile.
                    AdManager.storeProfile((JSONObject) value);
                    ((Function1) this.target).invoke(value);
                    break;
                case 30:
                    ((ImageView) this.target).setImageBitmap((Bitmap) value);
                    break;
                default:
                    ((Function1) this.target).invoke(value);
                    break;
            }
            // Every kind returns Unit, as Kotlin expects from a Function1 with no result.
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
