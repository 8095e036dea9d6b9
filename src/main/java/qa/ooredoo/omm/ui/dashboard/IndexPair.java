package qa.ooredoo.omm.ui.dashboard;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * An immutable pair of ints used as a carousel item: the page transformer of the home banners,
 * which shifts each page by (2 * first + second) pixels per page of distance, so the neighbours
 * show at the edges.
 */
public final class IndexPair implements ViewPager2.PageTransformer {
    public final int first;
    public final int second;

    public IndexPair(int first, int second) {
        this.first = first;
        this.second = second;
    }


    @Override
    public void transformPage(View page, float position) {
        // The page must sit two levels below a ViewPager2.
        ViewPager2 viewPager = (ViewPager2) page.getParent().getParent();
        // With first 10, second 4 and position 0.75, this gives -18.
        float offsetX = -(first * 2 + second) * position;
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            // RTL mirrors horizontal translation.
            if (viewPager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                page.setTranslationX(-offsetX);
            } else {
                page.setTranslationX(offsetX);
            }
        } else {
            page.setTranslationY(offsetX);
        }
    }
}
