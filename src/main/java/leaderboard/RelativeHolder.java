/*
 * Holds an ItemRelativeBinding and uses its root, cast to RelativeLayout, as the item view; a root
 * of any other type fails the cast.
 */
package leaderboard;

import android.widget.RelativeLayout;

import common.ItemRelativeBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeHolder extends RecyclerView.ViewHolder {
   public final ItemRelativeBinding binding;

   public RelativeHolder(ItemRelativeBinding binding) {
      super((RelativeLayout) binding.root);
      this.binding = binding;
   }
}
