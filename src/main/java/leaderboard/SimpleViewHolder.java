/*
 * Holds an ItemSimpleBinding and uses the binding's root as the item view, so adapters can reach
 * its views without looking them up.
 */
package leaderboard;

import databinding.ItemSimpleBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
   public final ItemSimpleBinding binding;

   public SimpleViewHolder(ItemSimpleBinding binding) {
      super(binding.root);
      this.binding = binding;
   }

}
