/*
 * Applies the Hala top-up limits response. The progress bar is hidden first for any input. On
 * status "0" the grouped minimum goes to minState and the maximum to amountState, with null limits
 * shown as "0". Other codes raise a red-bar error.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.HalaTopUpMinMaxResponse
import app.util.CommonUtils

internal class HalaMinMaxHandler(
 private val viewModel : SchedulePayViewModel)
  : Lambda<Unit>(1), Function1<Any,Unit>
 {
  override fun invoke(p1: Any){
   viewModel.showProgressBar(false, false)
   if (p1 is HalaTopUpMinMaxResponse) {
    p1.status.code.let{
     if (it == "0") {
      viewModel.minState.setValue(CommonUtils.formatAmountWithGrouping(p1.halaMinAmount  ?: "0"))
      viewModel.amountState.setValue(CommonUtils.formatAmountWithGrouping(p1.halaMaxAmount  ?: "0"))
     } else {
      viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
     }
    }
   }
  }



 }
