package qa.ooredoo.omm.ui.login

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import qa.ooredoo.omm.R

/**
 * The login screen's "need help" sheet, written from its callers (the help button and text): how to
 * reach customer care when signing in fails, with the number as a link that dials it.
 */
class LoginOptionsBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            val padding = resources.getDimensionPixelSize(R.dimen.login_sheet_padding)
            setPadding(padding, padding, padding, padding)
            text = getString(R.string.txt_login_help, CommonUtils.getCcNumber())
            Linkify.addLinks(this, Linkify.PHONE_NUMBERS)
        }
}
