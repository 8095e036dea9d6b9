package helpers

import app.topup.TopUpStateHolder

/** Phone numbers as the international top-up sends them. */
object MsisdnUtils {
    /**
     * The recipient's number with the dialling code of its country in front (as the remittance
     * reply's pre-authorisation joins them): the code is the one picked with the top-up's country;
     * a number of another country, or one already carrying the code, is returned as it is.
     */
    fun format(msisdn: String, countryName: String): String {
        val state = TopUpStateHolder.ituModel
        val code = if (countryName == state.countryName) state.isdCode else ""
        return if (code.isEmpty() || msisdn.startsWith(code)) msisdn else code + msisdn
    }
}
