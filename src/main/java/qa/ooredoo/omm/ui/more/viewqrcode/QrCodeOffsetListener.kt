package qa.ooredoo.omm.ui.more.viewqrcode

import app.databinding.CollapsingToolbarBinding2
import com.google.android.material.appbar.AppBarLayout

/**
 * The QR screen's collapsing header (kind 2 of the merged ekyc.activity.ToolbarOffsetListener,
 * standing here so the QR screen does not wait for the other screens of that listener): the title
 * moves into the collapsed toolbar once the app bar is fully collapsed, and back to the header
 * views when it expands again.
 */
class QrCodeOffsetListener(
    val activity: QrCodeViewActivity,
    val title: String,
    val subtitle: String
) : AppBarLayout.OnOffsetChangedListener {

    /** Set only when the title goes into the collapsed toolbar. */
    var titleShown = false
    /** -1 until the scroll range is read on the first callback. */
    var totalScrollRange = -1

    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        if (totalScrollRange == -1) {
            totalScrollRange = layout.totalScrollRange
        }

        val currentOffset: Int = totalScrollRange + verticalOffset
        val binding = activity.binding as CollapsingToolbarBinding2
        if (currentOffset == 0) {
            binding.collapsingToolbar.title = title
            binding.collapsingToolbar.setCollapsedTitleGravity(2)
            titleShown = true
        } else if (titleShown) {
            binding.collapsingToolbar.title = " "
            binding.descView.text = title
            binding.subtitleView.text = subtitle
            titleShown = false
        }
    }
}
