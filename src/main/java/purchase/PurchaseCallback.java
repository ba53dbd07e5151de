package purchase;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.collections.ConsumerAdapter;
import app.game2.BillingManager;
import app.game2.RetryScheduler;
import app.remote.NetworkClient;
import xyz.fenrelia.hexagon.WelcomeSlider;

/**
 * Callbacks of the sign-in and coin purchases, chosen by kind:
 * 16 (WelcomeSlider) takes the Google sign-in result and logs in with the picked account, as the
 * automatic login does;
 * 19 (a Purchase) is told that the purchase was consumed and credits its coins on the game server
 * (adjust.coin.php with the purchase time as "purchased", retried until it goes through), one coin
 * per cent of the price the product list found;
 * 20 (a Context) is told the new coin balance and announces it with the PURCHASE_COMPLETE broadcast
 * that BaseActivity listens for.
 */
public final class PurchaseCallback extends Lambda implements ActivityResultCallback<ActivityResult>, ConsumeResponseListener, Function1 {
    public final Object target;
    public final int kind;

    public PurchaseCallback(Object target, int kind) {
        // Arity 1, matching invoke(Object).
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A failed sign-in is not thrown here; it arrives as an unsuccessful task, handled below.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        if (!task.isSuccessful()) {
            Log.e("HexagonGame", "Google sign-in failed", task.getException());
            return;
        }
        GoogleSignInAccount account = task.getResult();
        // A missing value becomes an empty string, as does a missing f below; d is passed as it
        // is.
        String name = account.e;
        if (name == null) {
            name = "";
        }
        ((WelcomeSlider) this.target).showLoginDialog(account.d, name, account.f == null ? "" : account.f.toString());
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // On failure no coins are credited and nothing is retried from here.
        if (billingResult.responseCode != 0) {
            Log.e("HexagonGame", "Purchase not consumed: " + billingResult.responseCode);
            return;
        }
        Purchase purchase = (Purchase) this.target;
        int coins = 0;
        for (String productId : (ArrayList<String>) purchase.a()) {
            Long price = (Long) BillingManager.INSTANCE.getProductPrices().get(productId);
            // The price is divided by 10000, so a stored 1990000 gives 199 coins. A product
            // missing from the price list adds 0.
            coins += price != null ? (int) (price / 10000L) : 0;
        }
        // Passed both to the request and to RetryScheduler, so every retry sends the same
        // "purchased" value.
        long purchased = purchase.getPurchaseTime();
        Context context = BillingManager.appContext;
        // A single kind 20 callback, shared by the retry scheduler and the success adapter.
        PurchaseCallback onCredited = new PurchaseCallback(context, 20);
        NetworkClient.adjustCoin(context, coins, purchased, new RetryScheduler(coins, purchased, onCredited), null,
                new ConsumerAdapter(onCredited, 13), 16);
    }

    @Override
    public Object invoke(Object coin) {
        Context context = (Context) this.target;
        Log.i("HexagonGame", "Coins after the purchase: " + coin);
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(new Intent("PURCHASE_COMPLETE").setPackage(context.getPackageName()));
        return Unit.INSTANCE;
    }
}
