package qa.ooredoo.omm.data.model.responsemodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType

/**
 * A reply as the gift-voucher home sheet's observers read it (KotlinUtils.handleResources): its
 * error, null when the reply succeeded, and the message to show for it.
 */
interface ReplyResource {
    val apiError: ApiErrorModel?
    val message: String? get() = apiError?.message
}

/** A reply's status as an error: none for status code "0", else the code with the status text. */
fun Status?.toApiError(): ApiErrorModel? =
    if (this?.code == "0") null else ApiErrorModel(this?.value, this?.code, SnackbarType.RED_BAR)
