/*
 * Shows a list of items, one row each, in a RecyclerView. onCreateViewHolder inflates item_product
 * and wraps its three text views in a RelativeHolder. onBindViewHolder fills the title, price and
 * description from the item at that position and attaches a new ActionClickListener to the row.
 */
package leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.ActionClickListener;
import app.hexagon.LevelParser;

import common.ItemRelativeBinding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import xyz.fenrelia.hexagon.R;

public final class GameListAdapter extends RecyclerView.Adapter {
   /**
    * Held as given; getItemCount reads its size on every call.
    */
   public final List items;

   public GameListAdapter(List items) {
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      RelativeHolder holder = (RelativeHolder) viewHolder;
      Y0.i_2 info = (Y0.i_2) this.items.get(position);
      ItemRelativeBinding binding = holder.binding;
      TextView titleView = (TextView) binding.titleView;
      String title = info.e;
      Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
      // Shows only the part before the first " (", so "Pack (Large)" becomes "Pack"; with the
      // title as the default, a title without " (" is shown whole.
      titleView.setText(StringsKt.substringBefore(title, " (", title));
      Y0.h problem = info.a();
      // When info.a() returns null the price text is set to null, which clears any value left by a
      // recycled row.
      String text = problem != null ? problem.a : null;
      ((TextView) binding.priceView).setText(text);
      ((TextView) binding.descriptionView).setText(info.g);
      // A new listener on each bind, built with kind 3, this holder and this item, so a reused row
      // never keeps an earlier item.
      ActionClickListener listener = new ActionClickListener(3, holder, info);
      ((RelativeLayout) binding.root).setOnClickListener(listener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
      // id follows each lookup in turn, so the exception below names the first required view that
      // is missing.
      int id = R.id.text_description;
      TextView descriptionView = (TextView) LevelParser.findChildViewById(view, R.id.text_description);
      if (descriptionView != null) {
         id = R.id.text_price;
         TextView priceView = (TextView) LevelParser.findChildViewById(view, R.id.text_price);
         if (priceView != null) {
            id = R.id.text_heading;
            TextView titleView = (TextView) LevelParser.findChildViewById(view, R.id.text_heading);
            if (titleView != null) {
               ItemRelativeBinding binding = new ItemRelativeBinding((RelativeLayout) view, descriptionView, priceView, titleView);
               return new RelativeHolder(binding);
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
