/*
 * Turns a successful country service list response into provider rows and hands them to the
 * fragment's payments adapter. It runs as a function object that takes the response. The
 * fragment's providerItems list is shared state: each accepted response clears and refills it, and
 * the list is then passed to the adapter.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import models.ProviderItem
import qa.ooredoo.omm.data.model.responsemodel.CountryServiceListResponse
import qa.ooredoo.omm.data.model.responsemodel.TFServices

/**
 * Fills the provider list of the fragment from the country service list response
 */
class CountryServiceListCallback(private val fragment: InternationalPaymentListFragment) :
    (CountryServiceListResponse) -> Unit {
    override fun invoke(responseModel: CountryServiceListResponse) {
        // A response is used only when its status code is "0" and the view is resumed. Otherwise
        // the current list and adapter stay as they are.
        if (responseModel.status.code == "0" && fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
        ) {
            fragment.providerItems.clear()
            // Each tf2Services entry is cast to TFServices, so an entry of another type throws
            // ClassCastException partway through filling the list.
            responseModel.tf2Services.indices.forEach { i ->
                fragment.providerItems.add(
                    ProviderItem(
                        (responseModel.tf2Services[i] as TFServices).serviceName,
                        (responseModel.tf2Services[i] as TFServices).countryName,
                        (responseModel.tf2Services[i] as TFServices).serviceId,
                        (responseModel.tf2Services[i] as TFServices).currencyCode,
                        (responseModel.tf2Services[i] as TFServices).countryCode,
                        serviceType = (responseModel.tf2Services[i] as TFServices).serviceType
                    )
                )
            }
            // Throws if paymentsAdapter is null.
            fragment.paymentsAdapter!!.setItems(fragment.providerItems)
        }
    }
}
