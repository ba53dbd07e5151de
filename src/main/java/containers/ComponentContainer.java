package containers;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of the how-fast finish dialog (layout R.layout.dialog_how_fast_result), filled in field by field by
 * HowFastGame. headerLayout holds the two buttons and is hidden before the dialog is shared as a
 * picture.
 */
public final class ComponentContainer {
    /**
     * These fields are mutable and start as null. HowFastGame must fill each one before the dialog
     * code reads it.
     */
    public ConstraintLayout root;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout headerLayout;
    public ImageView avatar;
    public LinearLayout entriesLayout;
}
