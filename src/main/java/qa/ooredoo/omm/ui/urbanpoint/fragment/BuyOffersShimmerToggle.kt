package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.view.View

/**
 * Shows or hides the buy-offers shimmer placeholder.
 */
class BuyOffersShimmerToggle(
    private val fragment: UPBuyOffersFragment
) : (Boolean) -> Unit {

    override fun invoke(isShow: Boolean) {
        if (isShow) {
            fragment.binding.shimmerLayout.apply {
                // The animator is started only when attached, not already animating and the
                // drawable has a callback; the layout is shown either way.
                if (isAttachedToWindow && drawable.animator != null && !drawable.isAnimating &&
                    drawable.callback != null
                ) {
                    drawable.animator!!.start()
                }
                visibility = View.VISIBLE
            }
        } else {
            // The animator is stopped only while it is running; the layout is hidden either way.
            if (fragment.binding.shimmerLayout.drawable.animator?.isRunning == true) {
                fragment.binding.shimmerLayout.apply {
                    stopShimmer()
                }
            }
            fragment.binding.shimmerLayout.visibility = View.GONE

        }
    }

}
