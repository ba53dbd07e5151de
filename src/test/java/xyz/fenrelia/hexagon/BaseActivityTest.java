package xyz.fenrelia.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.callbacks.PreferencesHolder;
import app.game2.BillingManager;
import gameserver.GameServer;
import gameserver.Store;
import xyz.fenrelia.hexagon.game.OneOnOneGame;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private GameServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = testing.Host.startServer();
        store = GameServer.store();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs the user in as WelcomeSlider leaves it (userEmail in "Preferences") and opens the home screen. */
    private BaseActivity home(String email, String name, int coins) {
        // Score 340 and level 4 are what the header test reads back.
        store.putUser(email, name, coins, 340, 4);
        PreferencesHolder.init(RuntimeEnvironment.getApplication());
        // Clears keys left by earlier tests, keeping only the sign-in email. commit writes
        // synchronously, before the activity reads it.
        PreferencesHolder.prefs.edit().clear().putString("userEmail", email).commit();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TextView nameText = activity.findViewById(R.id.text_name);
        // The name comes from the server, so once it shows, the profile reply has been applied and
        // the test can act.
        testing.Host.until(() -> name.contentEquals(nameText.getText()));
        // Taking this intent off the queue leaves later getNextStartedActivity calls only the
        // starts the test causes.
        shadowOf(activity).getNextStartedActivity(); // the notification permission request
        return activity;
    }

    private static TextView text(BaseActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsTheHeaderAndPaysFiveCoinsForOneOnOne() {
        BaseActivity activity = home("ana@mail.example", "Ana", 12);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("12", text(activity, R.id.text_header_coins).getText().toString());
        assertEquals("340", text(activity, R.id.text_header_score).getText().toString());
        // Rank 1, as Ana is the only user in the store.
        assertEquals("1", text(activity, R.id.text_header_rank).getText().toString());
        assertEquals("5", text(activity, R.id.text_header_level).getText().toString()); // stored 0-based as 4

        LinearLayout cards = activity.findViewById(R.id.option_list);
        // Child 2 of the option list is the one-on-one card, here and in the next test.
        cards.getChildAt(2).performClick();
        // The game starts only after the server replies, so the looper is run until something is
        // started.
        testing.Host.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OneOnOneGame.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 12 - 5 = 7, both on the server and in the locally kept "coin" value.
        assertEquals(7, store.users.get("ana@mail.example").coin);
        assertEquals(7, PreferencesHolder.prefs.getInt("coin", 0));
    }

    @Test
    public void oneOnOneWithoutCoinsShowsTheErrorDialog() {
        BaseActivity activity = home("bo@mail.example", "Bo", 3);
        ((LinearLayout) activity.findViewById(R.id.option_list)).getChildAt(2).performClick();
        testing.Host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The error message is formatted with the price, 5.
        assertEquals(activity.getString(R.string.startError, 5),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Three coins are under the five needed: nothing starts and the server's count is
        // untouched.
        assertEquals(3, store.users.get("bo@mail.example").coin);
    }

    @Test
    public void editNameSavesTheNewNameOnTheServer() {
        BaseActivity activity = home("cy@mail.example", "Cy", 0);
        // the avatar has no picture, so the name opens the dialog once that load has failed
        testing.Host.until(() -> {
            text(activity, R.id.text_name).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_name)).setText("Cyrus");
        dialog.findViewById(R.id.button_save).performClick();
        // Waits on the server's copy first; the on-screen name is then expected to match.
        testing.Host.until(() -> "Cyrus".equals(store.users.get("cy@mail.example").name));
        assertEquals("Cyrus", text(activity, R.id.text_name).getText().toString());
    }

    @Test
    public void logoutDeletesTheAccountAndReturnsToWelcomeSlider() {
        BaseActivity activity = home("di@mail.example", "Di", 0);
        activity.findViewById(R.id.button_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Robolectric does not show the popup, so its click listener is called directly with the
        // logout item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.logout));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        testing.Host.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeSlider.class.getName(), next.getComponent().getClassName());
        // The account is gone from the store and the sign-in email is cleared locally.
        assertTrue(store.users.isEmpty());
        assertNull(PreferencesHolder.prefs.getString("userEmail", null));
    }

    @Test
    public void backAsksForAReviewAtMostOnceAWeek() {
        BaseActivity activity = home("ed@mail.example", "Ed", 0);
        // Eight days ago is past the one-week limit, so the back press shows the review prompt
        // instead of finishing.
        PreferencesHolder.prefs.edit().putLong("lastReviewAppeared", System.currentTimeMillis() - 8 * 86_400_000L).commit();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        // Declining the prompt lets the activity finish once the looper has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A second home screen right after the prompt: this time back finishes at once, so the
        // earlier prompt now counts as inside the week.
        ActivityController<BaseActivity> again = Robolectric.buildActivity(BaseActivity.class).setup();
        again.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.get().isFinishing());
        // After the activity is destroyed, BillingManager's static client is null.
        again.pause().stop().destroy();
        assertNull(BillingManager.billingClient);
    }
}
