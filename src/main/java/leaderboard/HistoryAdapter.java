/*
 * Adapts a JSONArray to a RecyclerView in one of two modes, fixed by which constructor is used:
 * mode 0 shows member stats rows and mode 1 shows solved-problem records. Mode 0 receives its
 * Context at construction. Mode 1 takes its Context from the parent in onCreateViewHolder, so
 * getContext fails if it is called before any holder has been created. In mode 1, each record
 * renders one hexagon bitmap per answer and then a header with Cost and Length rows made by
 * addHeader and addRow. The last position also adds totals over every record.
 */
package leaderboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.FlowLambda;
import app.levels.LevelParser;
import timing.DurationFormatter;

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdManager;
import common.DialogHolder;

import databinding.ItemStatsBinding;

import app.format.Formatter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import logging.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.collections.ConsumerAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import xyz.fenrelia.hexagon.R;

public final class HistoryAdapter extends RecyclerView.Adapter {
   // 0: player stats rows, 1: solved problem history rows
   public final int kind;
   /**
    * Set by the mode-0 constructor, or by onCreateViewHolder in mode 1; getContext fails while it
    * is still null.
    */
   public Context context;
   /**
    * Read by index on every bind; each element is a JSON object whose keys depend on the mode.
    */
   public final JSONArray data;

   /**
    * Mode 1 constructor: context stays null until onCreateViewHolder sets it.
    */
   public HistoryAdapter(JSONArray data) {
      this.kind = 1;
      this.data = data;
   }

   /**
    * Inflates a label/value row and appends it to the holder's container. Rows accumulate, so
    * onBindViewHolder clears the container before adding any.
    */
   public static final void addRow(HistoryAdapter adapter, LinearHolder holder, String label, String value) {
      // Inflated without a parent, so the row is attached only by the addView call below.
      View view = LayoutInflater.from(adapter.getContext()).inflate(R.layout.item_solution_row, null, false);
      int id = R.id.text_label;
      TextView labelView = (TextView) LevelParser.findChildViewById(view, R.id.text_label);
      if (labelView != null) {
         id = R.id.text_value;
         TextView valueView = (TextView) LevelParser.findChildViewById(view, R.id.text_value);
         if (valueView != null) {
            LinearLayout row = (LinearLayout) view;
            labelView.setText(label);
            valueView.setText(value);
            ((LinearLayout) holder.binding.container).addView(row);
            return;
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Appends one header; the root of item_solution_header must itself be a TextView, or the cast
    * fails.
    */
   public static final void addHeader(HistoryAdapter adapter, LinearHolder holder, String title) {
      View view = LayoutInflater.from(adapter.getContext()).inflate(R.layout.item_solution_header, null, false);
      if (view == null) {
         throw new NullPointerException("rootView");
      }
      TextView header = (TextView) view;
      header.setText(title);
      ((LinearLayout) holder.binding.container).addView(header);
   }

   /**
    * Fills a member row from one JSON object; a missing key makes getString, getInt or getLong
    * throw JSONException, which the mode-0 bind catches and logs.
    */
   public static final void bindPlayer(HistoryAdapter adapter, ConstraintHolder holder, JSONObject jsonObject) throws JSONException {
      String photoUrl = jsonObject.getString("photo_url");
      // Reads the field directly, not through getContext, which is why mode 0 needs the context at
      // construction.
      Context context = adapter.context;
      String email = jsonObject.getString("email");
      Intrinsics.checkNotNullExpressionValue(email, "getString(...)");
      Intrinsics.checkNotNull(photoUrl);
      AdManager.loadPhoto(context, email, photoUrl, new FlowLambda(holder, 10), new ConsumerAdapter(holder, 8));
      // Milliseconds since the member's last access; for example, now 10,000 and
      // lastAccessedMillis 4,000 give 6,000 for formatDuration.
      long elapsedTime = System.currentTimeMillis() - jsonObject.getLong("lastAccessedMillis");
      ItemStatsBinding binding = holder.binding;
      binding.root.setElevation(0.0F);
      binding.lastSeenView.setText(DurationFormatter.formatDuration(elapsedTime));
      String coins = Formatter.formatNumber(jsonObject.getInt("coin"));
      binding.coinView.setText(coins);
      String name = jsonObject.getString("name");
      CharSequence displayName = name;
      // An empty name falls back to the styled member_anonymous string.
      if (name.length() == 0) {
         String fallbackName = adapter.context.getString(R.string.member_anonymous);
         Intrinsics.checkNotNullExpressionValue(fallbackName, "getString(...)");
         displayName = Formatter.styleText(fallbackName);
      }
      binding.nameView.setText(displayName);
      // The stored level is zero-based, so a level of 0 is displayed from formatNumber(1).
      String level = String.format("Level %s", Arrays.copyOf(new Object[]{Formatter.formatNumber(jsonObject.getInt("level") + 1)}, 1));
      binding.levelView.setText(level);
      String score = Formatter.formatScore(jsonObject.getInt("score"));
      binding.scoreView.setText(score);
   }

   @Override
   public final int getItemCount() {
      // Both modes count every element of data.
      switch (kind) {
         case 0:
            return this.data.length();
         default:
            return this.data.length();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // In mode 1 any exception, including a checked JSONException, leaves through sneakyThrow
      // unwrapped.
      try {
         switch (kind) {
            case 0: {
               ConstraintHolder holder = (ConstraintHolder) viewHolder;
               Log.i("HexagonGame", "on Bind position: " + position);
               try {
                  JSONObject jsonObject = this.data.getJSONObject(position);
                  Intrinsics.checkNotNull(jsonObject);
                  bindPlayer(this, holder, jsonObject);
               } catch (Exception exception) {
                  // A failed mode-0 bind is only logged, so a recycled row may keep values from
                  // its earlier bind.
                  LogUtils.logWithPrefix("ERROR ", exception.getMessage(), "HexagonGame");
               }
               return;
            }
            default: {
               LinearHolder holder = (LinearHolder) viewHolder;
               Object[] formatArgs = new Object[1];
               JSONArray data = this.data;
               JSONObject jsonObject = data.getJSONObject(position);
               // Logs the whole record, indented 5 spaces per nesting level.
               Log.i("HexagonGame", jsonObject.toString(5));
               int size = jsonObject.getInt("size");
               Context context = getContext();
               formatArgs[0] = size;
               // The title puts the record's size into the solution_title string; every answer
               // image shares this title.
               String title = context.getString(R.string.solution_title, formatArgs);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               String problemStr = jsonObject.getString("problem");
               Intrinsics.checkNotNullExpressionValue(problemStr, "getString(...)");
               // problem is parsed from its string, and answers holds one list of Triple tiles per
               // answer.
               ArrayList problem = LevelParser.parseProblem(problemStr);
               ArrayList answers = LevelParser.parseAnswers(jsonObject);
               DialogHolder binding = holder.binding;
               ((LinearLayout) binding.container).removeAllViews();
               Iterator answerList = answers.iterator();
               while (answerList.hasNext()) {
                  Iterable answerTiles = (List) answerList.next();
                  // Copies each answer's tiles as pairs of their first and second values for rendering.
                  ArrayList selectedTiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answerTiles, 10));
                  for (Triple tileData : (Iterable<Triple>) answerTiles) {
                     selectedTiles.add(new Pair(tileData.getFirst(), tileData.getSecond()));
                  }
                  // Renders the problem with this answer's tiles selected; clicking the image
                  // shares that bitmap through ClickAction kind 0.
                  Bitmap bmp = LevelParser.renderHexagonBitmap$default(problem, selectedTiles, 0, null, 124);
                  ImageView imageView = new ImageView(getContext());
                  imageView.setImageBitmap(bmp);
                  imageView.setOnClickListener(new ClickAction(imageView, bmp, title, 0));
                  ((LinearLayout) binding.container).addView(imageView);
               }
               int totalLength = 0;
               int cost = 0;
               // Cost is the sum of the third values of the first answer's tiles.
               for (Triple tileData : (Iterable<Triple>) CollectionsKt.first(answers)) {
                  cost += ((Number) tileData.getThird()).intValue();
               }
               ((TextView) binding.titleView).setText(title);
               String header = getContext().getString(R.string.solution_answer);
               Intrinsics.checkNotNullExpressionValue(header, "getString(...)");
               addHeader(this, holder, header);
               addRow(this, holder, "Cost", Formatter.formatNumber(cost));
               addRow(this, holder, "Length", Formatter.formatNumber(jsonObject.getInt("ansLength")));
               // Only the last row shows totals; for example, with 3 records, position 2 adds up
               // records 0 to 2.
               if (position == data.length() - 1) {
                  int totalCost;
                  // Guards an empty array, where length minus 1 is -1; both totals then stay 0.
                  if (position >= 0) {
                     int index = 0;
                     totalCost = 0;
                     totalLength = 0;
                     // Walks the records from 0 through position inclusive and parses each one's
                     // answers again; costs 5, 7, 3 with lengths 4, 6, 2 give Total Cost 15 and
                     // Total Length 12.
                     while (true) {
                        JSONObject item = data.getJSONObject(index);
                        Intrinsics.checkNotNull(item);
                        int itemCost = 0;
                        // A record's cost uses only its first answer, the same rule as the per-row
                        // Cost.
                        for (Triple tileData : CollectionsKt.first(LevelParser.parseAnswers(item))) {
                           itemCost += ((Number) tileData.getThird()).intValue();
                        }
                        totalCost += itemCost;
                        totalLength += item.getInt("ansLength");
                        if (index == position) {
                           break;
                        }
                        index++;
                     }
                  } else {
                     totalCost = 0;
                  }
                  String totalHeader = getContext().getString(R.string.solution_total);
                  Intrinsics.checkNotNullExpressionValue(totalHeader, "getString(...)");
                  addHeader(this, holder, totalHeader);
                  addRow(this, holder, "Total Cost", Formatter.formatNumber(totalCost));
                  addRow(this, holder, "Total Length", Formatter.formatNumber(totalLength));
               }
               return;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws; the throw keyword only ends this path for Java's flow rules.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Mode 0 builds a ConstraintHolder from item_member; any other mode builds a LinearHolder
      // from item_solution.
      switch (kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
            // id follows each lookup in turn, so the exception names the first required view that
            // is missing.
            int id = R.id.avatar;
            ShapeableImageView photoView = (ShapeableImageView) LevelParser.findChildViewById(root, R.id.avatar);
            if (photoView != null) {
               id = R.id.text_coin;
               TextView coinView = (TextView) LevelParser.findChildViewById(root, R.id.text_coin);
               if (coinView != null) {
                  id = R.id.text_last_seen;
                  TextView lastSeenView = (TextView) LevelParser.findChildViewById(root, R.id.text_last_seen);
                  if (lastSeenView != null) {
                     id = R.id.text_member_level;
                     TextView levelView = (TextView) LevelParser.findChildViewById(root, R.id.text_member_level);
                     if (levelView != null) {
                        id = R.id.text_member_name;
                        TextView nameView = (TextView) LevelParser.findChildViewById(root, R.id.text_member_name);
                        if (nameView != null) {
                           id = R.id.text_member_score;
                           TextView scoreView = (TextView) LevelParser.findChildViewById(root, R.id.text_member_score);
                           if (scoreView != null) {
                              ItemStatsBinding binding = new ItemStatsBinding((ConstraintLayout) root, photoView, coinView,
                                      lastSeenView, levelView, nameView, scoreView);
                              return new ConstraintHolder(binding);
                           }
                        }
                     }
                  }
               }
            }
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         default: {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Context parentContext = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(parentContext, "getContext(...)");
            // Mode 1 gets its context here, which has to happen before the first bind because
            // binding calls getContext.
            this.context = parentContext;
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_solution, parent, false);
            int id = R.id.solution_rows;
            LinearLayout container = (LinearLayout) LevelParser.findChildViewById(root, R.id.solution_rows);
            if (container != null) {
               id = R.id.text_solution_title;
               TextView titleView = (TextView) LevelParser.findChildViewById(root, R.id.text_solution_title);
               if (titleView != null) {
                  DialogHolder binding = new DialogHolder((LinearLayout) root, container, titleView, 25);
                  return new LinearHolder(binding);
               }
            }
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
   }

   /**
    * Without a context, Intrinsics.throwUninitializedPropertyAccessException is called and then throw null raises NullPointerException.
    */
   public Context getContext() {
      Context context = this.context;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         throw null;
      }
      return context;
   }

   /**
    * Mode 0 constructor: a null context is rejected at once, because bindPlayer reads the field
    * directly.
    */
   public HistoryAdapter(Context context, JSONArray data) {
      this.kind = 0;
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.data = data;
   }

   // Rethrows checked JSON exceptions from onBind without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast erases to Throwable, so the original exception is thrown as it is,
      // without a wrapper.
      throw (T) thrown;
   }
}
