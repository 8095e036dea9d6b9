package qa.ooredoo.omm.ui.fxrate

import app.databinding.CollapsingToolbarBinding3
import app.databinding.CollapsingToolbarBinding4
import com.google.android.material.appbar.AppBarLayout
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity

/**
 * Moves the screen's header text into the collapsed toolbar when the app bar collapses fully, and
 * back to the header view when it expands again. kind picks the activity: 0 FX rate, 1 send money.
 */
class CollapsingTitleListener(
    val activity: BaseActivity,
    val title: String,
    val kind: Int
) : AppBarLayout.OnOffsetChangedListener {

    /** Whether the title is in the collapsed toolbar now. */
    var titleShown = false

    /** The app bar's full scroll range, read on the first offset change. */
    var totalScrollRange = -1

    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        if (totalScrollRange == -1) {
            totalScrollRange = layout.totalScrollRange
        }
        // 0 only at full collapse.
        val currentOffset: Int = totalScrollRange + verticalOffset
        // The collapsing toolbar and the header view that holds the text while expanded.
        val (toolbar, header) = when (kind) {
            0 -> ((activity as FxRateActivity).binding as CollapsingToolbarBinding3)
                .let { it.collapsingToolbar to it.descriptionView }
            1 -> ((activity as SendMoneyActivity).binding as CollapsingToolbarBinding4)
                .let { it.collapsingToolbar to it.subtitleView }
            else -> return
        }
        if (currentOffset == 0) {
            toolbar.title = title
            toolbar.setCollapsedTitleGravity(2)
            titleShown = true
        } else if (titleShown) {
            toolbar.title = " "
            header.text = title
            titleShown = false
        }
    }
}
