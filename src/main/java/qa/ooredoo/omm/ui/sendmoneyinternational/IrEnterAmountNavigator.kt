/*
 * Opens IrEnterAmountFragment from the review screen and passes the recipient data on to it. It
 * first resets two CommonUtils globals. It then picks the container and the selectFragment
 * argument from the review fragment's own selectFragment value. It commits on the given
 * transaction only while the review fragment's view is resumed.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.R

class IrEnterAmountNavigator(
    private val fragment: IrReviewTransfertFragment,
    private val fragmentTransaction: FragmentTransaction
) : () -> Unit {
    override fun invoke() {
        CommonUtils.enabledFlag = true
        CommonUtils.selectFragmentValue = PromoConstants.selectFragmentDefault
        // A value of "fx_rate" targets fx_rate_fragment and forwards that same tag, while any
        // other value targets myFragment with the default tag.
        if (fragment.selectFragment == "fx_rate") {
            // When the view is not resumed, nothing is committed, but the global flags have
            // already been reset.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragmentTransaction.replace(R.id.fx_rate_fragment, IrEnterAmountFragment().apply {
                    arguments = bundleOf("selectFragment" to "fx_rate", "recipientData" to fragment.recipientData)
                }, null)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        } else {
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragmentTransaction.replace(R.id.myFragment, IrEnterAmountFragment().apply {
                    arguments = bundleOf("selectFragment" to PromoConstants.selectFragmentDefault, "recipientData" to fragment.recipientData)
                }, null)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }
    }
}
