package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.ads.AdManager;
import views.HeaderViews;
import xyz.fenrelia.hexagon.BaseActivity;

/**
 * BaseActivity's receiver of PURCHASE_COMPLETE (kind 2): after bought coins are credited, the
 * header shows the stored profile again, the new coin balance with it.
 */
public final class PurchaseReceiver extends BroadcastReceiver {
    public final BaseActivity activity;
    /**
     * kind is only stored; onReceive behaves the same for every kind.
     */
    public final int kind;

    public PurchaseReceiver(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The binding is read anew on every broadcast. Only the intent's arrival matters; its
        // extras and action are not read.
        HeaderViews header = (HeaderViews) this.activity.getBinding().header;
        AdManager.bindHeader(this.activity, null, (TextView) header.nameText, (TextView) header.rankText,
                (TextView) header.scoreText, (TextView) header.coinsText, (TextView) header.levelText);
    }
}
