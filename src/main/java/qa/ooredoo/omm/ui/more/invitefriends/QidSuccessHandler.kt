/*
 * Reacts to wallet creation on the QID screen. For a non-null response it shows the referral-added
 * text as a green snackbar over the activity content. It then posts InviteQidRunnable with action
 * 1 to the main looper, which finishes the activity 5000 ms later. A null value does nothing.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.os.Handler
import android.os.Looper
import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CreateMiniWalletCustomerResponse
import app.util.FeedbackHelper

class QidSuccessHandler(
    private val fragment: InviteFriendsQidFragment
) : (CreateMiniWalletCustomerResponse?) -> Unit {
    override fun invoke(it: CreateMiniWalletCustomerResponse?) {
        if (it != null) {
            FeedbackHelper.showUiError(
                fragment.requireActivity().findViewById<View>(android.R.id.content),
                UiErrorModel(fragment.getString(R.string.referral_added_success), SnackbarType.GREEN_BAR)
            )
            Handler(Looper.getMainLooper()).postDelayed(
                InviteQidRunnable(fragment, 1),
                5000
            )
        }
    }
}
