/*
 * Shared one-argument callbacks whose kind decides how the argument is handled. Most kinds only
 * cast the argument, null-check or unbox it, and return VoidResult.INSTANCE. Kind 3 logs a
 * store-success line, and kind 8 logs the message of a VolleyError. The cast still runs in every
 * kind, so passing an argument of the wrong type throws ClassCastException. Each public instance
 * fixes one kind, which lets call sites pass a ready handler of the needed argument type.
 */
package app.game;

import android.util.Log;

import org.json.JSONObject;

import app.board.ActionEvent;

import app.functions.ActionHandler;

import app.lang.VoidCallback;

import app.lang.KotlinChecks;

import app.logging.Logger;

import core.VoidResult;

import com.android.volley.VolleyError;

public final class StoreResultLambda extends VoidCallback implements ActionHandler {
    /**
     * Twelve shared instances, one for each kind from 0 to 11; kind 11 is served by the default
     * branch.
     */
    public static final StoreResultLambda HEX_CALLBACK = new StoreResultLambda(1, 0);
    public static final StoreResultLambda JSON_CALLBACK = new StoreResultLambda(1, 1);
    public static final StoreResultLambda INT_CALLBACK = new StoreResultLambda(1, 2);
    public static final StoreResultLambda STORE_SUCCESS_CALLBACK = new StoreResultLambda(1, 3);
    public static final StoreResultLambda INT_CALLBACK_2 = new StoreResultLambda(1, 4);
    public static final StoreResultLambda JSON_CALLBACK_2 = new StoreResultLambda(1, 5);
    public static final StoreResultLambda INT_CALLBACK_3 = new StoreResultLambda(1, 6);
    public static final StoreResultLambda HEX_CALLBACK_2 = new StoreResultLambda(1, 7);
    public static final StoreResultLambda ERROR_CALLBACK = new StoreResultLambda(1, 8);
    public static final StoreResultLambda INT_CALLBACK_4 = new StoreResultLambda(1, 9);
    public static final StoreResultLambda HEX_CALLBACK_3 = new StoreResultLambda(1, 10);
    public static final StoreResultLambda HEX_CALLBACK_4 = new StoreResultLambda(1, 11);
    public final int kind;

    public StoreResultLambda(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                KotlinChecks.requireParam((ActionEvent) obj, "it");
                return VoidResult.INSTANCE;
            case 1:
                KotlinChecks.requireParam((JSONObject) obj, "it");
                return VoidResult.INSTANCE;
            case 2:
                ((Number) obj).intValue();
                return VoidResult.INSTANCE;
            case 3:
                // The argument is only cast, and a null passes the cast to Void.
                Void unused = (Void) obj;
                Log.i("HexagonGame", "Succeed to store data!");
                return VoidResult.INSTANCE;
            case 4:
                ((Number) obj).intValue();
                return VoidResult.INSTANCE;
            case 5:
                KotlinChecks.requireParam((JSONObject) obj, "it");
                return VoidResult.INSTANCE;
            case 6:
                ((Number) obj).intValue();
                return VoidResult.INSTANCE;
            case 7:
                KotlinChecks.requireParam((ActionEvent) obj, "it");
                return VoidResult.INSTANCE;
            case 8:
                Throwable error = (VolleyError) obj;
                KotlinChecks.requireParam(error, "it");
                // Logs the message after the "Error: " prefix under the app's log tag.
                Logger.logJoined("Error: ", error.getMessage(), "HexagonGame");
                return VoidResult.INSTANCE;
            case 9:
                ((Number) obj).intValue();
                return VoidResult.INSTANCE;
            case 10:
                KotlinChecks.requireParam((ActionEvent) obj, "it");
                return VoidResult.INSTANCE;
            // Kind 11 lands here and gets the same ActionEvent check as kinds 0, 7 and 10.
            default:
                KotlinChecks.requireParam((ActionEvent) obj, "it");
                return VoidResult.INSTANCE;
        }
    }
}
