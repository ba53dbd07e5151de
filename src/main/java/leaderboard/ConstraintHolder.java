/*
 * Holds an ItemStatsBinding and uses the binding's root as the item view, so adapters can set
 * stats fields directly.
 */
package leaderboard;

import databinding.ItemStatsBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
   public final ItemStatsBinding binding;

   public ConstraintHolder(ItemStatsBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
