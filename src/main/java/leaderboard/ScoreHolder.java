/*
 * Holds an ItemStatsBinding and uses the binding's root as the item view, so adapters can set its
 * stats fields directly.
 */
package leaderboard;

import databinding.ItemStatsBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ScoreHolder extends RecyclerView.ViewHolder {
   public final ItemStatsBinding binding;

   public ScoreHolder(ItemStatsBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
