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
        this.toolbar = ToolbarBinding.bind(view.findViewById(2131362019));
        this.iconButton = (ImageView) view.findViewById(2131362056);
        this.textButton = (TextView) view.findViewById(2131362307);
        this.remainingSum = (TextView) view.findViewById(2131362310);
        this.remainingCount = (TextView) view.findViewById(2131362317);
        this.levelLabel = (TextView) view.findViewById(R.id.level_label);
        this.timerText = (TextView) view.findViewById(2131362338);
    }

    public static WeeklyBinding inflate(LayoutInflater inflater) {
        return new WeeklyBinding(inflater.inflate(R.layout.activity_how_fast, null, false));
    }
}
