package qa.ooredoo.omm.ui.sendmoneyinternational

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.util.CommonUtils
import qa.ooredoo.omm.R

/**
 * The dialog a transfer-method tap shows when the wallet may not send abroad (ViewActionDispatcher
 * 10, 11): the no-access message with the call-centre number, closed by its button.
 */
class RestrictionDialogHelper {
    fun showRestrictionDialog(activity: Activity, isCancelable: Boolean) {
        AlertDialog.Builder(activity)
            .setMessage(CommonUtils.replaceCcNumberPlaceholder(activity.getString(R.string.err_msg_noaccess)))
            .setPositiveButton(R.string.ok, null)
            .setCancelable(isCancelable)
            .show()
    }
}
