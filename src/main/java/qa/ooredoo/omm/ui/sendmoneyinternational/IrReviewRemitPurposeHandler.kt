/*
 * Handles one emission in three steps, in order. It copies the matching purpose into the review
 * form, then pads the content to clear the rewards layout, then collapses the host's app bar and
 * starts the scroll animation. The last step is skipped for a submitted transfer.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.text.Editable
import android.view.View
import app.databinding.CollapsingToolbarBinding3
import app.databinding.CollapsingToolbarBinding4
import app.databinding.FragmentReviewTransferBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import app.util.CommonUtils

/**
 * Observer for the remittance-purpose response on the review screen.
 * Fills in the purpose whose key matches [CommonUtils.selectedRelationshipKey],
 * pads the content so the rewards layout does not cover it and, unless the
 * transfer is already submitted, collapses the host activity's app bar and
 * launches [ScrollToBottomAnimation].
 */
class IrReviewRemitPurposeHandler(
    private val owner: IrReviewTransfertFragment,
) : Function1<GetRemittancePurposeRelationshipResponse, Unit> {
    override fun invoke(it: GetRemittancePurposeRelationshipResponse) {
        // The `!!` throws if the response carries no purpose list, so a non-null list is a
        // precondition.
        val remitPurposeList = it.remitPurposeList!!
        val n = remitPurposeList.size
        // There is no break. If several entries share the key, the last one sets both the input
        // and remitPurposeValue. If none matches, both keep their earlier values.
        for (i in 0 until n) {
            if (CommonUtils.selectedRelationshipKey.equals(it.remitPurposeList!![i].key)) {
                val fragmentReviewTransferBinding =
                    owner.binding as FragmentReviewTransferBinding
                fragmentReviewTransferBinding.purposeInput.setText(
                    Editable.Factory.getInstance().newEditable(it.remitPurposeList!![i].value)
                )
                owner.remitPurposeValue = it.remitPurposeList!![i].value
            }
        }

        val recipient = (owner.binding as FragmentReviewTransferBinding).rewardsLayout
        if (recipient.visibility == View.VISIBLE) {
            // The bottom padding equals the rewards layout's height, so the last content can
            // scroll above it.
            var h = recipient.height
            if (h == 0) {
                // Not laid out yet: assume 200dp.
                h = CommonUtils.dpToPixelsFromContext(owner.requireContext(), 200)
            }
            val top = CommonUtils.dpToPixelsFromContext(owner.requireContext(), 20)
            (owner.binding as FragmentReviewTransferBinding).contentLayout.setPadding(0, top, 0, h)
        } else {
            val px20 = CommonUtils.dpToPixelsFromContext(owner.requireContext(), 20)
            (owner.binding as FragmentReviewTransferBinding).contentLayout.setPadding(0, px20, 0, px20)
        }

        if (CommonUtils.transferStatus != "TRANSFER_SUBMITTEDIR") {
            val activity = owner.activity
            // The sourceScreen decides the cast. "fx_rate" needs an FxRateActivity host; any other
            // value needs a SendMoneyActivity, or the cast throws.
            if (owner.sourceScreen == "fx_rate") {
                (((activity as FxRateActivity).binding as CollapsingToolbarBinding3)).appBarLayout.setExpanded(false)
            } else {
                (((activity as SendMoneyActivity).binding as CollapsingToolbarBinding4)).appBarLayout.setExpanded(false)
            }
            (owner.binding as FragmentReviewTransferBinding).scrollView.setSmoothScrollingEnabled(true)
            // MainScope dispatches on the main thread, so the animation block runs after this
            // callback returns rather than inside it.
            MainScope().launch(block = ScrollToBottomAnimation(owner))
        }
    }
}
