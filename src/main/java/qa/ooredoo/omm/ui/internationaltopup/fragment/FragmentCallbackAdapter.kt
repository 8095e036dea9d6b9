/*
 * Adapts one single-argument callback to many screens: the variant number passed at construction
 * picks which branch of invoke runs, and the bound receiver is cast to the screen that branch
 * expects. Most branches take an OTP string and write it into that screen's code field. Others
 * take a result Intent and apply a picked bank, contact, country or image, or take a URL, a
 * clicked view, a key-value item or a string resource id. Every branch except the country search
 * returns Unit; that one returns a list. A variant paired with the wrong receiver or argument type
 * fails with a ClassCastException at the first cast.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.view.View
import android.widget.ImageView
import java.util.Locale
import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.Countries
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as PhoneNumberTextWatcher
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQROtpFragment
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import qa.ooredoo.omm.ui.localtransfer.SelectBankFragment
import qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment
import qa.ooredoo.omm.ui.login.EnterMpinActivity
import qa.ooredoo.omm.ui.login.EnterOtpActivity
import qa.ooredoo.omm.ui.login.LoginActivity
import qa.ooredoo.omm.ui.login.SearchLoginCountryActivity
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollOTPFragment
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportDetailFragment
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportFragment
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsActivity
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsMobileNumberFragment
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsOTPFragment
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentDetailsFragment
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsActivity
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsFragment
import qa.ooredoo.omm.ui.ooredoowallet.WalletWhoIsRecipientFragment
import qa.ooredoo.omm.ui.payments.DPSEnterOtpFragment
import qa.ooredoo.omm.ui.payments.InternationalEnterOtpFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import app.databinding.EnrollBiometricBinding
import app.databinding.InviteFriendsOtpBinding
import app.databinding.InviteFriendsFormBinding
import app.databinding.LoginBinding
import app.databinding.OtpVerifyBinding
import app.databinding.WalletP2PBinding
import app.databinding.AbstractEnterAmountBinding as WhoIsRecipientBinding
import app.util.CommonUtils
import app.compat.IntentExtras
import app.response.ResponseUtils
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel

// Single function reference class; each variant forwards the callback to its bound receiver.
class FragmentCallbackAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val variant: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Dispatches on variant alone, and each branch casts p0 to the type it needs, so the caller
     * must pass the argument kind that matches the variant. Any variant not listed, including
     * negative ones or numbers above 28, falls into the else branch, which behaves exactly like
     * 28.
     */
    override fun invoke(p0: Any?): Any? {
        // Shared Unit result returned by every branch other than 11, which returns a country list
        // instead.
        val unit = Unit
        return when (variant) {
            0 -> {
                // Variants 0 and 1 are identical: both cast the receiver's binding to
                // OtpVerifyBinding and write the received code into its OTP field.
                val str = p0 as String
                val dataBinding = (receiver as InternationalTopUpOtpFragment).binding as OtpVerifyBinding
                // Assigning the text replaces whatever the field already held rather than
                // appending to it.
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
            1 -> {
                val str = p0 as String
                val dataBinding = (receiver as InternationalTopUpOtpFragment).binding as OtpVerifyBinding
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
            2 -> {
                val str = p0 as String
                // Variants 2 and 3 do the same OTP fill, against the QR OTP fragment's binding.
                val dataBinding = (receiver as KarwaQROtpFragment).binding as OtpVerifyBinding
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
            3 -> {
                val str = p0 as String
                val dataBinding = (receiver as KarwaQROtpFragment).binding as OtpVerifyBinding
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
            4 -> {
                // The Intent may be null; then no bank fields are changed and the decision below
                // rests only on the bankId the request already held.
                val intent = p0 as Intent?
                val fragment = receiver as SelectBankFragment
                val recipientCountries = if (intent != null) {
                    // The picked entry is read as a RecipientCountries parcelable under the
                    // "selectedCountry" key, and its name, id and spareValue are then used as bank
                    // details.
                    IntentExtras.getParcelable(intent, "selectedCountry", RecipientCountries::class.java)
                } else {
                    null
                }
                // The fragment's request object is changed in place, so the same object later goes
                // into the bundle for the next screen.
                val recipientData = fragment.emptyRequest
                if (recipientCountries != null) {
                    recipientData.bankName = recipientCountries.name
                    recipientData.bankId = recipientCountries.id
                    // A null spareValue becomes an empty bank code rather than null.
                    recipientData.bankCode = recipientCountries.spareValue.orEmpty()
                }
                // A bankId of "0" keeps the user here and opens the bottom sheet; any other id
                // moves on to the recipient form. With no picked entry, this check uses the
                // request's existing bankId.
                if (recipientData.bankId == "0") {
                    fragment.mBottomSheetDialog.show()
                } else {
                    // Process-wide value held in CommonUtils, set before the recipient form is
                    // opened.
                    CommonUtils.bankType = "OTHER_BANKS"
                    // Marks the request as adding a new recipient before it is handed on.
                    recipientData.naviMode = RecipientMode.ADD
                    (fragment.activity as LocalTransferActivity).replaceFragment(
                        WhoIsRecipientFragment().apply {
                            // The recipient form receives the changed request under
                            // "recipientData".
                            arguments = Bundle().apply { putParcelable("recipientData", recipientData) }
                        }
                    )
                }
                unit
            }
            5 -> {
                // Image pick result. Both the Intent and its data URI are force-unwrapped, so a
                // null result throws instead of being ignored.
                val intent = p0 as Intent?
                val fragment = receiver as WhoIsRecipientFragment
                val data = intent!!.data
                // Resolves a file path in three ways: document URIs by provider authority, other
                // content URIs by a data-column lookup, and file URIs by their own path. Any other
                // scheme gives null and leaves the image unchanged.
                val imagePath = if (DocumentsContract.isDocumentUri(fragment.requireContext(), data)) {
                    // For media documents the id has a type and a number split by a colon; an id
                    // such as "image:42" yields the filter "_id=42".
                    val docId = DocumentsContract.getDocumentId(data)
                    // Only the media and downloads document providers are handled, and other
                    // authorities give null. For downloads, the whole document id goes through
                    // Long.valueOf, so a non-numeric id throws NumberFormatException.
                    when (data!!.authority) {
                        "com.android.providers.media.documents" -> fragment.getDataColumn(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "_id=" + docId!!.split(":")[1]
                        )
                        "com.android.providers.downloads.documents" -> fragment.getDataColumn(
                            ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                java.lang.Long.valueOf(docId)
                            ),
                            null
                        )
                        else -> null
                    }
                } else if ("content".equals(data!!.scheme, ignoreCase = true)) fragment.getDataColumn(data, null)
                else if ("file".equals(data.scheme, ignoreCase = true)) data.path
                else null
                // A null path skips the update and the previous picture stays in place.
                if (imagePath != null) {
                    // The image is decoded at full size from the resolved path.
                    val bitmap = BitmapFactory.decodeFile(imagePath)
                    val drawable = RoundedBitmapDrawableFactory.create(fragment.resources, bitmap)
                    // The circular drawable turns the picture into a round avatar, and FIT_XY
                    // stretches it to the view's bounds.
                    drawable.isCircular = true
                    (fragment.binding as WhoIsRecipientBinding).countryFlag.scaleType = ImageView.ScaleType.FIT_XY
                    (fragment.binding as WhoIsRecipientBinding).countryFlag.setImageDrawable(drawable)
                }
                unit
            }
            6 -> {
                // Contact pick result. walletNumber must be present or the !! throws, while
                // missing first or last names reach normalizeName as null.
                val intent = p0 as Intent?
                val fragment = receiver as WhoIsRecipientFragment
                fragment.shouldPrefill = true
                // The fragment keeps the payee and both names in its own fields as well as showing
                // them, and shouldPrefill is set before any field is filled.
                fragment.payee = intent!!.getStringExtra("walletNumber")!!
                fragment.firstName = CommonUtils.normalizeName(intent.getStringExtra("contactFirstName"), true)
                // The spacing watcher is attached before setText so it sees the inserted number;
                // the cursor is then moved to the end of the text as it stands after that watcher
                // has run.
                fragment.lastName = CommonUtils.normalizeName(intent.getStringExtra("contactLastName"), false)
                (fragment.binding as WhoIsRecipientBinding).edtTextContactNumberValue.addTextChangedListener(
                    PhoneNumberTextWatcher((fragment.binding as WhoIsRecipientBinding).edtTextContactNumberValue)
                )
                (fragment.binding as WhoIsRecipientBinding).edtTextContactNumberValue.setText(Editable.Factory.getInstance().newEditable(fragment.payee))
                (fragment.binding as WhoIsRecipientBinding).qidInput.setText(Editable.Factory.getInstance().newEditable(fragment.firstName))
                (fragment.binding as WhoIsRecipientBinding).tooltipInput.setText(Editable.Factory.getInstance().newEditable(fragment.lastName))
                (fragment.binding as WhoIsRecipientBinding).edtTextContactNumberValue.setSelection(
                    (fragment.binding as WhoIsRecipientBinding).edtTextContactNumberValue.text.toString().length
                )
                // Re-evaluates the submit control once number and both names hold the contact
                // values.
                fragment.updateSubmitState()
                unit
            }
            7 -> {
                val intent = p0 as Intent?
                // The comparison result is not used.
                intent?.getStringExtra("USER_SKIPPED_KEY") == "USER_SKIPPED_VALUE"
                unit
            }
            8 -> {
                val str = p0 as String
                // Variants 8 and 9 both pass the code to EnterOtpActivity.autoFillOtp with the
                // bound activity as target.
                EnterOtpActivity.autoFillOtp(receiver as EnterOtpActivity, str)
                unit
            }
            9 -> {
                val str = p0 as String
                EnterOtpActivity.autoFillOtp(receiver as EnterOtpActivity, str)
                unit
            }
            10 -> {
                // Login country picker result. Both extras are force-unwrapped, so a null Intent
                // or a missing countryCode or isdCode throws.
                val data = p0 as Intent?
                val activity = receiver as LoginActivity
                activity.countryCode = data?.getStringExtra("countryCode")!!
                // The picker is set from countryCodeMap's entry for the stored countryCode, or
                // "QA" when the map has no entry; the ISD code text is shown exactly as received.
                activity.countryIsdCode = data!!.getStringExtra("isdCode")!!
                (activity.binding as LoginBinding).countryIsdInput.text = activity.countryIsdCode
                (activity.binding as LoginBinding).countryPicker.setCountryCode(
                    CommonUtils.countryCodeMap.get(activity.countryCode) as String? ?: "QA")
                (activity.binding as LoginBinding).phoneInput.setText("")
                (activity.binding as LoginBinding).phoneEditText.text.clear()
                // Both phone inputs are emptied after the country changes, then a delayed task is
                // scheduled on the activity.
                CommonUtils.scheduleDelayedTask(activity)
                unit
            }
            11 -> {
                // Search filter for the login country list, run with the current query text.
                val data = p0 as String
                val countries = (receiver as SearchLoginCountryActivity).countries
                if (data.length > 0) {
                    val filtered = ArrayList<Countries>()
                    for (country in countries) {
                        // Names are lowercased with Locale.US and compared ignoring case, so the
                        // queries "qa" and "QA" both match "Qatar".
                        if (country.countryName.lowercase(Locale.US).startsWith(data, ignoreCase = true)) {
                            filtered.add(country)
                        }
                    }
                    // A new list of matches is returned to the caller in place of Unit; the
                    // activity's country list itself is not changed.
                    filtered
                } else {
                    // An empty query returns the original list object itself, not a copy.
                    countries
                }
            }
            12 -> {
                val str = p0 as String
                // Variants 12 and 13 fill the biometric enrolment OTP field the same way.
                val dataBinding = (receiver as EnrollOTPFragment).binding as EnrollBiometricBinding
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
            13 -> {
                val str = p0 as String
                val dataBinding = (receiver as EnrollOTPFragment).binding as EnrollBiometricBinding
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
            14 -> {
                // Opens the URL with any app that handles ACTION_VIEW.
                val url = p0 as String
                val fragment = receiver as HelpAndSupportDetailFragment
                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                // If no installed app can handle the URL, the fragment's view model shows a dark
                // snackbar message instead of the exception escaping.
                try {
                    fragment.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    fragment.viewModel.handleUiError(UiErrorModel("Supported app is not available in your device", SnackbarType.DARK_BAR))
                }
                unit
            }
            15 -> {
                val url = p0 as String
                // Variant 15 repeats variant 14 for the help list fragment.
                val fragment = receiver as HelpAndSupportFragment
                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                try {
                    fragment.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    fragment.viewModel.handleUiError(UiErrorModel("Supported app is not available in your device", SnackbarType.DARK_BAR))
                }
                unit
            }
            16 -> {
                // Click handler: only the fab_next view opens the mobile number step, and clicks
                // from any other view do nothing.
                val view = p0 as View
                if (view.id == R.id.fab_next) (receiver as InviteFriendsActivity).showMobileNumberFragment()
                unit
            }
            17 -> {
                // Invite-friends country picker result. The codes go into the view model's
                // countryCodeData and isdCodeData, and both extras must be present or the !!
                // throws.
                val data = p0 as Intent?
                val fragment = receiver as InviteFriendsMobileNumberFragment
                val viewModel = fragment.viewModel
                viewModel.countryCodeData.value = data?.getStringExtra("countryCode")!!
                viewModel.isdCodeData.value = data!!.getStringExtra("isdCode")!!
                (fragment.binding as InviteFriendsFormBinding).messageText.setText("")
                (fragment.binding as InviteFriendsFormBinding).inputEditText.text!!.clear()
                // Both number inputs are emptied before the delayed task is scheduled on the host
                // activity.
                CommonUtils.scheduleDelayedTask(fragment.requireActivity())
                unit
            }
            18 -> {
                val intent = p0 as Intent?
                val fragment = receiver as InviteFriendsMobileNumberFragment
                // Contact pick result; a missing walletNumber extra throws. The number is placed
                // in the input with the cursor at its end.
                val walletNumber = intent!!.getStringExtra("walletNumber")!!
                (fragment.binding as InviteFriendsFormBinding).inputEditText.setText(
                    Editable.Factory.getInstance().newEditable(walletNumber))
                (fragment.binding as InviteFriendsFormBinding).inputEditText.setSelection((fragment.binding as InviteFriendsFormBinding).inputEditText.text.toString().length)
                CommonUtils.scheduleDelayedTask(fragment.requireActivity())
                // The progress bar is hidden, with both flags false, only after the number has
                // been filled.
                fragment.viewModel.showProgressBar(false, false)
                unit
            }
            19 -> {
                val str = p0 as String
                // Variants 19 and 20 write the code into the invite-friends code field.
                val dataBinding = (receiver as InviteFriendsOTPFragment).binding as InviteFriendsOtpBinding
                dataBinding.codeInput.text = ResponseUtils.toEditable(str)
                unit
            }
            20 -> {
                val str = p0 as String
                val dataBinding = (receiver as InviteFriendsOTPFragment).binding as InviteFriendsOtpBinding
                dataBinding.codeInput.text = ResponseUtils.toEditable(str)
                unit
            }
            21 -> {
                val keyValue = p0 as CommonKeyValue
                (receiver as RecurringPaymentDetailsFragment).openSchedulePayment(keyValue.key, isFromModifyDetails = true)
                unit
            }
            22 -> {
                // p0 is a string resource id; casting to Number accepts any boxed numeric type
                // before it is turned into an Int for getString.
                val intValue = (p0 as Number).toInt()
                val activity = receiver as RecurringPaymentsActivity
                (activity.viewModel as RecurringPaymentsViewModel).updatePaymentResult.value = activity.getString(intValue)
                unit
            }
            23 -> {
                val keyValue = p0 as CommonKeyValue
                val fragment = receiver as RecurringPaymentsFragment
                // Deletes the schedule identified by the item's key, for the fragment's stored
                // phone number.
                fragment.schedulePay(fragment.phoneNumber, keyValue.key, isDelete = true)
                unit
            }
            24 -> {
                // Same path resolution and round image as variant 5, but through getPathFromUri
                // and into profileImage.
                val intent = p0 as Intent?
                val fragment = receiver as WalletWhoIsRecipientFragment
                val data = intent!!.data
                val imagePath = if (DocumentsContract.isDocumentUri(fragment.requireContext(), data)) {
                    val docId = DocumentsContract.getDocumentId(data)
                    when (data!!.authority) {
                        "com.android.providers.media.documents" -> fragment.getPathFromUri(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "_id=" + docId!!.split(":")[1]
                        )
                        "com.android.providers.downloads.documents" -> fragment.getPathFromUri(
                            ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                java.lang.Long.valueOf(docId)
                            ),
                            null
                        )
                        else -> null
                    }
                } else if ("content".equals(data!!.scheme, ignoreCase = true)) fragment.getPathFromUri(data, null)
                else if ("file".equals(data.scheme, ignoreCase = true)) data.path
                else null
                if (imagePath != null) {
                    val bitmap = BitmapFactory.decodeFile(imagePath)
                    val drawable = RoundedBitmapDrawableFactory.create(fragment.resources, bitmap)
                    drawable.isCircular = true
                    (fragment.binding as WalletP2PBinding).profileImage.scaleType = ImageView.ScaleType.FIT_XY
                    (fragment.binding as WalletP2PBinding).profileImage.setImageDrawable(drawable)
                }
                unit
            }
            25 -> {
                val intent = p0 as Intent?
                val fragment = receiver as WalletWhoIsRecipientFragment
                // Contact pick result for the wallet form; a missing walletNumber extra throws,
                // while names may be null when passed to normalizeName.
                val walletNumber = intent!!.getStringExtra("walletNumber")!!
                val contactFirstName = CommonUtils.normalizeName(intent.getStringExtra("contactFirstName"), true)
                val contactLastName = CommonUtils.normalizeName(intent.getStringExtra("contactLastName"), false)
                (fragment.binding as WalletP2PBinding).walletNumberLayout.error = null
                (fragment.binding as WalletP2PBinding).walletNumberLayout.isErrorEnabled = false
                (fragment.binding as WalletP2PBinding).etWalletNumber.addTextChangedListener(
                    PhoneNumberTextWatcher((fragment.binding as WalletP2PBinding).etWalletNumber)
                )
                (fragment.binding as WalletP2PBinding).etWalletNumber.setText(
                    Editable.Factory.getInstance().newEditable(walletNumber))
                (fragment.binding as WalletP2PBinding).etTextLayoutWalletNumber.addTextChangedListener(
                    PhoneNumberTextWatcher((fragment.binding as WalletP2PBinding).etTextLayoutWalletNumber)
                )
                (fragment.binding as WalletP2PBinding).etTextLayoutWalletNumber.setText(
                    Editable.Factory.getInstance().newEditable(walletNumber))
                (fragment.binding as WalletP2PBinding).firstNameInput.setText(
                    Editable.Factory.getInstance().newEditable(contactFirstName))
                (fragment.binding as WalletP2PBinding).lastNameInput.setText(
                    Editable.Factory.getInstance().newEditable(contactLastName))
                (fragment.binding as WalletP2PBinding).etTextLayoutWalletNumber.setSelection(
                    (fragment.binding as WalletP2PBinding).etTextLayoutWalletNumber.text.toString().length
                )
                (fragment.binding as WalletP2PBinding).etTextLayoutWalletNumber.isEnabled = true
                // With the number field enabled and all values filled, the next button is
                // refreshed and progress is hidden.
                fragment.updateNextButton()
                fragment.viewModel.showProgressBar(false, false)
                unit
            }
            26 -> {
                val str = p0 as String
                // Variants 26 and 27 fill the DPS OTP field.
                val dataBinding = (receiver as DPSEnterOtpFragment).binding as OtpVerifyBinding
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
            27 -> {
                val str = p0 as String
                val dataBinding = (receiver as DPSEnterOtpFragment).binding as OtpVerifyBinding
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
            28 -> {
                val str = p0 as String
                // Variant 28 fills the international OTP field.
                val dataBinding = (receiver as InternationalEnterOtpFragment).binding as OtpVerifyBinding
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
            else -> {
                // Catch-all branch: every variant not matched above lands here and is handled as
                // variant 28.
                val str = p0 as String
                val dataBinding = (receiver as InternationalEnterOtpFragment).binding as OtpVerifyBinding
                dataBinding.otpInput.text = ResponseUtils.toEditable(str)
                unit
            }
        }
    }
}
