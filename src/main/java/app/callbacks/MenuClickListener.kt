/*
 * Handles header and menu clicks by a numeric code fixed at construction. The codes open the home
 * screen, show the home popup menu, animate a header view before passing the tap to AdManager,
 * open an external page, or show an ad dialog given ActivityAction code 4. Every other code,
 * including the 6 set by ActivityAction, opens the edit dialog without a bitmap.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.TextView
import app.animation.AnimationUtils
import views.HeaderViews as Views
import app.ads.AdManager
import com.airbnb.lottie.LottieAnimationView
import xyz.fenrelia.hexagon.BaseActivity
import xyz.fenrelia.hexagon.HomeActivity
import xyz.fenrelia.hexagon.R

class MenuClickListener(
    val activity: BaseActivity, val action: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // buka home activity
            0 -> {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
            }
            // tampilkan popup menu
            1 -> {
                PopupMenu(activity, view).let {
                    it.inflate(R.menu.menu_home)
                    it.setOnMenuItemClickListener(
                        HomeMenuItemListener(
                            activity
                        )
                    )
                    // paksa tampilkan icon menu lewat refleksi
                    try {
                        // Reaches private PopupMenu internals by reflection to force icons and
                        // restyle the drop-down list; any exception, such as a field absent on a
                        // given platform build, is swallowed, and the finally block still shows
                        // the menu.
                        val fieldMPopup = PopupMenu::class.java.getDeclaredField("mPopup")
                        fieldMPopup.isAccessible = true
                        val mPopup = fieldMPopup.get(it)
                        mPopup.javaClass
                            .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                            .invoke(mPopup, true)
                        // getDeclaredField only finds fields declared on mPopup's exact runtime
                        // class, not inherited ones.
                        val getContext = Class.forName(mPopup.javaClass.name).getDeclaredField("mDropDownList").apply {
                            isAccessible = true
                        }.get(mPopup) as ListView
                        getContext.setBackgroundResource(R.drawable.bg_panel)
                    } catch (_: Exception) {

                    } finally {
                        it.show()
                    }
                }
            }
            // animasi lottie lalu jalankan aksi
            2 -> {
                AnimationUtils.animate(
                    activity.layout().animationView as LottieAnimationView, 20f, 1000L)
                // Codes 2 and 3 differ only in which header view is animated; both end in the same
                // handleTap call.
                AdManager.handleTap(activity)
            }
            // animasi teks lalu jalankan aksi
            3 -> {
                AnimationUtils.animate(
                    (activity.layout().bar as Views).primaryText as TextView, 20f, 1000L)
                AdManager.handleTap(activity)
            }
            // buka halaman facebook
            4 -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://web.facebook.com/share/g/example/")
                }
                activity.startActivity(intent)
            }
            5 -> {
                // The dialog receives ActivityAction code 4, the clipboard copy of the download
                // link.
                AdManager.showDialog(activity, ActivityAction(activity, 4))
            }
            else -> {
                // Reached by code 6 from ActivityAction and by any other unmatched code.
                activity.showEditDialog(null)
            }
        }
    }
}
