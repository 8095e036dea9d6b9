package qa.ooredoo.omm.ui.payments

/** The live-data initializers the Shahry bill view model creates its state holders with. */
object ExchangeHouseConstants {
    @JvmField val IS_LOADING_INITIALIZER = LiveDataFactory(3)
    @JvmField val IS_ERROR_INITIALIZER = LiveDataFactory(4)
    @JvmField val IS_SUBMITTING_INITIALIZER = LiveDataFactory(5)
    @JvmField val IS_REVIEW_ENABLED_INITIALIZER = LiveDataFactory(6)
    @JvmField val EXTRA_LIVE_DATA_INITIALIZER = LiveDataFactory(7)
    @JvmField val IS_SUCCESS_INITIALIZER = LiveDataFactory(8)
}
