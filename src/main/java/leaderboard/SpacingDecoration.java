package leaderboard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i0.E;
import i0.S_2;

/**
 * Adds a fixed bottom gap under every item; the other sides keep whatever super.a set.
 */
public final class SpacingDecoration extends E {
   public final int bottomSpacing;

   public SpacingDecoration(int bottomSpacing) {
      this.bottomSpacing = bottomSpacing;
   }

   @Override
   public final void a(Rect outRect, View view, RecyclerView parent, S_2 state) {
      V3.h.e(outRect, "outRect");
      V3.h.e(view, "view");
      V3.h.e(parent, "parent");
      V3.h.e(state, "state");
      super.a(outRect, view, parent, state);
      // Overwrites only the bottom inset; a value of 16 leaves 16 px below each row.
      outRect.bottom = this.bottomSpacing;
   }
}
