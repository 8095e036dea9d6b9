package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.valtetec.ValteTecSession
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

/**
 * A pending sub-wallet request picked in the approval list (the list's kind of the merged
 * position-click listener, PaymentsListItemListener kind 3): the row's position is kept in the
 * flow's model, where ValteTecApprovalDetailsFragment reads it back, and the details step replaces
 * the list the way the approval steps move on (ValteTecApproveLambda, the activity's back steps).
 */
class PendingRequestClickListener(private val transaction: FragmentTransaction) : OnPositionClickListener {
    override fun onPositionClick(view: View?, position: Int) {
        ValteTecSession.valteTecModel.apply {
            selectWallet(position)
            // The picked request is the one the details, the QID checks and the answer name.
            pendinSubWalletsList?.getOrNull(position)?.let {
                requestId = it.requestId
                customerId = it.customerId
                msisdn = it.mobileNumber
                qid = it.valteTecQid
                firstName = it.swFirstName
                relationship = it.relation
            }
        }
        transaction.replace(
            R.id.valteTecContainer,
            ValteTecApprovalDetailsFragment().apply { arguments = Bundle() }
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
