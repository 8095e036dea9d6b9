/*
 * Handles the response to a mobile number submission and acts only while the fragment's view is
 * resumed, so replies that arrive in any other state are dropped. Status "0" moves the flow to the
 * OTP screen. "10426" marks the session expired and relaunches MainActivity. Any other code
 * becomes a red-bar API error on the view model.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.databinding.InviteFriendsToolbarBinding
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils

class MobileNumberResponseHandler(
    private val fragment: InviteFriendsMobileNumberFragment,
    private val viewModel: InviteFriendsViewModel
) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        // Reading viewLifecycleOwner throws when the fragment has no view, so this handler must
        // not run after the view is destroyed.
        if (fragment.viewLifecycleOwner.lifecycle.currentState
            == Lifecycle.State.RESUMED
        ) {
            when (response.status.code) {
                "0" -> {
                    // These casts assume the host is InviteFriendsActivity and its binding is
                    // InviteFriendsToolbarBinding; any other host throws ClassCastException.
                    val activity = fragment.requireActivity() as InviteFriendsActivity
                    val n =
                        fragment.binding.inputEditText.text.toString().trim()
                    (activity.viewModel as InviteFriendsViewModel).toolbarTitle.setValue(
                        activity.getString(R.string.code_sent_to_msg_header)
                    )
                    val vClose = activity.binding as InviteFriendsToolbarBinding
                    val toggle =
                        ResourcesCompat.getDrawable(
                            activity.resources,
                            R.drawable.ic_close_blue_darker,
                            null
                        )
                    vClose.toolbar.navigationIcon = toggle
                    // The OTP fragment receives the trimmed input under "msisdn", the same key the
                    // QID sheet reads its number from.
                    val countryToolbarFragment = InviteFriendsOTPFragment()
                    val b = Bundle()
                    b.putString("msisdn", n)
                    countryToolbarFragment.arguments = b
                    activity.replaceFragment(countryToolbarFragment)
                }
                "10426" -> {
                    CommonUtils.isSessionExpired = true
                    ResponseUtils.launchActivity(fragment.requireActivity(), MainActivity::class.java)
                }
                else -> viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
