package leaderboard;

import databinding.ItemStatsBinding;

import i0.V_2;

/**
 * Holder for one player stats row, keeping its binding for bindPlayer.
 */
public final class ConstraintHolder extends V_2 {
   public final ItemStatsBinding binding;

   public ConstraintHolder(ItemStatsBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
