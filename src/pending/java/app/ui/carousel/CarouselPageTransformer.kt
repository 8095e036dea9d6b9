package app.ui.carousel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import qa.ooredoo.omm.ui.dashboard.IndexPair

class CarouselPageTransformer(val layoutManager: LinearLayoutManager) :
    ViewPager2.OnPageChangeCallback() {

    var carousel: ViewPager2.PageTransformer? = null

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // With no transformer set, scrolling leaves page translations untouched.
        val pageTransformer = carousel ?: return
        val offsetPx = -positionOffset

        for (i in 0 until layoutManager.childCount) {
            val child: View = checkNotNull(layoutManager.getChildAt(i)) {
                "LayoutManager returned a null child at pos $i/${layoutManager.childCount} while transforming pages"
            }
            // Adapter position 3, position 2 and offset 0.25 give viewX 0.75.
            val viewX: Float = layoutManager.getPosition(child) - position + offsetPx
            // carousel must be an IndexPair, or this throws.
            val offset = pageTransformer as IndexPair
            // The child must sit two levels below a ViewPager2.
            val viewPager = child.parent.parent as ViewPager2

            // With first 10, second 4 and viewX 0.75, this gives -18.
            val offsetX = -(offset.first * 2 + offset.second) * viewX
            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // RTL mirrors horizontal translation.
                if (viewPager.layoutDirection == View.LAYOUT_DIRECTION_RTL) child.translationX =
                    -offsetX
                else child.translationX = offsetX
            } else {
                child.translationY = offsetX
            }
        }
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
