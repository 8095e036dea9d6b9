package qa.ooredoo.omm.ui.ekyc.activity

import qa.ooredoo.omm.R

/**
 * Fills the shared header with the review title and its description.
 */
fun EKYCActivity.showReviewDetails() {
    this.showHeader(getString(R.string.txt_review_your_details), getString(R.string.txt_review_desc))
}

/**
 * The block DashboardTimerTask (kind 1) launches on the main scope once its timer has waited on the
 * first arrival at the review screen: the review header, as later arrivals show it at once.
 * Taken as `suspend CoroutineScope.() -> Unit`; it finishes without suspending.
 */
class ReviewDetailsContinuation(private val activity: EKYCActivity, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        activity.showReviewDetails()
        return Unit
    }
}
