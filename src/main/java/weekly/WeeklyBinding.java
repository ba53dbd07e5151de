/*
 * Inflates the weekly screen's layout and looks each view up once by id. inflate is the only way
 * in, since the constructor is private and casts the inflated root to FrameLayout.
 */
package weekly;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ui.OverlayBinding;

import xyz.fenrelia.hexagon.R;

/**
 * Binding of the weekly competition screen (WeeklyCompetitionGame): the board include, the back
 * button, the title, the two running totals and the clock.
 */
public final class WeeklyBinding {
    public final FrameLayout root;
    public final OverlayBinding toolbar;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView costText;
    public final TextView lengthText;
    public final TextView timeText;

    private WeeklyBinding(View view) {
        this.root = (FrameLayout) view;
        // Bound as a plain OverlayBinding, so only the scroll view and the board_frame container
        // are set, and R.id.board must be a HorizontalScrollView.
        this.toolbar = OverlayBinding.bind(view.findViewById(R.id.board));
        this.backButton = (ImageView) view.findViewById(R.id.button_close);
        this.titleText = (TextView) view.findViewById(R.id.text_game_title);
        // costText and lengthText read text_sum and text_count, the same ids the how-fast binding
        // uses for its two counters.
        this.costText = (TextView) view.findViewById(R.id.text_sum);
        this.lengthText = (TextView) view.findViewById(R.id.text_count);
        this.timeText = (TextView) view.findViewById(R.id.text_timer);
    }

    public static WeeklyBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the caller attaches root itself.
        return new WeeklyBinding(inflater.inflate(R.layout.activity_weekly, null, false));
    }
}
