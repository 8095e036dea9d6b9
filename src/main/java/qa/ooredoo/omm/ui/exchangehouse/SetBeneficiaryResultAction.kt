/*
 * Ends the add UPI beneficiary screen with RESULT_OK, returning the entered UPI id, the registered
 * name and the screen's fnameLnameList as intent extras.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.app.Activity
import android.content.Intent
import app.databinding.AddBeneficiaryUpiBinding

class SetBeneficiaryResultAction(
    private val activity: AddBeneficiaryUPIiDActivity
) : () -> Unit {

    override fun invoke() {         // Create an intent to pass result back to the calling activity
        val resultIntent = Intent().apply {
            putExtra(
                "BENEFICIARY_UPI_ID",
                (activity.binding as AddBeneficiaryUpiBinding).upiIdInput.text.toString()
            )
            putExtra(
                "REGISTERED_NAME",
                (activity.binding as AddBeneficiaryUpiBinding).registeredNameInput.text.toString()
            )
            putExtra("FNAME_LNAME_LIST", activity.fnameLnameList)
        }
        // setResult has to come before finish so the calling activity receives these extras.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
