package xyz.fenrelia.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.PreferencesHolder;
import app.game2.Developers;
import app.game2.EncryptedAccount;
import gameserver.GameServer;
import gameserver.Store;
import storage.AccountStore;
import testing.Host;

/**
 * Tests in one class share the JVM, so the static account and preference holders must be reset by
 * hand before each test and after it.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSliderTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        // Each test is a fresh install: nobody signed in, no preferences read yet.
        AccountStore.getInstance(null).account = null;
        PreferencesHolder.prefs = PreferencesHolder.preferences = null;
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the account again keeps a signed-in account from reaching whatever class runs
        // next.
        AccountStore.getInstance(null).account = null;
    }

    /** Presses the login button and answers the sign-in with the account that the user picks. */
    private static void signIn(WelcomeSlider slider, String email) {
        slider.getBinding().loginButton.performClick();
        // The login click starts the sign-in activity; its intent is taken off the queue so that
        // the result can be sent back to it.
        Intent signIn = shadowOf(slider).getNextStartedActivity();
        shadowOf(slider).receiveResult(signIn, Activity.RESULT_OK,
                GoogleSignIn.pickedAccountForTest(email, "Ann", "https://photos.example/ann.png"));
    }

    private static void assertOpensHome(WelcomeSlider slider, String email) {
        // The home screen opens only once the server replies, so this polls instead of checking
        // straight away.
        Host.until(() -> shadowOf(slider).peekNextStartedActivity() != null);
        assertEquals(BaseActivity.class.getName(), shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slider.isFinishing());
        assertEquals(email, PreferencesHolder.prefs.getString("userEmail", null));
    }

    @Test
    public void signInStoresTheUserAndOpensHome() throws Exception {
        // MainActivity reads the preferences at launch, which asks Messaging for its token.
        PreferencesHolder.init(RuntimeEnvironment.getApplication());
        // init fetches the token in the background; title stays empty until it arrives, and the
        // test later expects it to be the token stored on the server.
        Host.until(() -> !PreferencesHolder.title.isEmpty());
        WelcomeSlider slider = Robolectric.buildActivity(WelcomeSlider.class).setup().get();
        assertTrue(slider.getBinding().text.getText().toString().startsWith("Welcome to Hexagon!"));
        slider.getBinding().logo.performClick();
        // Three seconds of looper time let the tap's rotation finish, and it is then expected at
        // 45 degrees.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(45f, slider.getBinding().logo.getRotation(), 0.01f);
        // The text scrolls to its last line in the room between the logo and the button.
        ScrollView room = (ScrollView) slider.getBinding().text.getParent();
        assertTrue(room.getTop() >= slider.getBinding().logo.getBottom() && room.getBottom() <= slider.getBinding().loginButton.getTop());
        // With smooth scrolling off, fullScroll jumps at once. The largest scroll is the text's
        // height minus the ScrollView's height; for example, 900 and 600 give 300.
        room.setSmoothScrollingEnabled(false);
        room.fullScroll(View.FOCUS_DOWN);
        assertTrue(room.getScrollY() > 0);
        assertEquals(slider.getBinding().text.getHeight() - room.getHeight(), room.getScrollY());

        signIn(slider, "ann@mail.example");
        // Before the reply arrives, a waiting dialog is on screen; the failure tests later expect
        // it to be dismissed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertOpensHome(slider, "ann@mail.example");
        assertEquals("Ann", PreferencesHolder.prefs.getString("userName", null));
        Store.User user = GameServer.store().users.get("ann@mail.example");
        assertEquals("https://photos.example/ann.png", user.photoUrl);
        assertEquals(PreferencesHolder.title, user.token);
    }

    @Test
    public void refusedLoginShowsTheFailureAndStays() {
        WelcomeSlider slider = Robolectric.buildActivity(WelcomeSlider.class).setup().get();
        // With the server stopped before the click, the login request fails, and the slider is
        // expected to show the network error toast.
        server.stop();
        signIn(slider, "ann@mail.example");
        Dialog waiting = ShadowDialog.getLatestDialog();
        Host.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(slider.getString(R.string.errorNetwork), ShadowToast.getTextOfLatestToast());
        assertStays(slider, waiting);
    }

    @Test
    public void loginReplyWithoutStatusOneShowsItsMessageAndStays() {
        WelcomeSlider slider = Robolectric.buildActivity(WelcomeSlider.class).setup().get();
        signIn(slider, ""); // the server answers status 0, "No email"
        Dialog waiting = ShadowDialog.getLatestDialog();
        Host.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No email", ShadowToast.getTextOfLatestToast());
        assertStays(slider, waiting);
    }

    private static void assertStays(WelcomeSlider slider, Dialog waiting) {
        // Staying means: the waiting dialog is gone, the activity is not finishing, nothing is
        // started and no userEmail is saved.
        assertFalse(waiting.isShowing());
        assertFalse(slider.isFinishing());
        assertNull(shadowOf(slider).getNextStartedActivity());
        assertNull(PreferencesHolder.prefs.getString("userEmail", null));
    }

    @Test
    public void signedInAccountLogsInAtStart() {
        GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.pickedAccountForTest("bob@mail.example", "Bob", null));
        WelcomeSlider slider = Robolectric.buildActivity(WelcomeSlider.class).setup().get();
        assertOpensHome(slider, "bob@mail.example");
    }

    @Test
    public void sevenQuickTapsOfferTheDevelopers() {
        WelcomeSlider slider = Robolectric.buildActivity(WelcomeSlider.class).setup().get();
        // ICU's data loads on its first use under Robolectric (seconds), which would spoil quick taps.
        android.text.format.DateUtils.getRelativeTimeSpanString(0L);
        for (int i = 0; i < 7; i++) {
            slider.getBinding().text.performClick();
        }
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup grid = picker.findViewById(R.id.account_grid);
        assertEquals(Developers.developers.size(), grid.getChildCount());
        grid.getChildAt(1).performClick();
        // The second entry in the developer picker signs in as developer index 1, whose stored
        // email is Base64-decoded to get the expected userEmail.
        assertOpensHome(slider, Developers.decodeBase64(((EncryptedAccount) Developers.developers.get(1)).email));
    }
}
