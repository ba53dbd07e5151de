/*
 * Takes the gap once at construction and applies it on every getItemOffsets call the RecyclerView
 * makes.
 */
package leaderboard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a fixed bottom gap under every item; the other sides keep whatever super.getItemOffsets set.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
   /**
    * Measured in pixels, like all outRect offsets, and applied to every item, the last one
    * included.
    */
   public final int bottomSpacing;

   public SpacingDecoration(int bottomSpacing) {
      this.bottomSpacing = bottomSpacing;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // super runs first so that the bottom value set on the next line replaces whatever super
      // wrote there.
      super.getItemOffsets(outRect, view, parent, state);
      outRect.bottom = this.bottomSpacing;
   }
}
