/*
 * Drives a ViewPager2.PageTransformer from page-scroll callbacks. On each scroll it walks the
 * views currently attached to the layout manager and gives each one its offset from the scroll
 * position. It does nothing while carousel is null.
 */
package app.ui.carousel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

class CarouselPageTransformer(val layoutManager: LinearLayoutManager) :
    ViewPager2.OnPageChangeCallback() {

    var carousel: ViewPager2.PageTransformer? = null

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val pageTransformer = carousel ?: return
        val offsetPx = -positionOffset

        for (i in 0 until layoutManager.childCount) {
            val child: View = checkNotNull(layoutManager.getChildAt(i)) {
                "LayoutManager returned a null child at pos $i/${layoutManager.childCount} while transforming pages"
            }
            // If position is 2 and the pager is scrolled 0.25 toward page 3, the child at adapter
            // position 3 gets 3 - 2 - 0.25 = 0.75 and the child at 2 gets -0.25.
            val viewX: Float = layoutManager.getPosition(child) - position + offsetPx
            pageTransformer.transformPage(child, viewX)
        }
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
