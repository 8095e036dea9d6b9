package qa.ooredoo.omm.ui.virtualcard

import app.network.ApiRequestType

/** The request the card sheet asks the card's details with (fetchVC: number, CVV, expiry). */
object VirtualCardConstant {
    val GET_PAYEE_INFO = ApiRequestType.FETCHVC
}
