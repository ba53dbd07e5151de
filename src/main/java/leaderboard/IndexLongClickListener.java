/*
 * Sends a fixed position to the LeaderboardAdapter's callback on long click and returns true, so
 * the long click counts as handled and no ordinary click follows.
 */
package leaderboard;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class IndexLongClickListener implements View.OnLongClickListener {
   public final LeaderboardAdapter owner;
   public final int position;

   public IndexLongClickListener(int position, LeaderboardAdapter owner) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final boolean onLongClick(View view) {
      LeaderboardAdapter adapter = this.owner;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Integer boxedPosition = this.position;
      adapter.callback.invoke(boxedPosition);
      return true;
   }

}
