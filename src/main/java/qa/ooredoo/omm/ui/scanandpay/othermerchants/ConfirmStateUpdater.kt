/*
 * Fills the other-merchants confirmation fragment from a MerchantPaymentState. It stores the state
 * on the fragment, rebuilds the fragment's summary list and pushes it to the adapter, then copies
 * the code fields and draws a QR code or barcode into the image view. Finally it hides the
 * progress bar through the fragment's view model. The fragment's items list, adapter, binding and
 * view model must all be in place before it is invoked.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import android.view.View
import app.model3.CommonConfirmationListData
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.QRCodeEnum
import merchant.MerchantPaymentState

class ConfirmStateUpdater(private val fragment: OtherMerchantsConfirmFragment) :
    Function1<MerchantPaymentState, Unit> {

    override fun invoke(paymentState: MerchantPaymentState) {
        // The state is stored first because the later reads, including those inside the run block,
        // go through the fragment's field.
        fragment.merchantPaymentState = paymentState

        val amount = fragment.merchantPaymentState.amount
        val transactionNumber = fragment.merchantPaymentState.txnId
        val feesAmount = fragment.merchantPaymentState.fee
        val status = fragment.merchantPaymentState.txnStatus

        fragment.run {

            // The fragment's own list is cleared and refilled in place rather than replaced.
            // Repeated invocations therefore never stack up duplicate rows.
            val items = this.items.apply { clear() }

            // Only the exact status "Failed" gets the plain amount label; any other status,
            // including null, gets the amount-paid label.
            val amountLabelText = if (status == "Failed") {
                getString(R.string.txt_amount)
            } else {
                getString(R.string.txt_amount_paid)
            }

            // Rows appear in this order: amount, then fee, then reference number. Only the first
            // two carry the currency suffix.
            items.add(
                CommonConfirmationListData(
                    amountLabelText,
                    amount,
                    resources.getString(R.string.qar)
                )
            )
            items.add(
                CommonConfirmationListData(
                    resources.getString(R.string.fees_label),
                    feesAmount,
                    resources.getString(R.string.qar)
                )
            )
            items.add(
                CommonConfirmationListData(
                    resources.getString(R.string.transfer_reference_number),
                    transactionNumber
                )
            )

            // The non-null assertion throws if the adapter has not been created yet.
            adapter!!.setItems(items)

            // Null QR or barcode content becomes an empty string, so the bitmap generators always
            // receive non-null text.
            qrContent = merchantPaymentState.qrContent.orEmpty()
            barcodeContent = merchantPaymentState.barcodeContent.orEmpty()
            txnStatus = merchantPaymentState.txnStatus
            qrCodeType = merchantPaymentState.qrCodeType

            // NONE hides both the image and the switch button. QR_CODE and BAR_CODE draw their
            // bitmap and leave the button's visibility as it was. Any other value leaves the image
            // untouched.
            when (qrCodeType) {
                QRCodeEnum.NONE -> {
                    binding.qrImage.visibility = View.GONE
                    binding.switchCodeButton.visibility = View.GONE
                }

                // QR codes are drawn as a 160 by 160 dp square converted to pixels.
                QRCodeEnum.QR_CODE -> binding.qrImage.setImageBitmap(
                    OtherMerchantsConfirmFragment.generateQrBitmap(
                        qrContent,
                        resources.getColor(R.color.black, null),
                        resources.getColor(R.color.white, null),
                        CommonUtils.dpToPixelsFromContext(requireContext(), 160),
                        CommonUtils.dpToPixelsFromContext(requireContext(), 160)
                    )
                )

                // Barcodes use a wide 245 by 85 dp box to suit a one-dimensional code.
                QRCodeEnum.BAR_CODE -> binding.qrImage.setImageBitmap(
                    OtherMerchantsConfirmFragment.generateBarcodeBitmap(
                        barcodeContent,
                        resources.getColor(R.color.black, null),
                        resources.getColor(R.color.white, null),
                        CommonUtils.dpToPixelsFromContext(requireContext(), 245),
                        CommonUtils.dpToPixelsFromContext(requireContext(), 85)
                    )
                )

                QRCodeEnum.BOTH -> {
                    // When both codes exist, the type is narrowed to QR_CODE so that the QR code
                    // is the one shown first. The stored type then records which code is visible
                    // for the switch button.
                    qrCodeType = QRCodeEnum.QR_CODE
                    binding.qrImage.setImageBitmap(
                        OtherMerchantsConfirmFragment.generateQrBitmap(
                            qrContent,
                            resources.getColor(R.color.black, null),
                            resources.getColor(R.color.white, null),
                            CommonUtils.dpToPixelsFromContext(requireContext(), 160),
                            CommonUtils.dpToPixelsFromContext(requireContext(), 160)
                        )
                    )

                    // With QR_CODE just assigned, this check picks the switch-to-barcode label.
                    if (qrCodeType == QRCodeEnum.QR_CODE)
                        binding.switchCodeButton.text =
                            resources.getString(R.string.switch_to_barcode)
                    else
                        binding.switchCodeButton.text =
                            resources.getString(R.string.switch_to_qr_code)
                }

                else -> {}
            }
            (viewModel as OtherMerchantsTxnStatusViewModel).showProgressBar(false, false)
        }
    }
}
