package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.compat.getParcelableCompat
import qa.ooredoo.omm.R

/**
 * The recipient's bank details of an international transfer, as the review's bank-detail edit opens
 * them with the transfer's "recipientData": the bank, its branch and the account.
 */
class IrRecipientWithRiyadhBankFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ir_recipient_bank, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recipient = arguments?.getParcelableCompat("recipientData", CapturedRecipientInfo::class.java) ?: return
        view.findViewById<TextView>(R.id.tv_bank_name).text = recipient.bankName
        view.findViewById<TextView>(R.id.tv_bank_branch).text = recipient.bankBranchName
        view.findViewById<TextView>(R.id.tv_account_number).text = recipient.accountNumber
    }
}
