/*
 * Navigates from the transfer-method screen to a recipient-details screen when recipient info
 * arrives. Nothing happens unless the fragment's view is resumed. In that case it clears
 * CommonUtils.enabledFlag and chooses the container and selectFragment tag from the fragment's
 * selectFragment. For non-null info, it replaces the container with one of two fragments, chosen
 * by piType, and adds the change to the back stack. Both fragments get the same selectFragment and
 * recipientData arguments.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment

class TransferMethodSelectionHandler(
    private val fragment: TransferMethodFragment
) : (CapturedRecipientInfo?) -> Unit {
    override fun invoke(value: CapturedRecipientInfo?) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            CommonUtils.enabledFlag = false
            val fragmentTag: String
            val containerId: Int
            // When selectFragment is "fx_rate", the tag stays "fx_rate" and the container is
            // fx_rate_fragment; otherwise the default tag goes with myFragment.
            if (fragment.selectFragment == "fx_rate") {
                fragmentTag = fragment.selectFragment
                containerId = R.id.fx_rate_fragment
            } else {
                fragmentTag = PromoConstants.selectFragmentDefault
                containerId = R.id.myFragment
            }
            // A null value still leaves enabledFlag cleared, but it opens no screen.
            if (value != null) {
                // A piType of "76" opens IRWhoIsRecipientFragmentNew, and any other piType,
                // including null, opens OtherExchangeHouseRecipientInformationFragment.
                if (value.piType == "76") {
                    val tx = fragment.requireActivity().supportFragmentManager.beginTransaction()
                    val newFragment = IRWhoIsRecipientFragmentNew()
                    val args = Bundle()
                    args.putString("selectFragment", fragmentTag)
                    args.putParcelable("recipientData", value)
                    newFragment.arguments = args
                    tx.replace(containerId, newFragment, null)
                    tx.addToBackStack(null)
                    tx.commit()
                } else {
                    val tx = fragment.requireActivity().supportFragmentManager.beginTransaction()
                    val newFragment = OtherExchangeHouseRecipientInformationFragment()
                    val args = Bundle()
                    args.putString("selectFragment", fragmentTag)
                    args.putParcelable("recipientData", value)
                    newFragment.arguments = args
                    tx.replace(containerId, newFragment, null)
                    tx.addToBackStack(null)
                    tx.commit()
                }
            }
        }
    }
}
