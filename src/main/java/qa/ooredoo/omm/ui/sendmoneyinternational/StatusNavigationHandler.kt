/*
 * Navigates on from AdditionalInformationFragment once a Status arrives. Code "14134" sets the
 * dashboard-redirect flag and restarts at MainActivity. Any other code puts an EnterAmountFragment
 * in the local transfer container, and passes it the recipient data and the status code and
 * message.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.Status
import qa.ooredoo.omm.ui.common.EnterAmountFragment
import qa.ooredoo.omm.ui.dashboard.MainActivity

class StatusNavigationHandler(
    private val fragment: AdditionalInformationFragment,
    private val fragmentTransaction: FragmentTransaction
) : Function1<Status, Unit> {

    override fun invoke(status: Status) {
        // Acts only while the fragment's view is resumed, so a status that arrives later neither
        // starts an activity nor commits the transaction.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

            if (status.code == "14134") {
                CommonUtils.dashboardRedirect = true
                fragment.requireActivity().apply {
                    startActivity(Intent(this, MainActivity::class.java))
                    // finishAffinity also closes the activities below this one in the task, so
                    // Back cannot return to the transfer flow.
                    finishAffinity()
                }
            } else {
                fragmentTransaction.replace(
                    R.id.local_transfer_container,
                    EnterAmountFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("recipientData", fragment.recipientData)
                            putSerializable("PreAuthCode", status.code)
                            putSerializable("PreAuthMsg", status.value)
                        }
                    },
                    null
                )
                // Adding to the back stack lets Back return to the additional-information screen.
                fragmentTransaction.addToBackStack(null)
                (fragmentTransaction as FragmentTransaction).commit()
            }
        }
    }
}
