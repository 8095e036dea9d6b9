/*
 * Shows a tooltip on the profile edit screen's limit icon, with the upgrade description filled in
 * from the current daily and monthly limits held in AppState.ekycUiData.
 */
package qa.ooredoo.omm.ui.viewprofile

import android.widget.ImageView
import app.databinding.ProfileEditBinding
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.AppState
import app.util.TooltipAndScanHelper

class LimitTooltipAction(private val activity: ViewProfileActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val helper: TooltipAndScanHelper = TooltipAndScanHelper(activity)
        if (!helper.isShowing()) {
            val res: String = activity.getString(R.string.txt_upgrade_full_wallet_desc)
            val ekycData = AppState.ekycUiData
            // The resource string is used as a format pattern, with dailyLimit as the first
            // argument and monthlyLimit as the second.
            val message = String.format(res, ekycData.dailyLimit, ekycData.monthlyLimit)
            val anchor: ImageView = (activity.binding as ProfileEditBinding).ivLimitTooltip
            TooltipAndScanHelper.showTooltip(helper, anchor, content = message)
        }
    }
}
