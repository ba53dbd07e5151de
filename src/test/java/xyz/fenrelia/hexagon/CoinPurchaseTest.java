package xyz.fenrelia.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.PreferencesHolder;
import app.store.BillingService;
import gameserver.GameServer;
import gameserver.Store;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class CoinPurchaseTest {
    private GameServer server;
    private Store store;
    private BaseActivity home;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        store = GameServer.store();
        store.putUser("eve@x", "Eve", 10, 340, 4);
        PreferencesHolder.init(RuntimeEnvironment.getApplication());
        PreferencesHolder.prefs.edit().clear().putString("userEmail", "eve@x").commit();
        home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Waiting for "10" in the header means the profile reply has been applied before a test
        // starts.
        Host.until(() -> "10".contentEquals(coins().getText()));
        shadowOf(home).getNextStartedActivity(); // the notification permission request
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private TextView coins() {
        return home.findViewById(R.id.text_header_coins);
    }

    /**
     * Flattens a view tree into its text views' texts, each followed by "|", in child order.
     * Hidden text views are included.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Opens the coins card of the home screen: HomeActivity lists its products. */
    private RecyclerView openProducts() {
        LinearLayout cards = home.findViewById(R.id.option_list);
        for (int i = 0; i < cards.getChildCount(); i++) {
            // The card is found by its text, not by position; every card with that text is
            // clicked.
            if (texts(cards.getChildAt(i)).contains("Get more coins.")) {
                cards.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("product", intent.getStringExtra("type"));
        // Robolectric does not start the activity from the intent, so it is built here from the
        // same intent.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.binding.backButton.getVisibility());
        RecyclerView list = activity.binding.recyclerView;
        Host.until(() -> list.getChildCount() == 3);
        return list;
    }

    @Test
    public void listsPacksWithPricesAndOnlyACompletedPurchaseCreditsCoins() {
        RecyclerView list = openProducts();
        // Each row starts with its price, then its coin label.
        assertTrue(texts(list.getChildAt(0)).startsWith("$0.99|coins 100|"));
        assertTrue(texts(list.getChildAt(1)).startsWith("$1.99|coins 500|"));
        assertTrue(texts(list.getChildAt(2)).startsWith("$2.99|coins 1000|"));

        // the stand-in's flow ends cancelled: nothing is consumed or credited
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(store.posted("adjust.coin").isEmpty());

        // a completed purchase is consumed (only then credited), 1.99 USD = 199 coins
        BillingService.completeTestPurchase("coins_500");
        // 10 + 199 = 209 once the consumed purchase has been credited.
        Host.until(() -> "209".contentEquals(coins().getText()));
        assertEquals(209, store.users.get("eve@x").coin);
        // The credit request posted to the server carries a "purchased" field.
        assertTrue(store.posted("adjust.coin").get(0).has("purchased"));
    }

    @Test
    public void creditIsRetriedEveryTenSecondsUntilTheServerAnswers() throws Exception {
        openProducts();
        // With the server stopped, the credit request for the next purchase fails.
        server.stop();
        BillingService.completeTestPurchase("coins_100");
        long failed = System.currentTimeMillis() + 1000;
        // A second of wall time for the failed attempt; the header must still read 10.
        Host.until(() -> System.currentTimeMillis() > failed);
        assertEquals(10, Integer.parseInt(coins().getText().toString()));
        server = Host.startServer();
        store = GameServer.store();
        store.putUser("eve@x", "Eve", 10, 340, 4);
        // Ten seconds of looper time reaches the next retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The 0.99 pack adds 99: 10 + 99 = 109, on the server first and then in the header.
        Host.until(() -> store.users.get("eve@x").coin == 109);
        Host.until(() -> "109".contentEquals(coins().getText()));
    }
}
