/*
 * Builds one tooltip popup per instance and shows it beneath an anchor view, with an arrow placed
 * under the anchor and text from string resources or a plain string. The constructor inflates
 * layout_tooltip into root and wraps it in a PopupWindow held in popUpWin; both are typed Any? and
 * cast back at each use. The static showTooltip takes the helper explicitly, configures that
 * window, fills and positions the same reused view, and sets a click listener that receives the
 * helper. isShowing reports whether the window is displayed.
 */
package app.util

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import app.dispatch.DialogHolder
import qa.ooredoo.omm.R

/**
 * The tooltip popup: an inflated layout_tooltip in a PopupWindow, shown under an anchor view by
 * showTooltip.
 */
class TooltipAndScanHelper {

    @JvmField
    val popUpWin: Any?

    @JvmField
    var root: Any? = null

    constructor(ctx: Context) {
        // This string is the value of Context.LAYOUT_INFLATER_SERVICE.
        val inflater = ctx.getSystemService("layout_inflater") as LayoutInflater
        val mainLooper = Looper.getMainLooper()
        DialogHolder(this, mainLooper)
        val view = inflater.inflate(R.layout.layout_tooltip, null)
        root = view
        // -2 is WRAP_CONTENT, so the window takes the content's size in both directions.
        popUpWin = PopupWindow(view, -2, -2)
    }

    fun isShowing(): Boolean {
        // A null window counts as not showing.
        val popUpWin = popUpWin as PopupWindow?
        if (popUpWin != null) {
            if (popUpWin.isShowing) {
                return true
            }
        }
        return false
    }

    companion object {

        @JvmStatic
        fun showTooltip(
            tooltipUtil: TooltipAndScanHelper,
            anchor: View,
            @StringRes contentStrRef: Int = 0,
            @StringRes headingStrRef: Int = 0,
            content: String = ""
        ) {
            val popUpWin = tooltipUtil.popUpWin as PopupWindow?
            popUpWin?.run { setOutsideTouchable(true); isTouchable = true; isFocusable = true }
            popUpWin?.animationStyle = R.style.tooltip_dialog_anaimation
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            // Screen bounds of the anchor; only centerX and bottom are used for placement.
            val anchorRect = Rect(
                location[0],
                location[1],
                location[0] + anchor.width,
                location[1] + anchor.height
            )
            val contentView = tooltipUtil.root as View
            // measure first to get exact size for xy calculation
            contentView.measure(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val rootWidth: Int = contentView.measuredWidth
            val marginParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val metrics: DisplayMetrics = contentView.context.resources.displayMetrics
            if (CommonUtils.isArabic) {
                // Right-to-left placement sets a right margin, e.g. screen width 1080 and anchor
                // left 200 give 1080 - 200 - 60 = 820.
                marginParam.rightMargin = metrics.widthPixels - location[0] - 60
            } else {
                // Otherwise the arrow sits 5 pixels left of the anchor's left edge, e.g. anchor
                // left 200 gives margin 195.
                marginParam.leftMargin = location[0] - 5
            }
            contentView.findViewById<ImageView>(R.id.tooltip_nav_up)?.layoutParams = marginParam
            // A heading id above 0 sets the text and -1 hides it; the default 0 changes nothing,
            // so text or GONE from an earlier call on this reused view stays.
            if (headingStrRef > 0)
                contentView.findViewById<TextView>(R.id.txt_heading)?.text = anchor.context.getString(headingStrRef)
            else if (headingStrRef == -1) {
                contentView.findViewById<View>(R.id.txt_heading).visibility = View.GONE
            }
            if (contentStrRef > 0)
                contentView.findViewById<TextView>(R.id.txt_description)?.text = anchor.context.getString(contentStrRef)
            // Applied after contentStrRef, so a non-empty string wins when both are given.
            if (content.isNotEmpty())
                contentView.findViewById<TextView>(R.id.txt_description)?.text = content
            contentView.findViewById<LinearLayout>(R.id.ll_tooltip)?.setOnClickListener(
                TooltipDismissClickListener(
                    tooltipUtil
                )
            )
            // Calculate popup window position
            var xOffset: Int = if (CommonUtils.isArabic) {
                // E.g. rootWidth 600 and an anchor spanning 100 to 300 give 600 - 200 = 400 here,
                // or 200 - 600 = -400 in the left-to-right branch.
                rootWidth - anchorRect.centerX()
            } else {
                //left align
                anchorRect.centerX() - rootWidth
            }
            // Show it!

            popUpWin?.showAtLocation(
                anchor,
                Gravity.TOP, xOffset, anchorRect.bottom
            )
            popUpWin?.setBackgroundDrawable(null)
        }
    }
}
