/*
 * On each edit of the QID field, clears any error left by an earlier submit and redraws the input
 * before the length check sets the submit button's state.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.util.CommonUtils

class QidInputChangedHandler(
    private val fragment: InviteFriendsQidFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.binding.phoneLayout.error = null
        fragment.binding.phoneInput.postInvalidate()
        // Submit is enabled only for an 11-character QID
        CommonUtils.setButtonEnabledState(
            fragment.binding.btnSubmitQid,
            text.length == 11
        )
    }
}
