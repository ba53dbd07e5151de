/*
 * Handles popup menu item clicks for the activity. The summary item starts HomeActivity with
 * extras "type" set to "referral", a title string and an empty-state string. The about and logout
 * items each open a choice dialog. Every item, matched or not, returns true, so the menu treats
 * every click as handled.
 */
package app.callbacks;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.dialogs.DialogFactory;

import kotlin.jvm.internal.Intrinsics;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.HomeActivity;
import xyz.fenrelia.hexagon.R;

public final class HomeMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final BaseActivity $activity;

    public HomeMenuItemListener(BaseActivity baseActivity) {
        this.$activity = baseActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = BaseActivity.STATE_IDLE;
        BaseActivity baseActivity = this.$activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        int itemId = menuItem.getItemId();
        // Item ids are compared one after another. An id that matches none of them runs no action
        // but still reaches the final return true.
        if (itemId == R.id.summary) {
            Intent intent = new Intent(baseActivity, (Class<?>) HomeActivity.class);
            intent.putExtra("type", "referral");
            intent.putExtra("title", baseActivity.getString(R.string.game_history_title));
            intent.putExtra("empty", baseActivity.getString(R.string.game_history));
            baseActivity.startActivity(intent);
            return true;
        }
        if (itemId == R.id.about) {
            // About and logout differ only in the message resource (help or
            // homeTextNotParticipated) and the ActivityAction mode (6 or 0) passed to showChoice.
            DialogFactory.showChoice(baseActivity, R.string.help, new ActivityAction(baseActivity, 6));
            return true;
        }
        if (itemId == R.id.logout) {
            DialogFactory.showChoice(baseActivity, R.string.homeTextNotParticipated, new ActivityAction(baseActivity, 0));
            return true;
        }
        return true;
    }
}
