package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.PreferencesHolder;
import gameserver.GameServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private GameServer server;

    @Before
    public void signedInUserWithEightCoins() throws Exception {
        server = Host.startServer();
        GameServer.store().putUser("sari@example.com", "Sari", 8, 0, 1);
        PreferencesHolder.prefs = PreferencesHolder.preferences = null;
        context.getSharedPreferences("Preferences", 0).edit().putString("userEmail", "sari@example.com").commit();
    }

    @After
    public void stop() {
        server.stop();
        PreferencesHolder.prefs = PreferencesHolder.preferences = null;
    }

    @Test
    public void adjustCoinPaysWhatTheCoinsCoverAndRefusesGoingBelowZero() {
        Got paid = new Got(), refused = new Got();
        NetworkClient.adjustCoin(context, -5, null, null, refused, paid, 12);
        Host.until(() -> paid.value != null);
        assertEquals(3, paid.value);
        assertNull(refused.value);

        paid.value = null;
        NetworkClient.adjustCoin(context, -5, null, null, refused, paid, 12);
        Host.until(() -> refused.value != null);
        assertEquals(3, refused.value);
        assertNull(paid.value);
        assertEquals(3, PreferencesHolder.prefs.getInt("coin", 0));
    }

    /** A handler as the app's callers pass them (a Kotlin lambda), keeping what it was given. */
    static final class Got extends Lambda<Unit> implements Function1<Object, Unit> {
        volatile Object value;

        Got() {
            super(1);
        }

        @Override
        public Unit invoke(Object value) {
            this.value = value;
            return Unit.INSTANCE;
        }
    }
}
