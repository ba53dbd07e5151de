/*
 * Shows a ranked list in a RecyclerView whose item count is fixed up front while only some entries
 * are loaded. Loaded entries sit in rankedEntries by zero-based position. Binding a loaded
 * position fills the row through bindEntry and then requests unloaded positions up to 20 on either
 * side, one request per position. A row bound before its data arrives keeps its loading overlay
 * and waits in pendingHolders. requestedPositions keeps any position from being requested twice.
 */
package leaderboard

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.callbacks.PreferencesHolder
import app.callbacks.ResultCallback
import app.remote.LoggingCallback
import app.remote.NetworkClient
import app.ads.AdManager
import app.logging.Logger
import androidx.recyclerview.widget.RecyclerView
import app.format.Formatter
import databinding.ItemSimpleBinding as RankItemBinding
import leaderboard.IndexLongClickListener as LongClickListener
import leaderboard.SimpleViewHolder as EntryHolder
import timing.DurationFormatter
import org.json.JSONArray
import xyz.fenrelia.hexagon.R
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class LeaderboardAdapter(
    private val context: Context,
    private val itemCount: Int,
    data: JSONArray,
    rank: Int,
    @JvmField val callback: (Int) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by rank minus one, so rank 1 sits at adapter position 0.
     */
    @JvmField val rankedEntries = LinkedHashMap<Int, JSONObject>()
    @JvmField val pendingHolders = LinkedHashMap<Int, EntryHolder>() // position -> holder
    @JvmField val requestedPositions = mutableListOf<Int>()

    init {
        for (i in 0 until data.length()) {
            val obj = data.getJSONObject(i)
            // Ranks come from the order of the data, not from the data itself. With rank = 11,
            // element 0 gets rank 11 and is stored at position 10, and element 1 at position 11.
            obj.put("rank", rank + i)
            Log.i("HexagonGame", "$i ->  ${obj.toString(3)}")
            rankedEntries[obj.getInt("rank") - 1] = obj;
        }
    }

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entryHolder = holder as EntryHolder
        // The overlay is shown on every bind because the view may be recycled. Only bindEntry
        // hides it, so a row without data stays covered.
        entryHolder.binding.overlay.visibility = View.VISIBLE
        Log.i("HexagonGame", "on Bind position: $position")
        val longClick = LongClickListener(position, this)
        entryHolder.binding.root.setOnLongClickListener(longClick)
        try {
            val entry = rankedEntries[position]
            if (entry != null) {
                Log.w("HexagonGame", "not null -> ${entry.toString(3)}")
                // Prefetching starts only from rows that already have data, so loading spreads
                // outward from the first loaded block. For position 5 with 100 items the ranges
                // are 5..25 and 0..5. At position 95 the forward range is clipped to 95..99.
                bindEntry(entryHolder, entry)

                // Prefetch next 20
                prefetchRange((position..min(position + 20, itemCount - 1)))

                // Prefetch previous 20
                prefetchRange((max(0, position - 20)..position))
            } else {
                // No data yet: remember the holder for this position
                pendingHolders[position] = entryHolder
            }
        } catch (e: Exception) {
            // getString and getInt throw JSONException when a key is missing. Such errors end up
            // here and are only logged, so the row stays as far as binding got.
            Logger.error("ERROR ", e.message, "HexagonGame")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EntryHolder(binding)
    }

    /**
     * Sets every view in the row, styling included, so a recycled view keeps nothing from its
     * earlier entry. Hiding the overlay is the last step.
     */
    fun bindEntry(holder: EntryHolder, entry: JSONObject) {
        AdManager.loadAvatar(context,
            entry.getString("email"),
            entry.getString("photo_url"),
            { bitmap ->
                holder.binding.avatar.setImageBitmap(bitmap)
            }, {
                holder.binding.avatar.setImageResource(R.drawable.logofinal)
            }
        )
        val rank = entry.getInt("rank")
        val lastAccessed = System.currentTimeMillis() - entry.getLong("lastAccessedMillis")
        // With no preferences or no stored userEmail the right side is null, so no row counts as
        // the player's own.
        val isYou = entry.getString("email") == PreferencesHolder.prefs?.getString("userEmail", null)
        holder.binding.root.apply {
            if (isYou) {
                setBackgroundResource(R.drawable.bg_enabled)
                // Only direct TextView children of the root are recoloured. Both branches set
                // colour, background and elevation, which resets a recycled row.
                children.filter { view -> view is TextView }.toList()
                    .forEach {
                        (it as TextView).setTextColor(Color.BLACK)
                    }
                elevation = 1f
            } else {
                setBackgroundResource(R.drawable.bg_out)
                children.filter { view -> view is TextView }.toList().forEach {
                    (it as TextView).setTextColor(Color.WHITE)
                }
                elevation = 0f
            }
        }
        holder.binding.time.text = DurationFormatter.format(lastAccessed)
        // The rank number is shown large, followed by its suffix as a small superscript, built as
        // HTML.
        holder.binding.rank.text = Formatter.fromHtml(String.format("<big>%s%s</big><small><sup>%s</sup></small>", Formatter.rankNumber(rank), Formatter.formatNumber(rank), Formatter.rankSuffix(rank)))
        holder.binding.name.text = entry.getString("name").ifEmpty {Formatter.fromHtml(context.getString(R.string.anon))}
        // The stored level is shown one higher, so a stored 0 displays as Level 1.
        holder.binding.level.text = String.format("Level %s", Formatter.formatNumber(entry.getInt("level") + 1))
        holder.binding.score.text = Formatter.formatScore(entry.getInt("score"))
        holder.binding.overlay.visibility = View.GONE
    }

    /**
     * Positions already in rankedEntries or already requested are skipped. Replies are cached by
     * ResultCallback, which binds any holder waiting for their position.
     */
    private fun prefetchRange(range: IntRange) {
        for (i in range) {
            if (rankedEntries[i] == null) {
                if(!requestedPositions.contains(i)) {
                    // The position is marked before the request is sent, so a later bind inside
                    // the window does not send a second request while this one is pending.
                    requestedPositions.add(i)
                    Log.i("HexagonGame", "Caching for item $i")
                    PreferencesHolder.init(context)
                    // Sends one POST per position, with the zero-based position sent as offset.
                    NetworkClient.postJson(
                        context,
                        NetworkClient.baseUrl + "api/user.info.php",
                        JSONObject().put("offset", i),
                        LoggingCallback.ignoreCallback11
                    ) { bestData ->
                        ResultCallback(i, this).invoke(bestData)
                    }
                }
            }
        }
    }
}
