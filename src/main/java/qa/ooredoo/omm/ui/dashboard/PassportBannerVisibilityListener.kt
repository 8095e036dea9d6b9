/*
 * Callback that shows or hides the passport banner from a Boolean argument. When the banner is
 * shown at eKYC step 7, its text becomes the passport-to-QID update message.
 */
package qa.ooredoo.omm.ui.dashboard

import androidx.core.view.isVisible
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.R

internal class PassportBannerVisibilityListener(private val fragment : HomeFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Boolean
        fragment.binding.contentView.passportBanner.isVisible = p1
        if (p1) {
            // At any other step the banner keeps the text it already had.
            when (AppState.ekycUiData.step){
                7 -> {
                    fragment.binding.contentView.passportBanner.text =
                        fragment.getString(R.string.txt_update_passport_to_qid)
                }
            }
        }
    }
}
