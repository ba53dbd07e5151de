package xyz.fenrelia.hexagon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import gameserver.GameServer;

/**
 * The start command (README): runs one activity under Robolectric with the stand-ins running, prints the
 * texts on its screen and writes target/screen.png. -Dstart.activity names the activity (default
 * MainActivity), -Dstart.extras gives its string extras as key=value;key=value, -Dstart.user=e-mail signs a
 * player in (stored on the game-server stand-in as a new player, and as the app's userEmail).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        GameServer server = GameServer.start();
        // Set before any activity is built, so code reading hexagon.server sees this server's base
        // URL.
        System.setProperty("hexagon.server", server.baseUrl());
        String user = System.getProperty("start.user");
        if (user != null) {
            // a signed-in player, as WelcomeSlider leaves a new one: on the server as the login endpoint registers it,
            // and as PreferencesHolder's userEmail
            GameServer.store().putUser(user, user.substring(0, user.indexOf('@')), 0, 0, 0);
            // init must run first: prefs is used on the next line. commit() writes synchronously,
            // so the value is there before the activity reads it.
            app.callbacks.PreferencesHolder.init(org.robolectric.RuntimeEnvironment.getApplication());
            app.callbacks.PreferencesHolder.prefs.edit().putString("userEmail", user).commit();
        }
        String name = System.getProperty("start.activity", "MainActivity");
        Intent intent = new Intent().setClassName("xyz.fenrelia.hexagon",
                name.contains(".") ? name : "xyz.fenrelia.hexagon." + name);
        // An empty property splits to a single "", which has no '=' and is skipped. Only the first
        // '=' separates key from value, so "a=b=c" puts "b=c" under "a".
        for (String pair : System.getProperty("start.extras", "").split(";")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Lets the screen run for start.seconds (default 30) of real and looper time.
        long seconds = Long.parseLong(System.getProperty("start.seconds", "30"));
        // seconds * 10 steps of 100 ms, e.g. 30 gives 300 steps. The sleep gives the server
        // threads real time to answer between looper steps. Zero or less skips the wait.
        for (long i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // Only the most recent dialog is considered, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            print(top);
        }
        // Bitmap.createBitmap rejects a zero width or height, which an unlaid-out view would give.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (top != null) {
            // Centres the dialog over the screen, e.g. a 900-wide dialog on a 1080-wide root is
            // shifted 90 to the right.
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // Without hexagon.root, the path is relative to the working directory.
        File png = new File(System.getProperty("hexagon.root", "."), "target/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getCanonicalPath());
        server.stop();
    }

    /**
     * Prints non-empty texts depth-first. A view that is not VISIBLE hides its whole subtree, even
     * children that are themselves visible.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
