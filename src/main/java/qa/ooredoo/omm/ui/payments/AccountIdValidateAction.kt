package qa.ooredoo.omm.ui.payments

import app.databinding.InputFormBinding

/**
 * The account-id screen's Continue: keeps the entered account id as the payment's card number (the
 * first field's value, as the details screen's submit keeps it) and asks the operator's products;
 * their reply reaches RemittanceResponseHandler on remittanceLiveData, which opens the amount list.
 */
class AccountIdValidateAction(private val fragment: InternationalAccountIdFragment) : () -> Unit {
    override fun invoke() {
        val accountId = (fragment.binding as InputFormBinding).edtKarwaCardNumber.text.toString()
        fragment.paymentData.setCardNumber(accountId)
        (fragment.viewModel as PaymentViewModel).loadInternationalProducts(fragment.paymentData.getOperatorId(), false)
    }
}
