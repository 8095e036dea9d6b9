/*
 * Exposes views of two concrete bindings on any ViewDataBinding, so the handlers can take a view
 * from activity.binding without casting it themselves. Each getter casts its receiver again on
 * every read and keeps nothing, so the view returned always belongs to the binding it is called
 * on. The status getters need a TransferStatusBaseBinding and the OTP getters an EnterOtpBinding,
 * and reading either group on the other screen's binding throws ClassCastException. Some getters
 * use names other than the generated fields, so the field a getter reads is the one named in its
 * cast expression.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.databinding.ViewDataBinding
import app.databinding.EnterOtpBinding
import app.databinding.TransferStatusBaseBinding

/*
 * BaseActivity keeps each screen's binding as a plain ViewDataBinding. The transfer-result screen's
 * status handlers (TransferStatusUpdater, TransferTabClickListener) and the OTP screen's handlers
 * (SubmitOtpAction, ResendOtpTimerLambda, OtpVerifyCallback) read the views of that binding by
 * name through activity.binding; these are those views of the screens' bindings
 * (TransferStatusBaseBinding, EnterOtpBinding).
 */

internal val ViewDataBinding.ivStatus get() = (this as TransferStatusBaseBinding).ivStatus
internal val ViewDataBinding.tvStatusHeading get() = (this as TransferStatusBaseBinding).tvStatusHeading
internal val ViewDataBinding.tvStatus get() = (this as TransferStatusBaseBinding).tvStatus
internal val ViewDataBinding.tvStatusDesc get() = (this as TransferStatusBaseBinding).tvStatusDesc
internal val ViewDataBinding.tvInitials get() = (this as TransferStatusBaseBinding).tvInitials
internal val ViewDataBinding.tvRecipientName get() = (this as TransferStatusBaseBinding).tvRecipientName
internal val ViewDataBinding.ivProviderLogo get() = (this as TransferStatusBaseBinding).ivProviderLogo
internal val ViewDataBinding.tvDeliveryMethod get() = (this as TransferStatusBaseBinding).tvDeliveryMethod
/**
 * tvTxnIdLabel and tvTxnId return two separate views of the binding, so the label getter never
 * returns the value view.
 */
internal val ViewDataBinding.tvTxnIdLabel get() = (this as TransferStatusBaseBinding).tvTxnIdLabel
internal val ViewDataBinding.tvTxnId get() = (this as TransferStatusBaseBinding).tvTxnId
internal val ViewDataBinding.tvTxnDate get() = (this as TransferStatusBaseBinding).tvTxnDate
internal val ViewDataBinding.tvSendAmount get() = (this as TransferStatusBaseBinding).tvSendAmount
internal val ViewDataBinding.tvSenderCurrency get() = (this as TransferStatusBaseBinding).tvSenderCurrency
/**
 * The label for the received amount is its own view, apart from tvReceiveAmount and
 * tvReceiveCurrency.
 */
internal val ViewDataBinding.tvRecipientReceivesLabel get() = (this as TransferStatusBaseBinding).tvRecipientReceivesLabel
internal val ViewDataBinding.tvReceiveAmount get() = (this as TransferStatusBaseBinding).tvReceiveAmount
internal val ViewDataBinding.tvReceiveCurrency get() = (this as TransferStatusBaseBinding).tvReceiveCurrency
/**
 * These three getters only return the status binding's layouts; nothing here shows or hides them.
 */
internal val ViewDataBinding.layoutDefault get() = (this as TransferStatusBaseBinding).layoutDefault
internal val ViewDataBinding.layoutFailure get() = (this as TransferStatusBaseBinding).layoutFailure
internal val ViewDataBinding.layoutInfoRequired get() = (this as TransferStatusBaseBinding).layoutInfoRequired
internal val ViewDataBinding.layoutPrimaryAction get() = (this as TransferStatusBaseBinding).layoutPrimaryAction
internal val ViewDataBinding.ivPrimaryAction get() = (this as TransferStatusBaseBinding).ivPrimaryAction
internal val ViewDataBinding.tvPrimaryAction get() = (this as TransferStatusBaseBinding).tvPrimaryAction
internal val ViewDataBinding.layoutSecondaryAction get() = (this as TransferStatusBaseBinding).layoutSecondaryAction
internal val ViewDataBinding.ivSecondaryAction get() = (this as TransferStatusBaseBinding).ivSecondaryAction
internal val ViewDataBinding.tvSecondaryAction get() = (this as TransferStatusBaseBinding).tvSecondaryAction

/** The four tab buttons under the status card, in the order of their labels. */
internal val ViewDataBinding.firstButton get() = (this as TransferStatusBaseBinding).btnViewCollectionPoint
/**
 * These names give the button's position, not its field: secondButton reads btnShare, thirdButton
 * btnViewCollection and fourthButton btnViewDetails.
 */
internal val ViewDataBinding.secondButton get() = (this as TransferStatusBaseBinding).btnShare
internal val ViewDataBinding.thirdButton get() = (this as TransferStatusBaseBinding).btnViewCollection
internal val ViewDataBinding.fourthButton get() = (this as TransferStatusBaseBinding).btnViewDetails

/**
 * etOtp and otpInput both return edtOtp, and tilOtp and otpLayout both return edtOtpLayout, so
 * either name reaches the same view.
 */
internal val ViewDataBinding.etOtp get() = (this as EnterOtpBinding).edtOtp
internal val ViewDataBinding.tilOtp get() = (this as EnterOtpBinding).edtOtpLayout
internal val ViewDataBinding.tvResendTimer get() = (this as EnterOtpBinding).tvResendTimer
/** The resend icon, the image button the resend timer greys out and enables (as the login OTP screen passes it). */
internal val ViewDataBinding.btnResend get() = (this as EnterOtpBinding).imgResend as android.widget.ImageButton
internal val ViewDataBinding.tvResend get() = (this as EnterOtpBinding).tvResend
/**
 * This is the same view as etOtp, so a change made through one name shows through the other.
 */
internal val ViewDataBinding.otpInput get() = (this as EnterOtpBinding).edtOtp
internal val ViewDataBinding.otpLayout get() = (this as EnterOtpBinding).edtOtpLayout
/**
 * Returns btnSubmitOtp and, like the other OTP getters, throws ClassCastException on a status
 * binding.
 */
internal val ViewDataBinding.submitButton get() = (this as EnterOtpBinding).btnSubmitOtp
