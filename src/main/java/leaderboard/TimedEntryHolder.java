package leaderboard;

import databinding.TimedItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of TimedLeaderboardAdapter, keeping its binding.
 */
public final class TimedEntryHolder extends RecyclerView.ViewHolder {
   public final TimedItemBinding binding;

   public TimedEntryHolder(TimedItemBinding binding) {
      // The binding's root becomes the row's item view; the binding is kept for rebinding.
      super(binding.root);
      this.binding = binding;
   }
}
