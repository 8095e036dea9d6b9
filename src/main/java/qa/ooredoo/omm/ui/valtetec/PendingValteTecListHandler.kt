/*
 * Receives the list of pending-approval requests. While the fragment is resumed, it shows a footer
 * with the pending count, stores the list in the view model and reloads the login customer id. An
 * empty list hides the footer.
 */
package qa.ooredoo.omm.ui.valtetec

import android.view.View
import androidx.lifecycle.Lifecycle
import app.databinding.ListFabBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests

class PendingValteTecListHandler(private val mFragment: ValteTecListFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val pendingApprovalSubWallets = value as List<*>
        // In any other lifecycle state nothing happens at all, and the view model is not updated
        // either.
        if (mFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // For example, 3 pending requests put 3 into the formatted footer text. The value must
            // be an ArrayList for the cast below to succeed.
            if (pendingApprovalSubWallets.isNotEmpty()) {
                (mFragment.binding as ListFabBinding).footerView.visibility = View.VISIBLE
                (mFragment.binding as ListFabBinding).footerView.text = String.format(
                    mFragment.resources.getString(R.string.txt_pending_valtetec_list),
                    pendingApprovalSubWallets.size
                )
                (mFragment.viewModel as ValteTecViewModel).setPendingSubWallets(
                    pendingApprovalSubWallets as ArrayList<ValteTecRequests>
                )
                (mFragment.viewModel as ValteTecViewModel).loadLoginCustomerId()
            }else (mFragment.binding as ListFabBinding).footerView.visibility = View.GONE
        }
    }
}
