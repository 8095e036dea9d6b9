package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

/**
 * An operator picked in the international provider list (the list's kind 1 of the merged position-click
 * listener PaymentsListItemListener), as the international payments flow's operator tap does
 * (DispatchingListener kind 1): the payment takes the operator, its flags, fields, field label and pattern;
 * an operator with neither monthly contributions nor a PRN goes straight to the details step, the others
 * ask its products first, whose reply RemittanceProductsHandler follows on remittanceLiveData.
 */
class InternationalProviderClickListener(
    private val fragment: InternationalProviderListFragment,
    private val transaction: FragmentTransaction
) : OnPositionClickListener {
    override fun onPositionClick(view: View?, position: Int) {
        val provider = fragment.remittanceResponse!!.selectBeanList!![position]
        val paymentData = fragment.paymentData
        paymentData.operatorId = provider.id
        paymentData.operatorName = provider.name
        paymentData.multiVariableProductsOpe = provider.multiVariableProductsOpe ?: false
        paymentData.prn = provider.prn ?: false
        if (!paymentData.multiVariableProductsOpe && !paymentData.prn) {
            paymentData.regex = provider.spareValue1 ?: ""
            paymentData.fieldLabel = provider.spareValue ?: ""
            paymentData.fieldList = provider.fieldList
            paymentData.fieldData = HashMap()
            paymentData.fieldKeys = ""
            transaction.replace(R.id.local_transfer_container, InternationalPaymentDetailsFragment().apply {
                arguments = Bundle().apply { putSerializable("shahryBillData", paymentData) }
            })
            transaction.addToBackStack(null)
            transaction.commit()
            return
        }
        (fragment.viewModel as PaymentViewModel).loadInternationalProducts(provider.id, false)
    }
}
