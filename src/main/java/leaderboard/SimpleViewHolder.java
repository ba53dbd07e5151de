package leaderboard;

import databinding.ItemSimpleBinding;

import i0.V_2;

/**
 * Holder that keeps its binding so binding code can reach the row's views.
 */
public final class SimpleViewHolder extends V_2 {
   public final ItemSimpleBinding binding;

   public SimpleViewHolder(ItemSimpleBinding binding) {
      super(binding.root);
      this.binding = binding;
   }

}
