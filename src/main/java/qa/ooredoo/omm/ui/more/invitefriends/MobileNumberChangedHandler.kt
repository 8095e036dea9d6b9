/*
 * Reacts to each change of the typed mobile number. It clears the error text, enables submit from
 * 8 characters up and disables it below that. A lone "0" is wiped, so typing "0" first leaves the
 * field empty. Null is ignored.
 */
package qa.ooredoo.omm.ui.more.invitefriends

class MobileNumberChangedHandler(
    private val fragment: InviteFriendsMobileNumberFragment,
    private val viewModel: InviteFriendsViewModel,
) : (String?) -> Unit {
    override fun invoke(number: String?) {
        if (number != null) {
            viewModel.mobileNumberErrorData.value = ""
            if (number.length >= 8) {
                fragment.setSubmitEnabled(true)
            } else {
                fragment.setSubmitEnabled(false)
                if (number.length == 1) {
                    if (number == "0") {
                        viewModel.mobileNumberData.value = ""
                    }
                }
            }
        }
    }
}
