/*
 * Holds the details of one voucher transaction's status. It can be shown as an adapter item and
 * passed between Android components as a Parcelable.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherTxnStatusResponse(
    val status: Status,
    val txnId: String,
    val txnAmount: String,
    val txnFee: String,
    val txnCurrency: String,
    val txnDate: Long,
    val txnStatus: String,
    val txnRef: String?,
    val txnType: String,
    val voucherSerialNumber: String?,
    val expiryDate: String,
    val mobileNumber: String?,
    val admitionNumber: String?,
    val karwaCardNumber: String?,
    val voucherNumber: String?,
    val voucherAmount: Int,
    val voucherStatusId: Int,
    val customerId: Int,
    val requestDate: String?,
    val lastUpdatedDate: String?,
    val voucherStatusDesc: String?,
    val operationName: String?,
    val product: String?,
    val localAmount: String?,
    val localCurrency: String?,
    var proofOfReceiptFlag: String?,
    var barCodeText: String?,
    var qrCodeText: String?,
    var merchantName: String?,
    var shareText: String?,

    ) : BaseAdapterItem(), Parcelable
