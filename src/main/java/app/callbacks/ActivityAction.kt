/*
 * Runs one of several activity-level actions, chosen by a numeric code, when invoked as a
 * no-argument function. Code 0 posts the stored email to the account-deletion endpoint with
 * success and error handlers, codes 1, 2 and 5 finish the activity, code 3 wires the header's
 * secondary text to MenuClickListener code 6, code 4 copies the download link to the clipboard,
 * and any other code is handed to BaseActivity.handleAction.
 */
package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import views.HeaderViews as Views
import app.ads.AdManager
import app.collections.ConsumerAdapter
import app.remote.NetworkClient
import org.json.JSONObject
import xyz.fenrelia.hexagon.BaseActivity

class ActivityAction(val activity: BaseActivity, val action: Int) : () -> Unit {
    override fun invoke() {
        when(action) {
            // hapus akun
            0 -> {
                // Success and error use HexagonCallback kinds 1 and 2, wrapped with callback ids
                // 18 and 19.
                val success = HexagonCallback(activity, 1)
                val error = HexagonCallback(activity, 2)
                // PreferencesHolder is initialised with this activity before getEmail is read for
                // the single-field JSON body.
                PreferencesHolder.init(activity)
                val bodyParams =
                    JSONObject().put("email", PreferencesHolder.getEmail())
                NetworkClient.postJson(
                    activity, "https://game-server.example/api/delete.account.php",bodyParams,
                    ConsumerAdapter(success,18),
                    ConsumerAdapter(error,19)
                )
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                activity.finish()
            }
            3 -> {
                val rootView = (activity.layout().bar as Views).secondaryText as TextView
                // Code 6 falls into MenuClickListener's else branch, so tapping the text opens the
                // edit dialog with a null bitmap.
                rootView.setOnClickListener(MenuClickListener(activity,6))
            }
            4 -> {
                val changeTemp = AdManager.getDownloadLink(activity)
                // Salin URL ke clipboard
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", changeTemp)
                // The new clip replaces the current primary clip.
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, "Tautan pengunduhan dimuat ke dalam papan klip!", Toast.LENGTH_SHORT).show()
            }
            5 -> {
                activity.finish()
            }
            else -> {

                BaseActivity.handleAction(activity)
            }
        }
    }
}
