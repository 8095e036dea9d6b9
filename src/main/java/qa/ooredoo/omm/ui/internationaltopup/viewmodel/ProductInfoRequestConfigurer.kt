/*
 * Turns a product-info reply into the shared top-up state and starts the next request. The use
 * case invokes it with its callbacks object, and it fills in onSuccess, onError and onCancel. A
 * success with a VARIABLE top-up type keeps the operator and currency, then goes on to
 * fetchOpenRangeAmount. Any other type is a fixed product: its price and details are written to
 * TopUpStateHolder.ituModel, and requestPreAuth then reads them back. Both the success and the
 * error callbacks first hide the progress bar.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import app.topup.TopUpStateHolder
import strings.StringUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetProductInfoByProductIdResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ProductInfoRequestConfigurer(
   private val viewModel: InternationalTopUpViewModel,
) : (UseCaseCallbacks) -> Unit {
   override fun invoke(callbacks: UseCaseCallbacks) {
      with(callbacks) {
         onSuccess = { result ->
            viewModel.showProgressBar(false, false)
            if(result is GetProductInfoByProductIdResponse) {
               // Code "0" is the only success. Any other code shows the reply's status value as a
               // red-bar API error and leaves the state unchanged.
               if(result.status.code == "0") {
                  val state = TopUpStateHolder.ituModel
                  if(result.topupType == "VARIABLE") {
                     state.operatorId =  result.operatorId ?: ""
                     state.skuid =  result.skuid ?: ""
                     state.operator = result.operator ?: ""
                     // destAmount is whatever the state already held. With destAmount "0" and
                     // skuid "S1", the value becomes "0:S1".
                     state.productValue = "${state.destAmount}:${state.skuid}"
                     state.productCurrency = if(result.topupType == "VARIABLE") {
                        result.destCurrency ?: "QAR"
                     } else {
                        result.product?.currency ?: "QAR"
                     }
                     state.productType = "topup_"+result.topupType
                     // The operator fields must be set first, because fetchOpenRangeAmount builds
                     // its request from state.operatorId and state.payableAmount.
                     viewModel.fetchOpenRangeAmount()
                  } else {
                     // A missing sender value leaves "0", which the amount conversion below turns
                     // into "0.0".
                     state.payableAmount = result.product?.senderValue ?: "0"
                     state.productId = result.product?.productId ?: ""
                     state.productName = if (state.internationalTopUpType == "Airtime") {
                        StringUtils.concat(result.product?.localValue ?: "0", " ", result.product?.currency ?: "QAR")
                     } else {
                        result.product?.productName ?: ""
                     }
                     //for airtime only
                     state.destAmount = if (state.internationalTopUpType == "Airtime")
                        // destAmount is kept only for Airtime and is reset to "0" otherwise.
                        // requestPreAuth sends it from the state, so it must be written before
                        // that call.
                        result.product?.destAmount ?: "0"
                     else "0"

                     if(state.internationalTopUpType == "Airtime") {
                        state.operatorId = result.operatorId ?: ""
                        state.operator = result.operator ?: ""
                     }

                     state.productCurrency = if(result.topupType == "VARIABLE") {
                        result.destCurrency ?: "QAR"
                     } else {
                        result.product?.currency ?: "QAR"
                     }
                     state.productValue = result.product?.receiverValue ?: ""
                     state.wholesalePrice = result.product?.wholesalePrice ?: "0"
                     state.productDescription = if (state.internationalTopUpType == "Bundle") {
                        result.product?.description ?: ""
                     } else {
                        ""
                     }
                     state.productType = result.product?.productType ?: ""
                     // The amount goes in minor units as a plain string. For example,
                     // payableAmount "12.5" moves to 1250, passes through Double and comes out as
                     // "1250.0". A payableAmount that is not a number throws NumberFormatException
                     // here.
                     viewModel.requestPreAuth(
                        amount = state.payableAmount.toBigDecimal().movePointRight(2).toDouble().toBigDecimal().toPlainString(),  //have to multiply by hundred and send
                        recipientMsisdn = state.recipientNumber,
                        recipientNumber = state.recipientNumber,
                        productId = state.productId,
                        productDesc = if (state.internationalTopUpType == "Airtime") {
                           // Airtime products are described by their operator name, bundles by the
                           // product name set above.
                           state.operator
                        } else {
                           state.productName
                        },
                        operatorId = state.operatorId,
                        productCurrency = state.productCurrency,  //payout currency or destination currency
                        productValue = state.productValue, //payout amount or destination amount
                        wholesalePrice = state.wholesalePrice,
                     )
                  }
               } else {
                  viewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
               }
            }
         }
         onError = {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(it)
         }

         onCancel = CancellationHandler.VARIANT_4
      }
   }
}
