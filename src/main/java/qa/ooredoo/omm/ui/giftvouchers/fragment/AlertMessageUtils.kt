package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import qa.ooredoo.omm.R

/** The notices the gift-voucher home sheet shows. */
object AlertMessageUtils {

    /** A notice that the service was accepted: [title], [memberWithNoUnit] under it, and Done. */
    fun showServiceAccepted(
        activityContext: Context,
        title: String,
        memberWithNoUnit: String,
        doneCallback: () -> Unit
    ) {
        AlertDialog.Builder(activityContext)
            .setTitle(title)
            .setMessage(memberWithNoUnit)
            .setCancelable(false)
            .setPositiveButton(R.string.txt_done) { _, _ -> doneCallback() }
            .show()
    }
}
