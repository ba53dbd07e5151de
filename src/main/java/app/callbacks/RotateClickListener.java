/*
 * On each click, passes the clicked view to AnimationUtils.rotate with 45.0 and 2000.
 */
package app.callbacks;

import android.view.View;

import app.animation.AnimationUtils;

public final class RotateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AnimationUtils.rotate(view, 45.0f, 2000L);
    }
}
