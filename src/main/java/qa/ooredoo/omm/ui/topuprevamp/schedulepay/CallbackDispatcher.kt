/*
 * Routes one-argument callbacks from many screens through a single function-reference type: each
 * instance holds a bound receiver and an argCount tag, and invoke casts both the receiver and the
 * argument to the types that tag expects before running that screen's handler. Most handlers write
 * into view bindings (date-range fields, OTP inputs, wallet numbers), push a picked item into
 * view-model LiveData, or open sheets, screens and links. Tags 19 and 20 and the else branch serve
 * a media helper. They hand back a picked photo intent, a size-limited JPEG byte array, or a PDF
 * Uri. Every handler that finishes returns Unit, and a receiver or argument of the wrong type for
 * its tag throws ClassCastException.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.text.Editable
import android.view.View
import app.databinding.AutoCompleteFormBinding2
import app.databinding.OtpBinding4
import app.databinding.OtpVerifyBinding
import app.databinding.OtpWalletBinding
import app.databinding.SchedulePayBinding3
import app.databinding.UrbanPointBinding9
import app.databinding.VirtualCardBinding2
import app.databinding.WalletBinding2
import app.ekyc.model.BottomSheetData
import kotlin.Function1
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.FunctionReferenceImpl
import app.permissions.MediaAccessHelper
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.VirtualCardRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsActivity
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPOtpFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferDetailFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UpMobileNumberFragment
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel
import qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity
import qa.ooredoo.omm.ui.virtualcard.VCStatementMonthsFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity
import qa.ooredoo.omm.ui.virtualcard.VirtualCardOtpFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardWalletFragment
import qa.ooredoo.omm.ui.virtualcard.viewmodel.IssueNewVcApiConfigurer
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import qa.ooredoo.omm.ui.wallet.WalletActivity
import qa.ooredoo.omm.ui.wallet.WalletCardReplacementFragment
import qa.ooredoo.omm.ui.wallet.WalletFragment
import qa.ooredoo.omm.ui.wallet.WalletStatementMonthsFragment
import qa.ooredoo.omm.ui.wallet.WalletWithdrawalOtpFragment
import app.response.ResponseUtils
import app.util.BottomSheetHelper
import app.util.CommonUtils
import app.util.FeedbackHelper
import app.util.NoOpAction

/**
 * Bound function reference shared by several screens; [argCount] selects which
 * callback body runs for the bound receiver.
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val argCount: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Dispatch goes by argCount, not by the runtime type of p1. The tag chosen when the reference
     * is built must therefore match both the receiver type and the argument type. Any tag outside
     * 0 to 20, negative ones included, falls to else, which treats the receiver as a
     * MediaAccessHelper.
     */
    override fun invoke(p1: Any?): Any? {
        when (argCount) {
            0 -> {
                // Tag 0 handles the start choice. The picked item's key, not its value, is written
                // into the from field.
                val field = receiver as SchedulePayCalenderFragment
                val item = p1 as CommonKeyValue
                val e = field.binding as AutoCompleteFormBinding2
                val binding: Editable = Editable.Factory.getInstance().newEditable(item.key)
                e.mFromInput.setText(binding)
                // The text property returns the field's live Editable, so clear empties the to
                // field in place. Every new start choice therefore needs a fresh end choice.
                val binding1: Editable = (field.binding as AutoCompleteFormBinding2).mToInput.text
                binding1.clear()
            }
            1 -> {
                // Tag 1 handles the end choice. It fills only the to field and, unlike tag 0,
                // leaves the from field untouched.
                val field = receiver as SchedulePayCalenderFragment
                val item = p1 as CommonKeyValue
                val e = field.binding as AutoCompleteFormBinding2
                val binding: Editable = Editable.Factory.getInstance().newEditable(item.key)
                e.mToInput.setText(binding)
            }
            2 -> {
                // Tag 2 receives a result Intent. The !! on the walletNumber extra throws
                // NullPointerException when the extra is absent.
                val thiz = receiver as SchedulePayMsisdnFragment
                val data = p1 as Intent
                val walletNumber = data.getStringExtra("walletNumber")!!
                val binding1 = thiz.binding as SchedulePayBinding3
                val binding: Editable =
                    Editable.Factory.getInstance().newEditable(walletNumber)
                binding1.amountField.setText(binding)
                val binding2 = thiz.binding as SchedulePayBinding3
                // The length is read back from the field after setText, so the cursor lands after
                // whatever the field actually holds.
                val s = (thiz.binding as SchedulePayBinding3).amountField.text.toString().length
                binding2.amountField.setSelection(s)
            }
            3 -> {
                // Tags 3 and 4 run the same body. Each turns the received string into an Editable
                // with ResponseUtils.toEditable and replaces the OTP input's text with it.
                val thiz = receiver as SchedulePayOtpFragment
                val data = p1 as String
                val binding1 = thiz.binding as OtpVerifyBinding
                val binding: Editable =
                    ResponseUtils.toEditable(data)
                binding1.otpInput.setText(binding)
            }
            4 -> {
                val thiz = receiver as SchedulePayOtpFragment
                val data = p1 as String
                val binding1 = thiz.binding as OtpVerifyBinding
                val binding: Editable =
                    ResponseUtils.toEditable(data)
                binding1.otpInput.setText(binding)
            }
            5 -> {
                // Tags 5 and 6 mirror tags 3 and 4, but the receiver is the urban point OTP
                // screen.
                val thiz = receiver as UPOtpFragment
                val data = p1 as String
                val binding1 = thiz.binding as OtpVerifyBinding
                val binding: Editable =
                    ResponseUtils.toEditable(data)
                binding1.otpInput.setText(binding)
            }
            6 -> {
                val thiz = receiver as UPOtpFragment
                val data = p1 as String
                val binding1 = thiz.binding as OtpVerifyBinding
                val binding: Editable =
                    ResponseUtils.toEditable(data)
                binding1.otpInput.setText(binding)
            }
            7 -> {
                // Tag 7 moves the selection flag by key among the CommonKeyValue entries of
                // outletList. Only the first match for each key changes. For example, with A
                // selected, tapping B sets A false and B true. Tapping A again clears A and then
                // sets it true, so it stays selected.
                val thiz = receiver as UPPurchasedOfferDetailFragment
                val item = p1 as CommonKeyValue
                val previous = thiz.outletList.filterIsInstance<CommonKeyValue>().firstOrNull { outlet ->
                    outlet.key == thiz.selectedOutlet.key
                }
                previous?.isSelected = false
                val current = thiz.outletList.filterIsInstance<CommonKeyValue>().firstOrNull { outlet ->
                    outlet.key == item.key
                }
                current?.isSelected = true
                // selectedOutlet is updated after the flags, so the next tap finds this item as
                // the previous selection.
                thiz.selectedOutlet = item
                (thiz.viewModel as UrbanPointViewModel).toastState.setValue(item)
            }
            8 -> {
                val thiz = receiver as UPPurchasedOffersFragment
                val location = p1 as Location
                // Tag 8 passes the location's latitude and longitude to loadOutletsNearby as
                // strings made by Double.toString.
                val binding1 = (thiz.viewModel) as UrbanPointViewModel
                val binding: String = location.latitude.toString()
                val binding2: String = location.longitude.toString()
                binding1.loadOutletsNearby(binding, binding2)
            }
            9 -> {
                val thiz = receiver as UPPurchasedOffersFragment
                val value = p1 as String
                // Exactly "locationServiceFailed" maps to the service-not-enabled text and exactly
                // "locationPermissionFailed" maps to the permission-denied text. Any other string,
                // including an empty one, gets the unable-to-fetch text.
                val status = if (value == "locationServiceFailed") R.string.txt_location_service_not_enabled
                else
                if (value == "locationPermissionFailed") R.string.txt_location_permission_denied
                else
                    R.string.txt_location_unable_to_fetch

                (thiz.viewModel as UrbanPointViewModel).handleUiError(
                    UiErrorModel(
                        thiz.getString(status),
                        SnackbarType.DARK_BAR
                    )
                )
                // After the error is shown, outlets are still requested with "0" for both
                // coordinates, so the list loads even when no location is available.
                val binding1 = thiz.viewModel as UrbanPointViewModel
                val message: String = "0"
                val binding: String = "0"
                binding1.loadOutletsNearby(message, binding)
            }
            10 -> {
                // Tag 10 repeats tag 2's wallet-number fill for the urban point mobile field,
                // including the !! on the walletNumber extra.
                val thiz = receiver as UpMobileNumberFragment
                val data = p1 as Intent
                val walletNumber = data.getStringExtra("walletNumber")!!
                val binding1 = thiz.binding as UrbanPointBinding9
                val binding: Editable =
                    Editable.Factory.getInstance().newEditable(walletNumber)
                binding1.inputField.setText(binding)
                val binding2 = thiz.binding as UrbanPointBinding9
                // This places the cursor at the end of the filled-in number.
                binding2.inputField.setSelection(binding2.inputField.text.toString().length)
            }
            11 -> {
                // Tag 11 uses the view model's lastPickerKey to choose which LiveData receives the
                // picked item. A key matching none of the six cases, or a null key, drops the
                // selection without effect.
                val thiz = receiver as ViewProfileActivity
                val it = p1 as CommonKeyValue
                val binding1 =
                    thiz.viewModel as ProfileViewModel
                when (binding1.lastPickerKey) {
                    "gender" -> binding1.genderSelectionLiveData.setValue(it)
                    "salaryRange" -> {
                        // For salary range, occupation and employer category, the other-enabled
                        // flag is set before the value. Observers of the value therefore already
                        // see the flag as true.
                        binding1.isOtherEnabledLiveData.setValue(true)
                        binding1.salaryRangeSelectedValue.setValue(it)
                    }
                    "occupationList" -> {
                        binding1.isOtherEnabledLiveData.setValue(true)
                        binding1.occupationSelectionLiveData.setValue(it)
                    }
                    "employerCategory" -> {
                        binding1.isOtherEnabledLiveData.setValue(true)
                        binding1.employerCategorySelectedValue.setValue(it)
                    }
                    "city" -> binding1.cityLiveData.setValue(it)
                    "sourceOfIncome" -> binding1.sourceOfIncomeLiveData.setValue(it)
                }
            }
            12 -> {
                // Tags 12 and 13 repeat the OTP fill for the virtual card screen, whose binding
                // class differs.
                val thiz = receiver as VirtualCardOtpFragment
                val data = p1 as String
                val binding1 = thiz.binding as OtpBinding4
                val binding: Editable =
                    ResponseUtils.toEditable(data)
                binding1.otpInput.setText(binding)
            }
            13 -> {
                val thiz = receiver as VirtualCardOtpFragment
                val data = p1 as String
                val binding1 = thiz.binding as OtpBinding4
                val binding: Editable =
                    ResponseUtils.toEditable(data)
                binding1.otpInput.setText(binding)
            }
            14 -> {
                // Tag 14 first resets the title chevron to the down arrow. It then compares
                // item.value with strings loaded through getString, so matching follows the
                // current locale. A value matching no branch only resets the chevron.
                val thiz = receiver as VirtualCardWalletFragment
                val item = p1 as CommonKeyValue
                val binding1 = thiz.binding as VirtualCardBinding2
                binding1.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chevron_down_16,
                    0
                )
                when (item.value) {
                    thiz.getString(R.string.view_card_details) -> {
                        (thiz.viewModel as VirtualCardViewModel).checkPayeeInfo(
                            "click",
                            "btn_vc_view_card_dtls_click",
                            thiz.getAnalyticsKey("")
                        )
                        // The progress bar is shown before the FETCHVC request is sent. The
                        // request map and IssueNewVcApiConfigurer are both built from the card
                        // name.
                        val binding1 = thiz.viewModel as VirtualCardViewModel
                        val nickName: String = thiz.card.cardName
                        binding1.showProgressBar(true, false)
                        val issueNewVCRequestHasMap =
                            VirtualCardRequestHashMap.issueNewVCRequestHasMap(nickName)
                        binding1.virtualCardUseCase.execute(
                            issueNewVCRequestHasMap, ApiRequestType.FETCHVC,
                            IssueNewVcApiConfigurer(binding1, nickName)
                        )
                    }
                    // The statement option swaps in a new VCStatementMonthsFragment through the
                    // host activity, which must be a VirtualCardActivity.
                    thiz.getString(R.string.txt_view_statement) ->
                        (thiz.getActivity() as VirtualCardActivity).replaceFragment(
                            VCStatementMonthsFragment()
                        )
                    thiz.getString(R.string.delete_card) -> {
                        // Delete reads the card id and token from the current card and hands them
                        // to fundTransfer with true as the third argument.
                        val binding2 = thiz.viewModel as VirtualCardViewModel
                        val thiz2 = thiz.card
                        val x: String = thiz2.cardId
                        val y: String = thiz2.cardToken
                        binding2.fundTransfer(x, y, true)
                    }
                    thiz.getString(R.string.renew_card) -> {
                        // A null expiry becomes an empty string. The card number, when present,
                        // passes through formatAmountWithGrouping before it goes into the message.
                        val expiryDate = thiz.card.cardExpiry ?: ""
                        val s = thiz.card.cardNumber?.let {
                            CommonUtils.formatAmountWithGrouping(
                                it
                            )
                        }
                        // Only a status of exactly "EXPIRED" picks the expired text. Any other
                        // status, null included, picks the expires text. Both formats take the
                        // card name, expiry and number in that order.
                        val message =
                            if (thiz.card.cardStatus == "EXPIRED") String.format(
                                thiz.getString(
                                    R.string.renew_card_expired_desc
                                ), thiz.card.cardName, expiryDate, s
                        )
                        else String.format(
                            thiz.getString(
                                R.string.renew_card_expires_desc
                            ), thiz.card.cardName, expiryDate, s
                        )
                        val bottomSheetTitle = thiz.getString(R.string.renew_card_title)
                        val positiveButtonLabel = thiz.getString(R.string.renew_lbl)
                        val negativeButtonLabel = thiz.getString(R.string.dismiss)

                        val bottomSheet = BottomSheetData(
                            title = bottomSheetTitle,
                            desc = message,
                            btnLabelSubmit = positiveButtonLabel,
                            btnLabelDismiss = negativeButtonLabel,
                            ""
                        )
                        val bottomSheetHelper = thiz.bottomSheet
                        val activity = thiz.requireActivity()
                        // confirmRenewCard is passed as a reference and not called here, so any
                        // renewal depends on the sheet running it.
                        bottomSheetHelper.showSheetWithConfirm(
                            activity,
                            bottomSheet,
                            thiz::confirmRenewCard
                        )
                    }
                    // Disable follows the same sheet pattern, with fixed texts and
                    // performOnDisableClick as the confirm action.
                    thiz.getString(R.string.disable_card) -> {
                        val title = thiz.getString(R.string.want_to_disable_card)
                        val message = thiz.getString(R.string.disable_virtual_card_description)
                        val clickLabel: String = thiz.getString(R.string.txt_disable)
                        val label: String = thiz.getString(R.string.dismiss)
                        val bottomSheet =
                            BottomSheetData(
                                title = title,
                                desc = message,
                                btnLabelSubmit = clickLabel,
                                btnLabelDismiss = label,
                                ""
                            )
                        val thiz2 = thiz.bottomSheet
                        val y = thiz.requireActivity()
                        thiz2.showSheetWithConfirm(
                            y,
                            bottomSheet,
                            thiz::performOnDisableClick
                        )
                    }
                }
            }
            15 -> {
                // Tag 15 mirrors tag 14 for the wallet menu. It resets the expand toggle's chevron
                // and then matches item.value against localized option labels.
                val thiz = receiver as WalletFragment
                val item = p1 as CommonKeyValue
                val binding1 = thiz.binding as WalletBinding2
                binding1.tvExpandToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chevron_down_16,
                    0
                )
                when (item.value) {
                    thiz.getString(R.string.available_capslimit) -> {
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached to an activity.
                        val binding1 = thiz.requireActivity()
                        binding1.startActivity(
                            Intent(
                                binding1,
                                TransactionLimitsActivity::class.java
                            )
                        )
                    }
                    thiz.getString(R.string.txt_view_iban) -> {
                        // The IBAN sheet shows the formatted card value as its description, with
                        // listenerCopyIBan as the confirm action.
                        val title = thiz.getString(R.string.txt_wallets_iban)
                        val accountNumber = CommonUtils.formatCardNumber(thiz.card)
                        val clickLabel: String = thiz.getString(R.string.txt_copy)
                        val label: String = thiz.getString(R.string.dismiss)
                        // Unlike the virtual-card sheets, this call passes no fifth argument, so
                        // BottomSheetData's default for that parameter applies.
                        val bottomSheet =
                            BottomSheetData(
                                title = title,
                                desc = accountNumber,
                                btnLabelSubmit = clickLabel,
                                btnLabelDismiss = label
                            )
                        val thiz2 = thiz.bottomSheet
                        val y = thiz.requireActivity()
                        thiz2.showSheetWithConfirm(
                            y,
                            bottomSheet,
                            thiz::listenerCopyIBan
                        )
                    }
                    thiz.getString(R.string.txt_request_pin) -> {
                        // The PIN request sheet follows the same shape as the IBAN sheet, with
                        // sendSMS as the confirm action.
                        val title = thiz.getString(R.string.txt_request_card_pin)
                        val message = thiz.getString(R.string.txt_request_card_pin_desc)
                        val clickLabel: String = thiz.getString(R.string.send_sms_label)
                        val label: String = thiz.getString(R.string.dismiss)
                        val bottomSheet =
                            BottomSheetData(
                                title = title,
                                desc = message,
                                btnLabelSubmit = clickLabel,
                                btnLabelDismiss = label
                            )
                        val thiz2 = thiz.bottomSheet
                        val y = thiz.requireActivity()
                        thiz2.showSheetWithConfirm(
                            y,
                            bottomSheet,
                            thiz::sendSMS
                        )
                    }
                    // The statement and card-replacement options use WalletActivity.showFragment,
                    // so the host activity must be a WalletActivity.
                    thiz.getString(R.string.txt_view_statement) ->
                        (thiz.getActivity() as WalletActivity).showFragment(
                            WalletStatementMonthsFragment()
                        )
                    thiz.getString(R.string.txt_request_atm_card_replacement) ->
                        (thiz.getActivity() as WalletActivity).showFragment(
                            WalletCardReplacementFragment()
                        )
                }
            }
            16 -> {
                // Tags 16 and 17 repeat the OTP fill for the wallet withdrawal screen.
                val thiz = receiver as WalletWithdrawalOtpFragment
                val data = p1 as String
                val binding1 = thiz.binding as OtpWalletBinding
                val binding: Editable =
                    ResponseUtils.toEditable(data)
                binding1.otpInput.setText(binding)
            }
            17 -> {
                val thiz = receiver as WalletWithdrawalOtpFragment
                val data = p1 as String
                val binding1 = thiz.binding as OtpWalletBinding
                val binding: Editable =
                    ResponseUtils.toEditable(data)
                binding1.otpInput.setText(binding)
            }
            18 -> {
                // Tag 18 opens the link with ACTION_VIEW in whichever app handles it. If the
                // helper's activity is null, the safe call skips the launch without any message.
                val thiz = receiver as BottomSheetHelper
                val link = p1 as String
                val myIntent = Intent(Intent.ACTION_VIEW)
                myIntent.data = Uri.parse(link)
                try {
                    val binding1 = thiz.activity
                    binding1?.startActivity(myIntent)
                } catch (ex: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught. The snackbar is attached to the
                    // activity's content view and needs a non-null activity.
                    val binding1 = thiz.activity
                    if (binding1 != null) {
                        FeedbackHelper.showUiError(
                            binding1.findViewById<View>(android.R.id.content),
                            UiErrorModel(
                                "Supported app is not available in your device",
                                SnackbarType.DARK_BAR
                            )
                        )
                    }
                }
            }
            19 -> {
                // Tag 19 hides the progress bar first, even when no callback is set. It then
                // forwards the Intent to photoCallback, where a null p1 with a callback set throws
                // at !!.
                val thiz = receiver as MediaAccessHelper
                val it = p1 as Intent?
                val baseActivity = thiz.baseActivity
                baseActivity?.viewModel?.showProgressBar(false, false)
                val function = thiz.photoCallback
                if (function != null) {
                    function.invoke(it!!)
                }
            }
            20 -> {
                // Tag 20 turns the picked image into JPEG bytes for resultListenerCam.
                val thiz = receiver as MediaAccessHelper
                val it = p1 as Intent?
                val baseActivity = thiz.baseActivity
                try {
                    val uri = it?.data
                    val inputStream =
                        baseActivity?.contentResolver?.openInputStream(uri!!)
                    // use closes the stream even when decoding fails. Any failure in this block
                    // lands in the catch below: missing intent data throws at !!, and a missing
                    // activity or undecodable data leaves bitmap null, so compress throws.
                    val bitmap = inputStream.use { stream -> BitmapFactory.decodeStream(stream) }
                    // The first encoding at quality 100 is both the default result and the measure
                    // for the size check.
                    val bos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    var byteArray = bos.toByteArray()
                    // Images above 2 MB are recompressed at a lower JPEG quality
                    val limit = 2f
                    val size = CommonUtils.bytesToMegabytes(bos.toByteArray().size.toLong())
                    // The test is strictly greater, so an image measuring exactly 2 keeps its
                    // quality-100 bytes.
                    if (size > limit) {
                        // reset is needed because compress appends to the stream. Without it the
                        // second encoding would be added after the first.
                        bos.reset()
                        val rawFileSize = CommonUtils.bytesToMegabytes(byteArray.size.toLong())
                        // Quality falls as the image grows past the limit. For example, a 4 MB
                        // first pass gives (2 / 4) * 100 = 50, and 2.5 MB gives (2 / 2.5) * 100 =
                        // 80. Both sizes come from the same quality-100 encoding, so size and
                        // rawFileSize are equal here.
                        val compressedQuality = ((limit / rawFileSize) * 100).toInt()
                        // toInt truncates, so a very large first pass can reach quality 0. For
                        // example, 250 gives (2 / 250) * 100 = 0.8, which becomes 0. Only one
                        // recompression pass is made.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, compressedQuality, bos)
                        byteArray = bos.toByteArray()
                    }
                    // The listener receives whichever byte array was kept last. A null listener
                    // means the bytes go nowhere.
                    val binding1 = thiz.resultListenerCam
                    binding1?.invoke(byteArray)
                } catch (e: Exception) {
                    // The error snackbar needs the activity's content view. Without an activity,
                    // the failure produces no visible message.
                    if (baseActivity != null) {
                        val model = UiErrorModel(
                            baseActivity.getString(
                                R.string.txt_invalid_file_upload
                            ), SnackbarType.DARK_BAR
                        )
                        // model.message comes straight from getString, so the !! here always has a
                        // value.
                        FeedbackHelper.showSnackbar(
                            clRoot = baseActivity.findViewById<View>(android.R.id.content),
                            strMessage = model.message!!,
                            snackbarType = model.snackbarType,
                            listener =
                                NoOpAction.INSTANCE_8,
                            0,
                            false
                        )
                    }
                }
            }
            else -> {
                // The else branch treats p1 as a PDF pick. The Uri reaches pdfCallback only when
                // the intent, its data and the callback are all non-null; otherwise nothing
                // happens.
                val thiz = receiver as MediaAccessHelper
                val it = p1 as Intent?
                val uri = it?.data
                if (uri != null) {
                    val function = thiz.pdfCallback
                    if (function != null) {
                        function.invoke(uri)
                    }
                }
            }
        }
        // Every branch ends here, so callers only learn that the callback ran, never any result.
        return Unit
    }
}
