package app.skeleton

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import java.util.ArrayList
import java.util.HashMap

/**
 * Draws a skeleton effect over the views inside [rootView]
 */
class SkeletonDrawer constructor(viewGroup: View) : AbstractSkeletonDrawer(viewGroup) {
    val rootView: View = viewGroup

    /**
     * Maps each non-group view under rootView to its visibility before the skeleton was shown.
     * buildRects draws one set of shapes per entry.
     */
    val visibilityMap: HashMap<View, Int> =
        HashMap()

    /**
     * Main-looper handler. Toggles are posted here after pending work is removed, so only the
     * latest on/off request runs.
     */
    val handler: Handler = Handler(Looper.getMainLooper())


    companion object {

        /**
         * Returns the [SkeletonDrawer] that was created for the [SkeletonView], if this instance is a [SkeletonView]
         *
         * @param view The view that might be a [SkeletonView]
         * @return The [SkeletonDrawer] or null if the view is not a [SkeletonView]
         */
        private fun getSkeletonOf(view: View?): AbstractSkeletonDrawer? {
            // Any view that is not a SkeletonView yields null.
            var skeleton: SkeletonView? =
                if (view is SkeletonView) view else null
            if (skeleton == null) return null

            return skeleton.skeletonDrawer
        }

        /**
         * Recursively save the visibility of the given [view] to [visibilityMap]
         * so we can restore them correctly when skeleton is turned off
         *
         * @param view          The root view
         * @param visibilityMap A HashMap to save visibility for views
         */
        @JvmStatic
        fun saveVisibility(view: View, visibilityMap: HashMap<View, Int>) {
            // try to iterate through the children
            if (view is ViewGroup) {
                // Only views that are not ViewGroups are recorded and marked dirty. Groups are
                // only walked, and their own visibility is never saved.
                val group = view
                var i = 0
                val childCount = group.childCount
                while (i < childCount) {
                    // iterate over children and save visibility
                    val child = group.getChildAt(i)
                    saveVisibility(child, visibilityMap)

                    i++
                }
            } else {
                val skeleton = getSkeletonOf(view)
                // A nested skeleton reached here is marked dirty.
                skeleton?.dirty = true

                // save visibility with the nested views
                visibilityMap[view] = view.visibility
            }
        }
    }

    override fun buildRects() {
        val rects = this.rects
        rects.clear()
        boundsPath.reset()

        // go through all views saved from the root view
        for (entry in visibilityMap.entries) {
            val view = entry.key
            val cornerRadius = this.cornerRadius

            var x = 0
            var y = 0

            // get (x, y) offset of the view relative to the root view
            var t: View? = view
            // Sums left over every ancestor up to rootView's parent, skipping rootView's own left,
            // so x is relative to rootView. For example, left 10 inside a group at left 20 inside
            // the root gives x = 30.
            run {
                do {
                    if (rootView != t) x += t?.left ?: 0
                    val parent = t?.getParent()
                    t = if (parent is View) parent else null
                } while (t != rootView.parent && t != null)
            }
            val xt = x.toFloat()
            t = view

            // Same walk for top, giving y relative to rootView.
            do {
                if (rootView != t) y += t?.top ?: 0
                val parent = t?.getParent()
                t = if (parent is View) parent else null
            } while (t != rootView.parent && t != null)
            val yt = y.toFloat()

            // Plain text views get one shape per text line. Buttons and edit texts fall through to
            // the whole-box branch.
            if (view is TextView && view !is Button && view !is EditText) {
                val tv = view

                val rs = ArrayList<Rect>()
                val count = tv.lineCount

                if (isTrimLineSpacing) {
                    for (i in 0 until count) {
                        val next = tv.lineCount

                        // the extra line spacing
                        val fm = tv.paint.fontMetricsInt
                        val spaces = (fm.descent - fm.ascent) * (tv.lineSpacingMultiplier - 1) + tv.lineSpacingExtra

                        // create skeleton for each line of this text
                        val bounds = Rect()
                        tv.getLineBounds(i, bounds)

                        // Every line except the last loses the spacing that the multiplier and
                        // lineSpacingExtra add to the font height. For example, a 20 px font with
                        // multiplier 1.5 and extra 6 loses 20 × 0.5 + 6 = 16 px, truncated to an int.
                        if (isTrimLineSpacing && i != next - 1) {
                            // trim the extra spacing below every line but the last
                            bounds.bottom -= spaces.toInt()
                        }

                        if (isAlignToText) {
                            // diffWidth is the unused width of the line box. For example, a 300 px
                            // box with 180 px of text trims 120 from one side, or 60 from each
                            // side when centred.
                            val diffWidth = bounds.width() - tv.layout.getLineWidth(i)

                            // true if right to left layout
                            val isRtl = tv.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                            // Start and end flip under RTL: start alignment trims the right edge
                            // in LTR and the left edge in RTL.
                            when (tv.textAlignment) {
                                View.TEXT_ALIGNMENT_TEXT_START, View.TEXT_ALIGNMENT_VIEW_START -> {
                                    if (isRtl) bounds.left += diffWidth.toInt()
                                    else bounds.right -= diffWidth.toInt()
                                }

                                View.TEXT_ALIGNMENT_TEXT_END, View.TEXT_ALIGNMENT_VIEW_END -> {
                                    if (isRtl) bounds.right -= diffWidth.toInt()
                                    else bounds.left += diffWidth.toInt()
                                }

                                View.TEXT_ALIGNMENT_CENTER -> {
                                    bounds.left += (diffWidth / 2).toInt()
                                    bounds.right -= (diffWidth / 2).toInt()
                                }

                                // Gravity alignment follows the layout's alignment. A null layout
                                // or other value leaves the line full width.
                                View.TEXT_ALIGNMENT_GRAVITY -> when (tv.layout?.alignment) {
                                    Layout.Alignment.ALIGN_NORMAL -> {
                                        if (isRtl) bounds.left += diffWidth.toInt()
                                        else bounds.right -= diffWidth.toInt()
                                    }

                                    Layout.Alignment.ALIGN_CENTER -> {
                                        bounds.left += (diffWidth / 2).toInt()
                                        bounds.right -= (diffWidth / 2).toInt()
                                    }

                                    Layout.Alignment.ALIGN_OPPOSITE -> if (isRtl) bounds.right -= diffWidth.toInt()
                                    else bounds.left += diffWidth.toInt()
                                    else -> {}
                                }

                                else -> bounds.right -= diffWidth.toInt()
                            }
                        }
                        rs.add(bounds)
                    }
                } else {
                    // With trimming off, the whole text view becomes one rect at its own origin.
                    rs.add(Rect(0, 0, tv.width, tv.height))
                }

                // add rectangles to the path and to the list of rects
                for (r in rs) {
                    // Line bounds are in the text view's coordinates and are shifted here into
                    // rootView's.
                    r.offset(xt.toInt(), yt.toInt())
                    boundsPath.addRoundRect(
                        RectF(r),
                        cornerRadius,
                        cornerRadius,
                        Path.Direction.CCW
                    )

                    rects.add(r)
                }
            } else if (view is SkeletonView) {
                // add children rects to rects
                val skeletonChild: AbstractSkeletonDrawer =
                    view.skeletonDrawer
                // The nested drawer rebuilds its own rects, which are then shifted by this view's
                // offset and merged here.
                skeletonChild.buildRects()

                // use the child's corner radius for its rects
                val childCornerRadius: Float =
                    skeletonChild.cornerRadius
                val r: ArrayList<Rect> = skeletonChild.rects

                for (rect in r) {
                    // The same Rect objects are added to both lists, so this offset also moves the
                    // entries in the child's list.
                    rect.offset(xt.toInt(), yt.toInt())
                    boundsPath.addRoundRect(
                        RectF(rect),
                        childCornerRadius,
                        childCornerRadius,
                        Path.Direction.CCW
                    )
                    rects.add(rect)
                }
            } else {
                val w = view.width.toFloat()
                val h = view.height.toFloat()

                val bounds: RectF = RectF(xt, yt, xt + w, yt + h)
                boundsPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW)

                val bound = Rect()
                // roundOut rounds outward, so the integer rect fully covers the float bounds.
                bounds.roundOut(bound)
                rects.add(bound)
            }
        }
    }
}
