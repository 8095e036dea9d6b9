/*
 * Handles a voucher transaction status result by copying fields from the response into a
 * CashOutVoucherData object and publishing that object through viewModel.resendLiveData.
 * showProgressBar(false, false) runs first, for every argument. After that, anything that is not a
 * VoucherTxnStatusResponse is ignored. A status code other than "0" skips the copy and sends an
 * ApiErrorModel to handleApiError instead. On the copy path, txnStatus "Inprocess" is tested
 * first; only otherwise does voucherStatusId choose the branch.
 */
package qa.ooredoo.omm.ui.cashout

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.ekyc.model.CashOutVoucherData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse
import app.util.CommonUtils
import app.util.DateFormatType

/**
 * voucherData is changed in place, and that same instance is what gets published, so observers
 * receive the caller's object.
 */
class VoucherStatusCallback(private val viewModel: CashOutViewModel,
                            private val voucherData: CashOutVoucherData):
    Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(response: Any) {
        // Placed before the type check, so this runs even when the response is of an unexpected
        // type and nothing else happens.
        viewModel.showProgressBar(false, false)
        if (response is VoucherTxnStatusResponse) {
            // Only code "0" reaches the field copying; any other code goes to the error branch
            // below, and voucherData is left untouched.
            if (response.status.code == "0") {
                // Because this is tested first, voucherStatusId is not consulted when txnStatus is
                // "Inprocess".
                if (response.txnStatus == "Inprocess") {
                    // This path assigns every field, amount and fees included, and takes the
                    // request date from txnDate.
                    if (voucherData.isNotification) {
                        voucherData.requestDate =
                            CommonUtils.formatMillis(response.txnDate.toString(), DateFormatType.SLASH_DATE_MON_YEAR_TIME)
                        voucherData.expiryDate =
                            CommonUtils.formatMillis(response.expiryDate, DateFormatType.OLD_DATE_LANG_12HR_YEAR_TIME)
                        voucherData.amount = CommonUtils.formatAmount(response.txnAmount)
                        voucherData.status = response.voucherStatusDesc!!
                        voucherData.statusId = response.voucherStatusId
                        voucherData.serialNumber = response.voucherSerialNumber!!
                        voucherData.txnId = response.txnId
                        voucherData.fees = response.txnFee
                    } else if (response.voucherSerialNumber != null) {
                        voucherData.requestDate =
                            CommonUtils.formatMillis(response.requestDate.toString(), DateFormatType.SLASH_DATE_MON_YEAR_TIME)
                        voucherData.expiryDate =
                            CommonUtils.formatMillis(response.expiryDate, DateFormatType.OLD_DATE_LANG_12HR_YEAR_TIME)
                        voucherData.status = response.voucherStatusDesc!!
                        voucherData.statusId = response.voucherStatusId
                        voucherData.serialNumber = response.voucherSerialNumber
                        voucherData.txnId = response.txnId
                    } else {
                        voucherData.requestDate =
                            CommonUtils.formatMillis(response.txnDate.toString(), DateFormatType.SLASH_DATE_MON_YEAR_TIME)
                        voucherData.expiryDate = ""
                        voucherData.status = response.txnStatus
                        voucherData.statusId = 0
                        voucherData.serialNumber = ""
                        voucherData.txnId = response.txnId
                        voucherData.fees = ""
                    }
                } else if (response.voucherStatusId == 2) {
                    voucherData.requestDate =
                        CommonUtils.formatMillis(response.txnDate.toString(), DateFormatType.SLASH_DATE_MON_YEAR_TIME)
                    voucherData.expiryDate =
                        CommonUtils.formatMillis(response.expiryDate, DateFormatType.OLD_DATE_LANG_12HR_YEAR_TIME)
                    voucherData.amount = CommonUtils.formatAmount(response.txnAmount)
                    voucherData.status = response.voucherStatusDesc!!
                    voucherData.statusId = response.voucherStatusId
                    voucherData.serialNumber = response.voucherSerialNumber!!
                    voucherData.txnId = response.txnId
                    voucherData.fees = response.txnFee
                } else if (response.voucherStatusId == 3) {
                    voucherData.requestDate =
                        CommonUtils.formatMillis(response.txnDate.toString(), DateFormatType.SLASH_DATE_MON_YEAR_TIME)
                    voucherData.expiryDate =
                        CommonUtils.formatMillis(response.expiryDate, DateFormatType.OLD_DATE_LANG_12HR_YEAR_TIME)
                    voucherData.amount = CommonUtils.formatAmount(response.txnAmount)
                    voucherData.status = response.voucherStatusDesc!!
                    voucherData.statusId = response.voucherStatusId
                    voucherData.serialNumber = response.voucherSerialNumber!!
                    voucherData.txnId = response.txnId
                    voucherData.fees = response.txnFee
                } else if (response.voucherStatusId == 4) {
                    voucherData.requestDate =
                        CommonUtils.formatMillis(response.txnDate.toString(), DateFormatType.SLASH_DATE_MON_YEAR_TIME)
                    voucherData.expiryDate =
                        CommonUtils.formatMillis(response.expiryDate, DateFormatType.OLD_DATE_LANG_12HR_YEAR_TIME)
                    voucherData.amount = CommonUtils.formatAmount(response.txnAmount)
                    voucherData.status = response.voucherStatusDesc!!
                    voucherData.statusId = response.voucherStatusId
                    voucherData.serialNumber = response.voucherSerialNumber!!
                    voucherData.txnId = response.txnId
                    voucherData.fees = response.txnFee
                } else {
                    voucherData.requestDate =
                        CommonUtils.formatMillis(response.txnDate.toString(), DateFormatType.SLASH_DATE_MON_YEAR_TIME)
                    voucherData.expiryDate = ""
                    voucherData.status = response.txnStatus
                    voucherData.statusId = 0
                    voucherData.serialNumber = ""
                    voucherData.txnId = response.txnId
                    voucherData.fees = ""
                }

                // Reached after whichever copy branch ran, so exactly one value is published per
                // successful response.
                viewModel.resendLiveData.setValue(voucherData)
            } else {
                // Inside run, value and code refer to the fields of response.status, so the error
                // carries the server's own message and code.
                viewModel.handleApiError(response.status.run {
                    ApiErrorModel(
                        value, code, SnackbarType.RED_BAR
                    )
                })
            }
        }

    }
}
