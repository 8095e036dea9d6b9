package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import models.ProviderItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

/**
 * A service picked in the international payment list (the list's kind 0 of the merged position-click
 * listener PaymentsListItemListener): the payment takes the service and its country (the id and type the
 * operator list asks and shows, the country code and currency the amount step reads), and the operator list
 * replaces the service list on the back stack, as the activity's steps move on.
 */
class InternationalServiceClickListener(
    private val fragment: InternationalPaymentListFragment,
    private val transaction: FragmentTransaction
) : OnPositionClickListener {
    override fun onPositionClick(view: View?, position: Int) {
        val service = fragment.providerItems[position] as ProviderItem
        fragment.billData.serviceId = service.serviceId
        fragment.billData.serviceName = service.serviceName
        fragment.billData.serviceType = service.serviceType
        fragment.billData.countrycode = service.countryCode
        fragment.billData.countryCurency = service.currencyCode
        transaction.replace(R.id.local_transfer_container, InternationalProviderListFragment().apply {
            arguments = Bundle().apply { putSerializable("shahryBillData", fragment.billData) }
        })
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
