package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

import app.callbacks.PreferencesHolder;
import app.collections.ConsumerAdapter;
import app.game2.CachedImageLoader;
import app.game2.ConstantSupplier;
import app.game2.RepeatingAnimationListener;
import app.holders.DialogHolder;
import app.remote.ResultCallback;
import app.format.Formatter;
import services.AdPlacement;
import xyz.fenrelia.hexagon.HomeActivity;
import xyz.fenrelia.hexagon.game.WeeklyCompetitionGame;

/**
 * The app's screen helper: delayed runs, toasts, the profile header and avatars (loaded through the
 * app's Volley queue, with the last one kept as a file), the animated overlays, the week and result
 * screens, sharing, the download link, the review prompt, and the calls of the ad service.
 */
public final class AdManager {

    /**
     * Only static helpers, so the class has no instances.
     */
    private AdManager() {
    }

    // ---- Ad service. There is no ad service here: no ad is loaded or shown, and the callbacks the
    // ---- code gives run at once, as after an ad that was closed.

    /** Stands in for the ad service: a banner at the placement; no ad is shown. */
    public static void showBanner(Activity activity, AdPlacement placement) {
        Log.d("HexagonGame", "No banner ad at " + placement);
    }

    /** Stands in for the ad service: an interstitial ad, then afterAd; no ad is shown, afterAd runs. */
    public static void showInterstitial(Activity activity, Function0 afterAd) {
        afterAd.invoke();
    }

    /** Stands in for the ad service: preloads an ad, then onLoaded; no ad is loaded, onLoaded runs. */
    public static void load(Activity activity, Function0 onLoaded) {
        onLoaded.invoke();
    }

    /** Stands in for the ad service, as load: HowFastGame starts its game in onLoaded. */
    public static void setupBackHandler(Activity activity, Function0 onLoaded) {
        load(activity, onLoaded);
    }

    /** Stands in for the ad service: an ad for the hidden gesture and the cheat taps; no ad is shown. */
    public static void show(Activity activity) {
        Log.d("HexagonGame", "No ad shown");
    }

    /** Stands in for the ad service, as show(Activity). */
    public static void onWrongTile(Activity activity) {
        show(activity);
    }

    /** Stands in for the ad service: an ad on tapping the home screen's animation; no ad is shown. */
    public static void handleTap(Activity activity) {
        show(activity);
    }

    // ---- Delayed runs and toasts

    public static void postDelayed(long delayMillis, Runnable runnable) {
        // The handler is tied to the main looper, so the runnable runs on the UI thread whichever
        // thread posts it.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(long delayMillis, final Function0 action) {
        // This adapts the Kotlin function to a Runnable. Its result is dropped.
        postDelayed(delayMillis, () -> action.invoke());
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Activity activity, String text) {
        showToast(activity, text);
    }

    // ---- Profile and avatars

    /**
     * Stores the profile fields of a game-server reply that the header shows (name, photo, score,
     * level, coins and rank); fields the reply lacks keep their stored value.
     */
    public static void storeProfile(JSONObject json) {
        SharedPreferences prefs = PreferencesHolder.prefs;
        // prefs stays null until PreferencesHolder.init has run. A reply that arrives before then
        // is not stored.
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Each field is written only when present, so a reply without it keeps the stored value. A
        // present field that is not a number is stored as 0 by optInt.
        if (json.has("name")) {
            // The stored keys differ from the reply's: name to userName, photoUrl to pictureUrl,
            // score to userScore, level to currentLevel.
            editor.putString("userName", json.optString("name"));
        }
        if (json.has("photoUrl")) {
            editor.putString("pictureUrl", json.optString("photoUrl"));
        }
        if (json.has("score")) {
            editor.putInt("userScore", json.optInt("score"));
        }
        if (json.has("level")) {
            editor.putInt("currentLevel", json.optInt("level"));
        }
        if (json.has("coin")) {
            editor.putInt("coin", json.optInt("coin"));
        }
        if (json.has("rank")) {
            editor.putInt("rank", json.optInt("rank"));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so
        // reads right after see the new profile.
        editor.apply();
    }

    /**
     * Shows the stored profile in the given header views; a null view is left out. The avatar is
     * loaded from the stored picture URL.
     */
    public static void bindHeader(Activity activity, ImageView avatar, TextView name, TextView rank, TextView score, TextView coins, TextView level) {
        // The preferences must be initialised here, because prefs is null until init runs.
        PreferencesHolder.init(activity);
        SharedPreferences prefs = PreferencesHolder.prefs;
        if (name != null) {
            name.setText(prefs.getString("userName", ""));
        }
        if (rank != null) {
            rank.setText(Formatter.formatNumber(prefs.getInt("rank", 0)));
        }
        if (score != null) {
            score.setText(Formatter.formatNumber(prefs.getInt("userScore", 0)));
        }
        if (coins != null) {
            coins.setText(Formatter.formatNumber(prefs.getInt("coin", 0)));
        }
        if (level != null) {
            // The stored level is 0-based; it is shown from 1, as the lists show it.
            level.setText(Formatter.formatLevel(prefs.getInt("currentLevel", 0) + 1));
        }
        String email = prefs.getString("userEmail", null);
        // Without a stored e-mail no avatar is requested, since the cache file is named after it.
        if (avatar != null && email != null) {
            loadAvatar(activity, email, PreferencesHolder.getPictureUrl(), ConstantSupplier.NO_OP_0, new ConsumerAdapter(avatar, 30));
        }
    }

    public static void bindProfile(Activity activity, ImageView avatar, TextView name, TextView rank, TextView score, TextView coins, TextView level) {
        bindHeader(activity, avatar, name, rank, score, coins, level);
    }

    /**
     * Note the parameter order: score comes before rank. They are passed on in bindHeader's order.
     */
    public static void show(Activity activity, ImageView avatar, TextView name, TextView score, TextView rank, TextView coins, TextView level) {
        bindHeader(activity, avatar, name, rank, score, coins, level);
    }

    /**
     * Downloads the picture of the player with this e-mail through the app's request queue and
     * hands it to onLoaded, keeping it as a file in the cache. When the download fails, the kept file
     * is used (CachedImageLoader), or onMissing runs when there is none. onLoaded must be a Kotlin
     * Lambda, as CachedImageLoader requires.
     */
    public static void loadAvatar(Context context, String email, String url, Function0 onMissing, final Function1 onLoaded) {
        // The file is the e-mail plus ".png" in the cache directory. Each player keeps one file,
        // replaced by every successful download.
        String cachedImageName = email + ".png";
        final File file = new File(context.getCacheDir(), cachedImageName);
        CachedImageLoader fallback = new CachedImageLoader(file, onLoaded, cachedImageName, onMissing);
        // The picture is written to the file before onLoaded runs, so the fallback finds the
        // newest copy next time. A max width and height of 0 make Volley keep the picture's own
        // size.
        ImageRequest request = new ImageRequest(url, bitmap -> {
            writePng(bitmap, file);
            onLoaded.invoke(bitmap);
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new ResultCallback(fallback, null));
        ((RequestQueue) ((Lazy) ResultCallback.lock.getInstance(context).config).getValue()).add(request);
    }

    /** loadAvatar with the two callbacks in the other order, as the Kotlin list adapters pass them. */
    public static void loadAvatar(Context context, String email, String url, Function1<? super Bitmap, ?> onLoaded, Function0<?> onMissing) {
        // Only the argument order differs from the overload it calls.
        loadAvatar(context, email, url, onMissing, onLoaded);
    }

    public static void loadPhoto(Context context, String email, String url, Function0 onMissing, Function1 onLoaded) {
        loadAvatar(context, email, url, onMissing, onLoaded);
    }

    public static void loadProfilePhoto(Context context, String email, String url, Function0 onMissing, Function1 onLoaded) {
        loadAvatar(context, email, url, onMissing, onLoaded);
    }

    public static void loadImage(Context context, String email, String url, Function0 onMissing, Function1 onLoaded) {
        loadAvatar(context, email, url, onMissing, onLoaded);
    }

    public static void fetchProfile(Context context, String email, String url, Function0 onMissing, Function1 onLoaded) {
        loadAvatar(context, email, url, onMissing, onLoaded);
    }

    private static void writePng(Bitmap bitmap, File file) {
        // The stream is always closed. A failed write is only logged, and callers go on with the
        // bitmap they hold.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the result.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("HexagonGame", "Cannot keep " + file.getName() + ": " + e.getMessage());
        }
    }

    // ---- Animated overlays (the Lottie overlay layout of DialogHolder)

    /** The overlay with the animation and, when not empty, the message; the caller adds it to a view. */
    public static DialogHolder createDialog(Activity activity, int animation, String message) {
        DialogHolder holder = DialogHolder.inflate(activity.getLayoutInflater());
        LottieAnimationView animationView = holder.animationView;
        animationView.setAnimation(animation);
        // A repeat count of -1 loops without end. showOverlay resets it to 0 so that its listener
        // decides each repeat.
        animationView.setRepeatCount(-1);
        animationView.playAnimation();
        // With an empty message, the layout's own message text stays as it is.
        if (message.length() > 0) {
            holder.message.setText(message);
        }
        return holder;
    }

    /**
     * Lays the overlay over the screen and plays the animation again while keepShowing() is true, at
     * most ten times; then onDone runs and the overlay fades out and goes.
     */
    public static DialogHolder showDialog(Activity activity, int animation, Function0 keepShowing, Function0 onDone) {
        return showOverlay(activity, animation, "", keepShowing, onDone);
    }

    public static DialogHolder showRewarded(Activity activity, int animation, Function0 keepShowing, Function0 onDone) {
        return showOverlay(activity, animation, "", keepShowing, onDone);
    }

    /** The screen's opening overlay: the animation with the title, played once. */
    public static void setupToolbar(Activity activity, int animation, String title) {
        // keepShowing is always false here, so the animation plays once before the overlay fades
        // out.
        showOverlay(activity, animation, title, () -> Boolean.FALSE, ConstantSupplier.NO_OP_0);
    }

    private static DialogHolder showOverlay(Activity activity, int animation, String message, Function0 keepShowing, Function0 onDone) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        DialogHolder holder = createDialog(activity, animation, message);
        // The overlay goes into the content view, above the screen. The animation listener later
        // removes it from this same container.
        container.addView((View) holder.root);
        LottieAnimationView animationView = holder.animationView;
        // One play per start, so every end reaches the listener, which counts the plays and stops
        // after 10.
        animationView.setRepeatCount(0);
        // The IntRef carries the play count from one end callback to the next.
        animationView.addAnimatorListener(new RepeatingAnimationListener(new Ref.IntRef(), keepShowing, 10, holder, onDone, container));
        animationView.playAnimation();
        return holder;
    }

    // ---- Week and result screens

    /** A dialog about a week with the icon; OK opens the week's ranking (HomeActivity, type weekly). */
    public static void showWeekDialog(final Activity activity, final int week, final String title, String text, Integer icon) {
        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(Formatter.fromHtml(text))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.putExtra("type", "weekly");
                    intent.putExtra("week", week);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Opens the week's run (WeeklyCompetitionGame) with the weekly problems; the mode (0 started,
     * 2 not started, 5 finished) is in that object as well.
     */
    public static void showWeekStatus(Activity activity, JSONObject json, int mode) {
        // The mode is only logged. The activity gets just the JSON.
        Log.i("HexagonGame", "Week status " + mode);
        Intent intent = new Intent(activity, WeeklyCompetitionGame.class);
        intent.putExtra("jsonGame", json.toString());
        activity.startActivity(intent);
    }

    /** Shows a week's solutions (HomeActivity, type solution) under the title. */
    public static void showResultDialog(Activity activity, String title, JSONObject json) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("type", "solution");
        intent.putExtra("title", title);
        intent.putExtra("json", json.toString());
        activity.startActivity(intent);
    }

    // ---- Sharing, the download link and the review prompt

    /**
     * Shares the image with the text through the system share sheet: the image is written to the
     * cache and handed over by the app's FileProvider.
     */
    public static void shareImage(Context context, Bitmap bitmap, String text) {
        File dir = new File(context.getCacheDir(), "shared");
        // The result of mkdirs is not checked, since the folder may already exist.
        dir.mkdirs();
        // The file name is fixed, so each share overwrites the previous image.
        File file = new File(dir, "share.png");
        writePng(bitmap, file);
        // The authority is the package name plus ".fileprovider". The provider declared under it
        // has to cover the cache's shared folder, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The read grant lets the receiving app open the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void shareBitmap(Context context, Bitmap bitmap, String text) {
        shareImage(context, bitmap, text);
    }

    public static String getDownloadLink(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /** Shows the download link; Copy runs onCopy. */
    public static void showDialog(Activity activity, final Function0 onCopy) {
        new AlertDialog.Builder(activity)
                .setMessage(getDownloadLink(activity))
                .setPositiveButton(android.R.string.copy, (dialog, which) -> onCopy.invoke())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The review prompt: asks for a rating on the app's store page and notes the time in
     * lastReviewAppeared; after it is closed, afterPrompt runs.
     */
    public static void show(final Activity activity, final Function0 afterPrompt) {
        PreferencesHolder.init(activity);
        // The time is noted when the prompt appears, whatever the player then chooses.
        PreferencesHolder.prefs.edit().putLong("lastReviewAppeared", System.currentTimeMillis()).apply();
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the game? Please rate it.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getDownloadLink(activity))));
                    } catch (ActivityNotFoundException e) {
                        Log.e("HexagonGame", "No store to rate in: " + e.getMessage());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> afterPrompt.invoke())
                .show();
    }
}
