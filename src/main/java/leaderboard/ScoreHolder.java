package leaderboard;

import databinding.ItemStatsBinding;

import i0.V_2;

/**
 * Holder wrapping a stats binding, the same binding type ConstraintHolder uses.
 */
public final class ScoreHolder extends V_2 {
   public final ItemStatsBinding binding;

   public ScoreHolder(ItemStatsBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
