/*
 * Fills the EKYC header with the review-details title and description strings.
 */
package qa.ooredoo.omm.ui.ekyc.activity

import qa.ooredoo.omm.R

fun EKYCActivity.showReviewDetails() {
    this.showHeader(getString(R.string.txt_review_your_details), getString(R.string.txt_review_desc))
}
