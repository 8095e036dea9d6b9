/*
 * Handles the Karwa card amount button. It logs a click event, normalises the typed amount into
 * fragment.paymentData, and checks it against the card's min and max. It then either shows a range
 * error on the amount field or starts the bill payment through PaymentViewModel2.payBill. The
 * fragment's viewModel and binding are cast to concrete types, so any other type fails with
 * ClassCastException.
 */
package qa.ooredoo.omm.ui.payments

import androidx.fragment.app.FragmentTransaction
import app.databinding.FragmentPaymentEnterAmountBinding
import qa.ooredoo.omm.R

/**
 * Action run on the amount button click
 */
class KarwaAmountClickAction(
    private val fragment: KarwaCardEnterAmountFragment,
    private val fragmentTransaction: FragmentTransaction
) :
    () -> Unit {
    /**
     * Commas are removed, and a "0" is prefixed when the text has a dot. For example ".5" becomes
     * "0.5", and "1,200.50" becomes "01200.50", which still parses as 1200.5.
     */
    override fun invoke() {
        (fragment.viewModel as PaymentViewModel2).logEvent("click", "btn_payments_amount_click", fragment.getAnalyticsKey(""))
        ((fragment.binding as FragmentPaymentEnterAmountBinding).etAmount.text.toString()).let { amountString ->
            fragment.paymentData.setBillAmount(if (amountString.contains(".")) {
                "0${amountString.replace(",", "")}"
            } else {
                ((fragment.binding as FragmentPaymentEnterAmountBinding).etAmount.text.toString()).replace(",", "")
            })
        };
        if (fragment.paymentData.billAmount.toDouble() > fragment.paymentData.smartCardMaxAmount.toDouble() || fragment.paymentData.billAmount.toDouble() < fragment.paymentData.smartCardMinAmount.toDouble()) {
            (fragment.binding as FragmentPaymentEnterAmountBinding).tilAmount.error =
                String.format(
                    fragment.getString(
                        R.string.karwa_error
                    ), fragment.paymentData.smartCardMinAmount, fragment.paymentData.smartCardMaxAmount
                )
        } else {
            (fragment.viewModel as PaymentViewModel2).payBill(
                fragment.requireActivity(),
                fragment.paymentData.merchantId,
                fragment.paymentData.cardNumber ?:"",
                fragment.paymentData.getBillAmount(),
                "",
                fragment.paymentData,
                fragmentTransaction,
                true
            )
        }
    }


}
