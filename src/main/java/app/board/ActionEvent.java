package app.board;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import xyz.fenrelia.hexagon.R;

/**
 * One cell of the hexagon board: shows the cell's value and knows its place (cellX is the index in
 * its row, cellY the row; some callers call them gridX and gridY). Each state has its own
 * background: normal, available (a path may start here), highlighted (a path may go on here) and
 * hidden. Callers also set other backgrounds directly (selected, over the limit, opponent's cells).
 */
public class ActionEvent extends AppCompatTextView {
    /**
     * Set once in the constructor. getGridX and getGridY return these same fields, so both pairs
     * of names always agree.
     */
    private final int cellX;
    private final int cellY;
    private final int value;

    public ActionEvent(Context context, int x, int y, int value) {
        super(context);
        this.cellX = x;
        this.cellY = y;
        this.value = value;
        setGravity(Gravity.CENTER);
        // Every tile fill is dark, in day and night mode alike.
        setTextColor(Color.WHITE);
        // Starts in the normal state, so a new cell shows its value before any caller marks it.
        reset();
    }

    public final int getCellX() {
        return cellX;
    }

    public final int getCellY() {
        return cellY;
    }

    public final int getGridX() {
        return cellX;
    }

    public final int getGridY() {
        return cellY;
    }

    /** Back to the normal look, with the value shown. */
    public final void reset() {
        // The text comes back here because hide() clears it. Without this, a hidden cell would
        // return blank.
        setText(String.valueOf(value));
        setBackgroundResource(R.drawable.hexagon_background);
    }

    public final void markAvailable() {
        setBackgroundResource(R.drawable.hexagon_available);
    }

    public final void highlight() {
        setBackgroundResource(R.drawable.hexagon_highlight);
    }

    public final void unhighlight() {
        // Same fill as reset() but the text is left alone, so on a hidden cell this gives the
        // normal fill with no value.
        setBackgroundResource(R.drawable.hexagon_background);
    }

    /** A dimmed cell without its value. */
    public final void hide() {
        setText("");
        setBackgroundResource(R.drawable.hexagon_hidden);
    }
}
