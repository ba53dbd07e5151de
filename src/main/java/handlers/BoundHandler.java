package handlers;

import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.HomeActivity;

/**
 * BaseActivity's handlers, chosen by kind:
 * 1 is the coins card: it opens HomeActivity's product list, titled with the card's title, for the
 * product ids that follow the card's title and subtitle in its string array;
 * 4 is the error handler of the profile request: it hands the callback no profile, which leaves the
 * header as it is.
 */
public final class BoundHandler extends Lambda implements Function1 {
    public final int kind;
    public final BaseActivity activity;
    public final Object target;

    public BoundHandler(int kind, BaseActivity activity, Object target) {
        // Arity 1, matching invoke(Object).
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        BaseActivity activity = this.activity;
        switch (this.kind) {
            case 1: {
                String[] card = (String[]) this.target;
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("type", "product");
                intent.putExtra("title", card[0]);
                // Product ids start at index 2. For example, {title, subtitle, a, b} gives "a,b",
                // and a card with only two entries gives an empty list.
                intent.putExtra("productList", String.join(",", Arrays.copyOfRange(card, 2, card.length)));
                activity.startActivity(intent);
                break;
            }
            // Every kind but 1 lands here, so target must then be a Function1; it is called with
            // null.
            default:
                Log.e("HexagonGame", "Load profile failed: " + value);
                ((Function1) this.target).invoke(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
