/*
 * Inflates the how-fast screen's layout and looks each view up once by id, so callers read fields
 * instead of calling findViewById. inflate is the only way in, since the constructor is private
 * and casts the layout's root to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ui.ToolbarBinding;

import xyz.fenrelia.hexagon.R;

/**
 * Binding of the how-fast game screen (HowFastGame): the board include, the back icon, the
 * level text, the two remaining-counters, the level label and the stopwatch text.
 */
public final class WeeklyBinding {
    public final FrameLayout root;
    public final ToolbarBinding toolbar;
    public final ImageView iconButton;
    public final TextView textButton;
    public final TextView remainingSum;
    public final TextView remainingCount;
    public final TextView levelLabel;
    public final TextView timerText;

    private WeeklyBinding(View view) {
        this.root = (FrameLayout) view;
        // ToolbarBinding.bind takes the board role here, so R.id.board must be a
        // HorizontalScrollView holding R.id.board_frame, and the icon, score and name fields stay
        // null.
        this.toolbar = ToolbarBinding.bind(view.findViewById(R.id.board));
        this.iconButton = (ImageView) view.findViewById(R.id.button_close);
        this.textButton = (TextView) view.findViewById(R.id.text_game_title);
        this.remainingSum = (TextView) view.findViewById(R.id.text_sum);
        this.remainingCount = (TextView) view.findViewById(R.id.text_count);
        this.levelLabel = (TextView) view.findViewById(R.id.level_label);
        this.timerText = (TextView) view.findViewById(R.id.text_timer);
    }

    public static WeeklyBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller must add
        // it itself, for example through setContentView.
        return new WeeklyBinding(inflater.inflate(R.layout.activity_how_fast, null, false));
    }
}
