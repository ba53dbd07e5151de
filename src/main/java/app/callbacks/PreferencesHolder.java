/*
 * Holds the app's SharedPreferences store and a few shared static values, all behind static
 * methods. Until init assigns prefs, getters return null or "" and setters return without writing.
 * Level data is kept as JSON text under currentLevelData, nextLevelData and previousLevelData, and
 * is parsed again on every read. Parse failures are logged and reported as null. init also fills
 * names from a string-array resource on every call, and on its first call queues a
 * FirebaseMessaging task.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch.TaskRunner;

import org.json.JSONObject;

import app.billing.MultiTypeCallbacks;
import app.logging.Logger;
import xyz.fenrelia.hexagon.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class PreferencesHolder {
    public static Bitmap avatar;
    /**
     * Null until init runs, and every accessor checks it.
     */
    public static SharedPreferences prefs;
    /** The same store as prefs, under the name most readers use. */
    public static SharedPreferences preferences;
    /**
     * init writes resource items into this array by index, so the resource may hold at most four
     * items; fewer leaves the trailing slots unchanged.
     */
    public static final String[] names = {"", "", "", ""};
    public static String title = "";

    /**
     * Parses the stored text on each call. A missing key gives null, and malformed text is logged
     * through both Log and Logger before returning null.
     */
    public static JSONObject currentLevel() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("currentLevelData", null);
            try {
                return string != null ? new JSONObject(string) : null;
            } catch (Exception e) {
                Log.e("HexagonGame", "Error: current it = " + string);
                Logger.log("Error: ", e.getMessage(), "HexagonGame");
                return null;
            }
        }
        return null;
    }

    /**
     * Same rules as currentLevel, using the nextLevelData key.
     */
    public static JSONObject nextLevel() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("nextLevelData", null);
            try {
                return string != null ? new JSONObject(string) : null;
            } catch (Exception e) {
                Log.e("HexagonGame", "Error: next it = " + string);
                Logger.log("Error: ", e.getMessage(), "HexagonGame");
                return null;
            }
        }
        return null;
    }

    public static String getPictureUrl() {
        String string;
        SharedPreferences sharedPreferences = prefs;
        // Returns "" both when prefs is unset and when no URL is stored, so callers never get
        // null.
        return (sharedPreferences == null || (string = sharedPreferences.getString("pictureUrl", "")) == null) ? "" : string;
    }

    /**
     * Same rules as currentLevel, using the previousLevelData key.
     */
    public static JSONObject previousLevel() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("previousLevelData", null);
            try {
                return string != null ? new JSONObject(string) : null;
            } catch (Exception e) {
                Log.e("HexagonGame", "Error: previous it = " + string);
                Logger.log("Error: ", e.getMessage(), "HexagonGame");
                return null;
            }
        }
        return null;
    }

    public static String getUserEmail() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            // Null when no email has been stored.
            return sharedPreferences.getString("userEmail", null);
        }
        return null;
    }

    public static String getEmail() {
        return getUserEmail();
    }

    public static void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Runs only while prefs is still null, which in practice means the first call.
        if (prefs == null) {
            Log.i("HexagonGame", "Membaca firebase Token");
            B.k_2 messagingStore = FirebaseMessaging.k;
            FirebaseMessaging firebaseMessaging;
            // getInstance is called while holding the FirebaseMessaging class lock.
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            // Queues a TaskRunner through the messaging instance. It completes
            // taskCompletionSource, whose result goes to a MultiTypeCallbacks listener.
            firebaseMessaging.f.execute(new TaskRunner(19, firebaseMessaging, taskCompletionSource));
            taskCompletionSource.getTask().addOnCompleteListener(new MultiTypeCallbacks(16));
        }
        if (prefs == null) {
            // Both fields point at the same "Preferences" store, so code reading either one sees
            // the same values.
            prefs = preferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        }
        // Runs on every call, so names is refilled each time init is invoked.
        String[] stringArray = context.getResources().getStringArray(R.array.initial_names);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        int index = 0;
        for (String str : stringArray) {
            String[] strArr = names;
            Intrinsics.checkNotNull(str);
            strArr[index] = str;
            index++;
        }
    }

    /**
     * Like every setter here, this does nothing when prefs is unset. apply queues the write and
     * returns without waiting for it.
     */
    public static void setCoin(int coin) {
        SharedPreferences.Editor editorEdit;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null || (editorEdit = sharedPreferences.edit()) == null) {
            return;
        }
        SharedPreferences.Editor editorPutInt = editorEdit.putInt("coin", coin);
        if (editorPutInt != null) {
            editorPutInt.apply();
        }
    }

    public static void setCurrentLevel(int level) {
        SharedPreferences.Editor editorEdit;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null || (editorEdit = sharedPreferences.edit()) == null) {
            return;
        }
        SharedPreferences.Editor editorPutInt = editorEdit.putInt("currentLevel", level);
        if (editorPutInt != null) {
            editorPutInt.apply();
        }
    }

    /**
     * A null argument is stored as the text "null", which is not a JSON object, so
     * currentLevel reads it back as null.
     */
    public static void setCurrentLevel(JSONObject jSONObject) {
        SharedPreferences.Editor editorEdit;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null || (editorEdit = sharedPreferences.edit()) == null) {
            return;
        }
        SharedPreferences.Editor editorPutString = editorEdit.putString("currentLevelData", String.valueOf(jSONObject));
        if (editorPutString != null) {
            editorPutString.apply();
        }
    }

    public static void setPictureUrl(String str) {
        SharedPreferences.Editor editorEdit;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null || (editorEdit = sharedPreferences.edit()) == null) {
            return;
        }
        SharedPreferences.Editor editorPutString = editorEdit.putString("pictureUrl", str);
        if (editorPutString != null) {
            editorPutString.apply();
        }
    }

    public static void setUserName(String str) {
        SharedPreferences.Editor editorEdit;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null || (editorEdit = sharedPreferences.edit()) == null) {
            return;
        }
        SharedPreferences.Editor editorPutString = editorEdit.putString("userName", str);
        if (editorPutString != null) {
            editorPutString.apply();
        }
    }

    public static void setUserScore(int score) {
        SharedPreferences.Editor editorEdit;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null || (editorEdit = sharedPreferences.edit()) == null) {
            return;
        }
        SharedPreferences.Editor editorPutInt = editorEdit.putInt("userScore", score);
        if (editorPutInt != null) {
            editorPutInt.apply();
        }
    }
}
