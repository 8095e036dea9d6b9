/*
 * Runs as a no-argument callback for ReviewTransferFragment that opens EnterAmountFragment with
 * the recipient details. Bank transfer types go into the local transfer container through
 * FeedbackHelper. Any other type replaces the wallet container directly, adds the step to the back
 * stack and commits the captured transaction.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils
import app.util.FeedbackHelper
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R

internal class ReviewTransferAmountLambda(
    transaction: FragmentTransaction,
    private val owner: ReviewTransferFragment
) : Lambda<Unit>(0), Function0<Unit> {
    private val fragmentTransaction: FragmentTransaction = transaction
    override fun invoke() {
        // Set on every run, whichever branch follows.
        CommonUtils.enabledFlag = true
        if (CommonUtils.transferType == "QNB_ACCOUNT" || CommonUtils.transferType == "QNB_MOBILE" || CommonUtils.transferType ==
            "OTHER_BANKS"
        ) {
            FeedbackHelper.replaceFragment(
                fragmentTransaction,
                R.id.local_transfer_container,
                EnterAmountFragment(),
                owner.getRecipientInfo()
            )
        } else {
            val transaction = fragmentTransaction
            val fragment = EnterAmountFragment()
            val recipientData = owner.getRecipientInfo()
            val navigationSource = owner.navigatedFrom
            val p2pForServiceEnabled = owner.p2pForServiceEnabled
            val bundle = Bundle()
            bundle.putParcelable("recipientData", recipientData)
            // With an empty navigatedFrom, the bundle carries only recipientData, and
            // p2pForServiceEnabled is not passed either.
            if (navigationSource.length > 0) {
                bundle.putString("navigatedFrom", navigationSource)
                bundle.putBoolean("p2pForServiceEnabled", p2pForServiceEnabled)
            }
            fragment.arguments = bundle
            transaction.replace(R.id.fragment_container_wallet, fragment, null)
            transaction.addToBackStack(null)
            // A FragmentTransaction can be committed only once, so this branch must run at most
            // once per captured transaction.
            transaction.commit()
        }
        return Unit
    }
}
