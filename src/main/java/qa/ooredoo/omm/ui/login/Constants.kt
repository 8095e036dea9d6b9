package qa.ooredoo.omm.ui.login

/** The extra names the login screens pass to each other, written from their callers. */
object Constants {
    const val msisdn = "msisdn"
    const val countryCode = "countryCode"
    const val countryName = "countryName"
    const val isdCode = "isdCode"
    /** The forgotmpin extra's value when the OTP screen is opened to reset a forgotten MPIN. */
    const val forgot = "forgot"
}
