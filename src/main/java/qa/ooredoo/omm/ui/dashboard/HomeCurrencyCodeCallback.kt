package qa.ooredoo.omm.ui.dashboard

/*
 * Stores the received country code on [HomeFragment], falling back to "QAT" when it is empty.
 */
class HomeCurrencyCodeCallback(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(code: String) {
        // Only an empty string falls back; a whitespace-only code is stored unchanged.
        fragment.countryCode = if (code.isNotEmpty()) code else "QAT"
    }
}
