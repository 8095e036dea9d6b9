/*
 * Passes the response's tf2Services to the category adapter. If the adapter is null, the response
 * is dropped.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.data.model.responsemodel.CountryServiceListResponse

class ServicesListHandler(
    private val fragment: IntlPaymentsCategoryFragment
) : Function1<CountryServiceListResponse, Unit> {
    override fun invoke(response: CountryServiceListResponse) {
        fragment.categoryAdapter?.setItems(response.tf2Services)
    }
}
