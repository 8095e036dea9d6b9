package qa.ooredoo.omm.ui.localtransfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import qa.ooredoo.omm.R
import app.navigation.Screens

/*
 * The openers and sheets the local recipient screen calls, written from its calls.
 */

/** Intents for the screens the recipient screen moves on to. */
object IntentCaller {
    /** The local-transfer flow, which goes straight to the amount step for the recipient in its extras. */
    fun initTransferAmount(context: Context): Intent = Intent(context, LocalTransferActivity::class.java)

    /** The saved-recipients screen. */
    fun initRecipientManagement(context: Context): Intent = Screens.intent(context, "qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity")
}

/** The last click that opened a flow (1: a recipient was added and its transfer opened). */
object MyClickEvents {
    var eventId: Int = 0
}

/** The confirmation and result sheets of the recipient screen. */
object BottomSheetDialogFragmentCaller {
    /**
     * The saved recipient's sheet: delete ([onDelete], which asks again before it deletes) or edit all its
     * details ([onConfirm] unlocks the form).
     */
    fun showDeleteRecipientBottomSheet(activity: Activity, onDelete: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setPositiveButton(R.string.delete) { dialog, _ -> dialog.dismiss(); onDelete() }
            .setNeutralButton(R.string.txt_edit) { dialog, _ -> dialog.dismiss(); onConfirm() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Offers to pick the recipient's number from the contacts; [fragment] writes the picked number into its account
     * field ([forAccount]: the account field asks) or its contact-number field.
     */
    fun showSelectContactBSDialog(fragment: WhoIsRecipientFragment, forAccount: Boolean) {
        val pick = Intent(Intent.ACTION_PICK).setType(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
        if (pick.resolveActivity(fragment.requireActivity().packageManager) == null) return
        fragment.contactField = if (forAccount) fragment.binding.edtTextAccountNumberValue else fragment.binding.edtTextContactNumberValue
        fragment.contactPicker.launch(pick)
    }

    /** Tells that the recipient was added. */
    fun showSuccessBSDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.txt_benf_added_plain)
            .setPositiveButton(R.string.okay_gotit) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
