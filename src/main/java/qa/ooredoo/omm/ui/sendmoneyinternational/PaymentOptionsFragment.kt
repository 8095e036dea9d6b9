package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.compat.IntentExtras
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment

/**
 * The payment-options step of a saved recipient whose details reply asks for another step
 * (FeedbackHelper.openPaymentOptions from the select-recipient screen; arguments "selectFragment",
 * "recipientData" and "addedRecipientCount"): shows the recipient and its delivery option, and
 * goes on to the recipient's information form as the screen's edit action does (the IR form for
 * pi type 76, the exchange-house form otherwise).
 */
class PaymentOptionsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val selectFragment = args.getString("selectFragment") ?: ""
        val recipientData = IntentExtras.getParcelable(args, "recipientData", CapturedRecipientInfo::class.java)
            ?: CapturedRecipientInfo()
        view.findViewById<TextView>(R.id.payment_options_recipient).text =
            listOf("${recipientData.fName} ${recipientData.lName}".trim(), recipientData.deliveryOptionDesc)
                .filter { it.isNotEmpty() }.joinToString("\n")
        view.findViewById<Button>(R.id.payment_options_continue).setOnClickListener {
            CommonUtils.enabledFlag = true
            val form = if (recipientData.piType == "76") IRWhoIsRecipientFragmentNew() else OtherExchangeHouseRecipientInformationFragment()
            form.arguments = Bundle().apply {
                putParcelable("recipientData", recipientData)
                putString("selectFragment", selectFragment)
            }
            parentFragmentManager.beginTransaction()
                .replace(if (selectFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment, form, null)
                .addToBackStack(null)
                .commit()
        }
    }
}
