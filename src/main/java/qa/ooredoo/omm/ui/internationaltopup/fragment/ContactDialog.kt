package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import qa.ooredoo.omm.R

/**
 * Shown by the international top-up number screen when the contacts cannot be searched in place:
 * tells why the contacts are asked for, and asks for them.
 */
class ContactDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.txt_prominent_disclosure_title_contacts)
            .setMessage(R.string.txt_prominent_disclosure_desc_contacts)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                PermissionUtil.requestContactsPermission(requireActivity())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
