package leaderboard;

import android.widget.LinearLayout;

import common.DialogHolder;

import i0.V_2;

/**
 * Holder for one history entry: a container plus a title, with the container cleared on each bind.
 */
public final class LinearHolder extends V_2 {
   public final DialogHolder binding;

   public LinearHolder(DialogHolder binding) {
      super((LinearLayout) binding.root);
      this.binding = binding;
   }
}
