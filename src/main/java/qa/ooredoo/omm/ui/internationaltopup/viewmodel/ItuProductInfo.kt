package qa.ooredoo.omm.ui.internationaltopup.viewmodel

/**
 * The product info of a recipient's number as the international top-up home reads it: whether a
 * product list is shown, and the retailer, dealer and denomination the flow goes on with.
 */
data class ItuProductInfo(
    val showProductList: Boolean = false,
    val retailerId: String = "",
    val dealerId: String = "",
    val dealerType: String = "",
    val denomination: String = ""
)
