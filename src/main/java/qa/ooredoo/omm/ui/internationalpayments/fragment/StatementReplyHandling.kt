package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.content.Context
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.VerifyStatementInquiryResponse
import qa.ooredoo.omm.data.remote.Resource

// The product screen's statement reply (IntlPaymentsProductFragment): a Resource whose success runs
// the screen's block and whose failure shows its message.

fun <T> Resource<T>.handleLoginLiveDataResponse(context: Context, onSuccess: () -> Unit) {
    when (this) {
        is Resource.Success -> onSuccess()
        is Resource.Error -> CommonUtils.showToast(context, message.orEmpty())
    }
}

fun <T> Resource<T>.responseToSuccess(): T? = (this as? Resource.Success)?.data

/** The statement reply's text the product screen shows: the reply's status message. */
val VerifyStatementInquiryResponse.details: String? get() = status.value
