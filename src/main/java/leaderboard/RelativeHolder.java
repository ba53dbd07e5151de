package leaderboard;

import android.widget.RelativeLayout;

import common.ItemRelativeBinding;

import i0.V_2;

/**
 * Holder for the title, price and description row built by GameListAdapter.
 */
public final class RelativeHolder extends V_2 {
   public final ItemRelativeBinding binding;

   public RelativeHolder(ItemRelativeBinding binding) {
      super((RelativeLayout) binding.root);
      this.binding = binding;
   }
}
