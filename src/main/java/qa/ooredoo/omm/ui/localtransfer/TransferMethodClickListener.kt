package qa.ooredoo.omm.ui.localtransfer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import app.util.ViewPositionListener
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode

/**
 * A tap on a row of the transfer-method sheet (the select-bank screen's kind of the merged
 * internationalpayments DispatchingListener, its case 3): row 0 adds an account recipient, any
 * other row a mobile-number recipient; the sheet closes and, while the view is resumed, the
 * recipient form opens with the screen's empty request.
 */
class TransferMethodClickListener(private val fragment: SelectBankFragment) : ViewPositionListener {
    override fun onPositionSelected(view: View, position: Int) {
        val isAccount = position == 0
        CommonUtils.accountType = if (isAccount) "QNB_ACCOUNT" else "QNB_MOBILE"
        fragment.mBottomSheetDialog.dismiss()
        val recipient = fragment.emptyRequest
        recipient.isMobile = !isAccount
        recipient.mode = RecipientMode.ADD
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val activity = fragment.activity as LocalTransferActivity
            val recipientFragment = WhoIsRecipientFragment()
            recipientFragment.arguments = Bundle().apply { putParcelable("recipientData", fragment.emptyRequest) }
            activity.replaceFragment(recipientFragment)
        }
    }
}
