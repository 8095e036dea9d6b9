package qa.ooredoo.omm.ui.giftvouchers.fragment

import qa.ooredoo.omm.data.model.responsemodel.GetGiftVouchersCountriesResponse

/** Values the gift-voucher sheets read under this name (the product tab, the country sheet). */
object CommonConstants {
    /**
     * The two wallets a gift-voucher purchase is paid from (a priced product, a free one). No file
     * tells their values, so they stay unset.
     */
    val APP_WALLETS: Array<String?> = arrayOfNulls(2)

    /** The outcomes of a reply that a sheet observes. */
    object StateResult {
        const val SUCCESS = "SUCCESS"
        const val ERROR = "ERROR"
    }
}

/** The countries reply read as a state: SUCCESS for status code "0", the code its handler posts on. */
val GetGiftVouchersCountriesResponse.result: String
    get() = if (status.code == "0") CommonConstants.StateResult.SUCCESS else CommonConstants.StateResult.ERROR
