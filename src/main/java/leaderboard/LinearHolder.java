/*
 * Holds a DialogHolder binding and uses its root, cast to LinearLayout, as the item view; a root
 * of any other type fails the cast.
 */
package leaderboard;

import android.widget.LinearLayout;

import common.DialogHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearHolder extends RecyclerView.ViewHolder {
   public final DialogHolder binding;

   public LinearHolder(DialogHolder binding) {
      super((LinearLayout) binding.root);
      this.binding = binding;
   }
}
