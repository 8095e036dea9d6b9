/*
 * Scrolls the review screen's scroll view by animating scrollY, starting after 100 ms and lasting
 * 5000 ms. Given a single value, ObjectAnimator starts from the current scrollY and ends at
 * getBottom(), the view's bottom edge within its parent. The function returns as soon as start()
 * is called.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.animation.ObjectAnimator
import app.databinding.FragmentReviewTransferBinding

suspend fun IrReviewTransfertFragment.irReviewRewardsLayoutCoroutine() {
    val binding = this.binding as FragmentReviewTransferBinding
    val scrollView = (this.binding as FragmentReviewTransferBinding).scrollView
    ObjectAnimator.ofInt(
        binding.scrollView,
        "scrollY",
        scrollView.getBottom()
    ).apply {
        setStartDelay(100L)
        setDuration(5000)
        start()
    }
}

/** The scroll above as the coroutine block the review's relationship-list handler (IrReviewRemitPurposeHandler) launches. */
@Suppress("FunctionName")
fun ScrollToBottomAnimation(fragment: IrReviewTransfertFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.irReviewRewardsLayoutCoroutine() }
