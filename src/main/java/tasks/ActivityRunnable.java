package tasks;

import android.widget.TextView;

import app.ads.AdManager;
import views.HeaderViews;
import xyz.fenrelia.hexagon.BaseActivity;

/**
 * BaseActivity's loadRunnable (kind 27): while the screen is resumed it shows the stored profile in
 * the header every second, so values stored meanwhile (the profile reply, coins, score) appear;
 * onPause removes it.
 */
public final class ActivityRunnable implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public ActivityRunnable(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The binding is read on every run, so it must be set before the first post.
        HeaderViews header = (HeaderViews) this.activity.getBinding().header;
        AdManager.bindHeader(this.activity, null, (TextView) header.nameText, (TextView) header.rankText,
                (TextView) header.scoreText, (TextView) header.coinsText, (TextView) header.levelText);
        // Reposts itself every 1000 ms and so runs until it is removed. Posting it twice starts
        // two loops; removeCallbacks stops both.
        this.activity.mainHandler.postDelayed(this, 1000L);
    }
}
