/*
 * Shows a fixed-size ranked list of timed results where every loaded entry arrives in the
 * constructor and nothing is fetched later. Entries are stored by their own rank minus one.
 * onBindViewHolder either fills a row from the entry at that position or blanks it. The player's
 * own row is highlighted. Other entries without a finishingTime show the placeholder text and the
 * background resource passed in.
 */
package leaderboard

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.callbacks.PreferencesHolder
import app.ads.AdManager
import androidx.recyclerview.widget.RecyclerView
import app.format.Formatter
import databinding.TimedItemBinding
import org.json.JSONArray
import xyz.fenrelia.hexagon.R
import org.json.JSONObject

class TimedLeaderboardAdapter(
    private val context: Context,
    private val itemCount: Int,
    data: JSONArray,
    private val placeholder: String,
    private val background: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val entries = LinkedHashMap<Int, JSONObject>()
    private val requestedPositions = mutableListOf<Int>()
    init {
        for (i in 0 until data.length()) {
            val obj = data.getJSONObject(i)
            Log.i("HexagonGame", "$i ->  ${obj.toString(3)}")
            // Unlike LeaderboardAdapter, the rank is read from the data itself. Rank 1 goes to
            // position 0, and a later entry with the same rank replaces the earlier one.
            entries[obj.getInt("rank") - 1] = obj;
        }
    }

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entryHolder = holder as TimedEntryHolder
        // Positions without an entry show an empty row, not what the recycled view held. Nothing
        // is fetched for them.
        if(entries.containsKey(position)) {
            val entry = entries[position]!!
            entryHolder.binding.name.text = entry.getString("name").ifEmpty {Formatter.fromHtml(context.getString(R.string.anon))}
            // -1 marks an entry with no finishingTime. Only the branch for other players checks
            // for it.
            val finishingTime = entry.optLong("finishingTime", -1)
            val rank = entry.getInt("rank")
            entryHolder.binding.rank.text = Formatter.fromHtml(String.format("<big>%s%s</big><small><sup>%s</sup></small>", Formatter.rankNumber(rank), Formatter.formatNumber(rank), Formatter.rankSuffix(rank)))
            AdManager.loadAvatar(context,
                entry.getString("email"),
                entry.getString("photo_url"),
                { bitmap ->
                    entryHolder.binding.avatar.setImageBitmap(bitmap)
                }, {
                    entryHolder.binding.avatar.setImageResource(R.drawable.logofinal)
                }
            )
            // A null preferences object or a missing userEmail makes this false for every row.
            val isYou = entry.getString("email") == PreferencesHolder.prefs?.getString("userEmail", null)
            val len = entryHolder.binding.length
            val cost = entryHolder.binding.cost
            val time = entryHolder.binding.time
            entryHolder.binding.root.apply {
                // The player's own row always gets time, cost and length filled in, dark text,
                // bg_enabled and elevation 1.
                if(isYou) {
                    setBackgroundResource(R.drawable.bg_enabled)
                    time.text = Formatter.formatTime(finishingTime)
                    cost.text = Formatter.formatNumber(entry.getInt("totalCost"))
                    len.text = Formatter.formatNumber(entry.getInt("totalLength"))
                    children.filter { view -> view is TextView }.toList()
                        .forEach {view->
                            run {
                                (view as TextView).setTextColor(Color.BLACK)
                            }
                        }
                    elevation = 1f
                } else {
                // Entries with no finishing time overwrite the rank text set above with the
                // placeholder and show a dash for each stat.
                if(finishingTime == -1L) {
                    entryHolder.binding.rank.text = placeholder
                    // Qualified so that the adapter's resource id is used, not the View's own
                    // background property, which apply would otherwise resolve to.
                    setBackgroundResource(this@TimedLeaderboardAdapter.background)
                    time.text = "-"
                    cost.text = "-"
                    len.text = "-"
                } else {
                    setBackgroundResource(R.drawable.bg_out)
                    time.text = Formatter.formatTime(finishingTime)
                    cost.text = Formatter.formatNumber(entry.getInt("totalCost"))
                    len.text = Formatter.formatNumber(entry.getInt("totalLength"))
                }
                    // Both cases for other players reset the text to white and the elevation to 0,
                    // undoing any highlight the recycled view had.
                    children.filter { view -> view is TextView }.toList().forEach {
                        (it as TextView).setTextColor(Color.WHITE)
                    }
                    elevation = 0f
                }
            }
        } else {
            entryHolder.binding.apply {
                listOf(name, rank, time, cost, length).forEach { it.text = "" }
                avatar.setImageResource(R.drawable.avatar_default)
                root.setBackgroundResource(R.drawable.bg_out)
                root.elevation = 0f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses one layout, so viewType is ignored.
        val binding = TimedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimedEntryHolder(binding)
    }
}
