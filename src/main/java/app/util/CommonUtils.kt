package app.util

import app.ekyc.model.BalanceCardData
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.app.DatePickerDialog
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import androidx.activity.result.ActivityResultLauncher
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.swrve.sdk.SwrveSDK
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.min
import app.preferences.EncryptedPrefs
import qa.ooredoo.omm.ui.util.EnterAmountEditText
import tasks.DelayedActivityTask
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.VoucherDetails
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount

/**
 * Suppresses the lint warning about static fields holding Android objects. countdownTimer is built
 * with a Context and views, so it keeps them alive as long as it is set. Every var here is
 * process-wide state shared by all screens, with no synchronization.
 */
@Suppress("staticFieldLeak")
object CommonUtils {

    var isArabic: Boolean = false
    var isEnglish: Boolean = true
    /**
     * Session state that a logout resets (BaseViewModel.logoutAndRestart): the cached lists, the
     * unread notification count, and the flags the restarted start screens read.
     */
    val cachedItems = HashMap<String, Any>()
    var unreadCount: String = "0"
    var shouldRestart: Boolean = false
    var clearSession: Boolean = false
    var isGuestLogin: Boolean = false
    var isAppInBackground: Boolean = false
    var udid: String = ""
    /**
     * The screen a notification was opened from: the target screen's name when it was already
     * showing, else "other".
     */
    var sourceScreen: String = ""
    /**
     * The key of the last identify request FeedbackHelper.requestWithCallback sent.
     */
    var pendingRequestKey: String = ""
    /**
     * The OTP and QID fields' shared state: hasError draws their cells in the error colour until a
     * new field starts; maskEnabled hides the digits, and lastCharDrawn records that the last
     * typed digit was shown before masking.
     */
    var hasError: Boolean = false
    var maskEnabled: Boolean = false
    var lastCharDrawn: Boolean = false
    var isLoggedIn: Boolean = false
    var isQatarResident: Boolean = false
    var isQnbAllowed: Boolean = false
    var isTransferDisabled: Boolean = false
    var isBillFlag: Boolean = false
    var isGuestFlow: Boolean = false
    var isMultiBeneficiary: Boolean = false
    var isNewUser: Boolean = true
    var isAlertShown: Boolean = false
    var selectedPosition: Int = -1
    var selectedTabIndex: Int = -1
    var pendingRequestCode: Int = -1
    var selectedOptionCode: String = "0"
    var countdownTimer: CountDownTimer? = null
    /**
     * lateinit: guarded with isInitialized in loadScaledPhoto.
     */
    lateinit var currentPhotoPath: String

    var selectedCurrencyName: String = ""

    var pendingFormValue: String = ""

    var selectedCountryIso: String = ""
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sessionToken: String
    lateinit var secondaryKey: String
    lateinit var irSeletedRelationshipKey: String

    var addedRecipientCount = AddedRecipientCount()

    fun getPiTypeName(context: Context, piType: String): String {
        // Unknown codes give "", whereas mapPiTypeCode returns the input unchanged.
        return when (piType) {
            "76" -> context.getString(R.string.moneygram)
            "87" -> context.getString(R.string.thunes)
            "80" -> context.getString(R.string.aldar)
            "94" -> context.getString(R.string.arabian)
            "88" -> context.getString(R.string.gulf)
            "89" -> context.getString(R.string.transfast)
            "86" -> context.getString(R.string.alzaman)
            else -> ""
        }
    }

    fun getDocumentTypeName(documentType: String): String {
        // Unknown document types give "".
        return when (documentType) {
            "15" -> "qid_front"
            "16" -> "qid_back"
            "17" -> "passport_front"
            "18" -> "passport_back"
            "27" -> "qid_first_entry_stamp"
            "28" -> "qid_last_entry_stamp"
            "29" -> "visa_copy"
            "30" -> "nationality"
            "31" -> "benf_id_front"
            "32" -> "benf_id_back"
            else -> ""
        }
    }

    fun mapPiTypeCode(piType: String): String {
        // "72" is mapped here only, not in getPiTypeName. Unknown codes pass through unchanged.
        return when (piType) {
            "94" -> "ARABIAN"
            "80" -> "ALDAR"
            "72" -> "BICS"
            "87" -> "THUNES"
            "76" -> "MONEY_GRAM"
            "86" -> "ALZAMAN"
            "89" -> "TRANSFAST"
            "88" -> "GULF"
            else -> piType
        }
    }

    var enabledFlag: Boolean = false
    var selectedBankName: String = ""
    var selectedStatusText: String = ""
    var selectedReceiveAgent: String = ""
    var selectedBenfName: String = ""
    var selectedCountryCode: String = ""
    var isDeliveryEnabled: Boolean = false
    var subscriptionType: String = ""
    var isCustomerFlag: Boolean = false
    var isNotificationOn: Boolean = true
    var selectedDocumentType: String = ""
    var isDebug: Boolean = false
    /** The local transfer kind (QNB_ACCOUNT, OTHER_BANKS, QNB_MOBILE) the recipient screens set as bankType. */
    var selectedTransferType: String
        get() = bankType
        set(value) { bankType = value }
    var selectedMobileNumber: String = ""
    var isCardFlag: Boolean = false
    var defaultDeliveryOption = "BANK_DEPOSIT"
    var isOtpRequired: Boolean = false
    var isFirstLaunch = false
    var selectedAmountText = ""
    var isAmlChecked = false
    var fxRateText = ""

    var lastCheckedMillis: Long = 0L
    var isSplitAmount: Boolean = false

    var existingRecipientKey = "existing_recipient"
    var countryCodeMap: LinkedHashMap<String, String> = linkedMapOf()

    fun buildCountryCodeMap(
        countryCode: String,
        list: ArrayList<CommonIdName>
    ): Map<String, String> {
        // Replaces the shared map rather than clearing it, so a map returned by an earlier call
        // keeps its own entries.
        countryCodeMap = LinkedHashMap()
        for (item in list) {
            // Every id in the list maps to the same countryCode.
            countryCodeMap[item.id] = countryCode
        }

        // Added after the list, so these two override any list item with the same id.
        countryCodeMap["USD"] = "USA"
        countryCodeMap["EUR"] = "EUE"
        return countryCodeMap
    }

    var selectedCountryName: String = ""
    var isBackPressed: Boolean = false
    var isDirectFlag: Boolean = false

    var isSelectedDirect: Boolean = false
    var isSubmitting: Boolean = false
    var isLoaded: Boolean = false
    var isConfirmed: Boolean = false
    var isReceiveOnly = false
    var recipientData = ArrayList<RecipientInfo>()
    var isRefreshNeeded: Boolean = false
    var selectedPurpose = ""
    var isNotificationAllowed: Boolean = true
    var isKycRequired: Boolean = false
    var isSpecialFlag: Boolean = false
    var isAutoRefresh: Boolean = true
    var lastServerMessage: String = ""
    var selectedAddress: String = ""
    var nationalityCode: String = ""
    var isEditMode: Boolean = false
    var isTutorialShown: Boolean = false
    var fontScale: Float = 0f
    var selectedAccountNumber: String = ""
    var isQnbIntegrationRequired: Boolean = false
    var isSandboxMode: Boolean = false
    var selectedRemarks: String = ""
    var selectedBeneficiaryType: String = ""
    var isArabicSwitchOn = false
    var isVerified = false
    var isActionPending: Boolean = false
    var isDialogShown: Boolean = false
    var isDataChanged: Boolean = false
    var isFlowStarted: Boolean = false
    var isPopupDismissed: Boolean = false
    var isRetryEnabled: Boolean = true
    var selectedReferenceText: String = ""

    @JvmStatic
    fun getRecipientDisplayText(
        context: Context,
        recipientInfo: RecipientInfo
    ): String {
        // Parts are joined with appendBullet, so a missing part leaves no dangling separator.
        return when (recipientInfo.beneficiaryType) {
            "OOREDOO_WALLET" -> {
                val msisdnWallet = formatDigitsGroup(recipientInfo.mobileNumber ?: "")
                appendBullet(context.resources.getString(R.string.ooredoo_wallet_en)) + msisdnWallet
            }

            "NON_OOREDOO_WALLET" -> {
                val msisdnLocalWallet = formatDigitsGroup(recipientInfo.mobileNumber ?: "")
                appendBullet(context.resources.getString(R.string.other_local_wallet_en)) + msisdnLocalWallet
            }

            "INTL_TRNSF" -> {
                val msisdnIntlTrns = recipientInfo.mobileNumber ?: ""
                when (recipientInfo.deliveryOption) {
                    "mWallet", "DIRECT_TO_ACCT" -> appendBullet(recipientInfo.exchangeHouseDesc) +
                        appendBullet(recipientInfo.bankName) +
                        if (recipientInfo.deliveryOption == "mWallet") String.format(
                            context.resources.getString(R.string.mobile_ending),
                            getLastFourDigits(msisdnIntlTrns)
                        ) else String.format(
                            context.resources.getString(R.string.mobile_ending),
                            getLastFourDigits(recipientInfo.accountNumber ?: "")
                        )

                    "BANK_DEPOSIT", "Bank Account" -> {
                        // For this agent the full account number is shown, not just the last four
                        // digits.
                        if (recipientInfo.receiveAgentAbbr == "UPI") {
                            appendBullet(recipientInfo.deliveryOptionDesc) + recipientInfo.accountNumber
                        } else {
                            val accSapOff = String.format(
                                context.resources.getString(R.string.acc_ending),
                                getLastFourDigits(recipientInfo.accountNumber ?: "")
                            )
                            appendBullet(recipientInfo.bankName) + accSapOff
                        }
                    }

                    else -> appendBullet(recipientInfo.deliveryOptionDesc) + recipientInfo.exchangeHouseDesc
                }
            }

            else -> if (recipientInfo.mobile) {
                appendBullet(recipientInfo.bankName) +
                    String.format(
                        context.resources.getString(R.string.mobile_ending),
                        getLastFourDigits(recipientInfo.mobileNumber ?: "")
                    )
            } else {
                appendBullet(recipientInfo.bankName) +
                    String.format(
                        context.resources.getString(R.string.acc_ending),
                        getLastFourDigits(recipientInfo.accountNumber ?: "")
                    )
            }
        }
    }

    /** A time that may be missing (the promotion's end date as its binding reads it): as an empty one. */
    @JvmStatic
    @JvmName("formatMillisOrEmpty")
    fun formatMillis(millis: String?, dtType: DateFormatType): String = formatMillis(millis ?: "", dtType)

    @JvmStatic
    fun formatMillis(millis: String, dtType: DateFormatType): String {
        var strMillis: String = ""
        val calendar = Calendar.getInstance()
        // An empty value or the text "null" falls back to the current time. Any other non-numeric
        // text throws NumberFormatException.
        calendar.timeInMillis =
            if (millis.isNotEmpty() && !millis.equals("null", ignoreCase = true)) millis.toLong() else calendar.timeInMillis
        when (dtType) {
            DateFormatType.DATE_MON_YEAR -> {
                // Locale.ENGLISH keeps month and day names in English whatever the app language. A
                // new SimpleDateFormat is made per call; instances are not thread-safe, so they
                // must not be shared across threads.
                val dateSdf = SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH)
                strMillis = dateSdf.format(calendar.time)
            }
            DateFormatType.DAY_OF_MONTH -> strMillis =
                calendar.get(Calendar.DAY_OF_MONTH).toString()
            DateFormatType.SLASH_DATE_MON_YEAR -> {
                val slashdateSdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                strMillis = slashdateSdf.format(calendar.time)
            }
            DateFormatType.DATE_HYPHEN ->
                strMillis = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.time)
            DateFormatType.SLASH_DATE_MON_YEAR_TIME -> {
                val dateSdfSlashTime = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                strMillis = dateSdfSlashTime.format(calendar.time)
            }
            DateFormatType.LANG_DATE_MON_YEAR_TIME -> {
                val dateSdfLangTime = SimpleDateFormat("EEEE dd MMMM yyyy HH:mm", Locale.ENGLISH)
                strMillis = dateSdfLangTime.format(calendar.time)
            }
            DateFormatType.LANG_DATE_MON_12HR_YEAR_TIME -> {
                val dateSdfLangTime = SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.ENGLISH)
                strMillis = dateSdfLangTime.format(calendar.time)
            }
            DateFormatType.OLD_DATE_MON_YEAR -> {
                // Days 11 to 20 take "th"; all other days take their suffix from the last digit.
                // Day 1 gives "1st of Mar 2024" and day 22 gives "22nd of Mar 2024".
                val laguageSpecificDate = when (calendar.get(Calendar.DAY_OF_MONTH)) {
                    in 11..20 -> {
                        SimpleDateFormat("d'th' 'of' MMM yyyy", Locale.ENGLISH).format(calendar.time)
                    }
                    else -> {
                        when (calendar.get(Calendar.DAY_OF_MONTH) % 10) {
                            1 -> SimpleDateFormat("d'st' 'of' MMM yyyy", Locale.ENGLISH).format(
                                calendar.time
                            )
                            2 -> SimpleDateFormat("d'nd' 'of' MMM yyyy", Locale.ENGLISH).format(
                                calendar.time
                            )
                            3 -> SimpleDateFormat("d'rd' 'of' MMM yyyy", Locale.ENGLISH).format(
                                calendar.time
                            )
                            else -> SimpleDateFormat("d'th' 'of' MMM yyyy", Locale.ENGLISH).format(
                                calendar.time
                            )
                        }
                    }
                }
                strMillis = laguageSpecificDate
            }
            DateFormatType.DATE_LANG_MON_YEAR -> {
                val dateLangSdf = when (calendar.get(Calendar.DAY_OF_MONTH)) {
                    in 11..20 -> {
                        SimpleDateFormat("d'th' 'of' MMMM yyyy", Locale.ENGLISH).format(
                            calendar.time
                        )
                    }
                    else -> {
                        when (calendar.get(Calendar.DAY_OF_MONTH) % 10) {
                            1 -> SimpleDateFormat("d'st' 'of' MMMM yyyy", Locale.ENGLISH).format(
                                calendar.time
                            )
                            2 -> SimpleDateFormat("d'nd' 'of' MMMM yyyy", Locale.ENGLISH).format(
                                calendar.time
                            )
                            3 -> SimpleDateFormat("d'rd' 'of' MMMM yyyy", Locale.ENGLISH).format(
                                calendar.time
                            )
                            else -> SimpleDateFormat("d'th' 'of' MMMM yyyy", Locale.ENGLISH).format(
                                calendar.time
                            )
                        }
                    }
                }
                strMillis = dateLangSdf
            }
            DateFormatType.OLD_DATE_LANG_12HR_YEAR_TIME -> {
                val oldLangTimeSdfLangTimeDate = when (calendar.get(Calendar.DAY_OF_MONTH)) {
                    in 11..20 -> {
                        SimpleDateFormat("EE dd'th' 'of' MMMM yyyy, hh:mm a", Locale.ENGLISH).format(
                            calendar.time
                        )
                    }
                    else -> {
                        when (calendar.get(Calendar.DAY_OF_MONTH) % 10) {
                            1 -> SimpleDateFormat(
                                "EE d'st' 'of' MMMM yyyy, hh:mm a",
                                Locale.ENGLISH
                            ).format(calendar.time)
                            2 -> SimpleDateFormat(
                                "EE d'nd' 'of' MMMM yyyy, hh:mm a",
                                Locale.ENGLISH
                            ).format(calendar.time)
                            3 -> SimpleDateFormat(
                                "EE d'rd' 'of' MMMM yyyy, hh:mm a",
                                Locale.ENGLISH
                            ).format(calendar.time)
                            else -> SimpleDateFormat(
                                "EE d'th' 'of' MMMM yyyy, hh:mm a",
                                Locale.ENGLISH
                            ).format(calendar.time)
                        }
                    }
                }
                strMillis = oldLangTimeSdfLangTimeDate
            }

            DateFormatType.LANG_DATE_LONG_YEAR_TIME -> {
                val dateSdfLangTime = SimpleDateFormat("dd MMMM yyyy, h:mm a", Locale.ENGLISH)
                strMillis = dateSdfLangTime.format(calendar.time)
            }

            DateFormatType.LANG_DATE_SHORT_YEAR_TIME -> {
                val dateSdfLangTime = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
                strMillis = dateSdfLangTime.format(calendar.time)
            }

            DateFormatType.DATE_SHORT_MON_YEAR -> strMillis =
                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(calendar.time)

            DateFormatType.LANG_MON_YEAR -> strMillis =
                SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(calendar.time)

            DateFormatType.SHORT_MONTH_YEAR -> strMillis =
                SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(calendar.time)
            DateFormatType.SUB_START_MONTH -> {
                val monthStartDate = SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.ENGLISH
                )
                // Moves the calendar to the first day of its month, so any day in March 2024 gives
                // 01/03/2024.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
                strMillis = monthStartDate.format(calendar.time)
            }
            DateFormatType.SUB_END_MONTH -> {
                val monthEndDate = SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.ENGLISH
                )
                // Moves to the last day of the month, so February 2024 gives 29/02/2024.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                strMillis = monthEndDate.format(calendar.time)

            }
            DateFormatType.SUB_START_MONTH_DATE -> {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
                strMillis = calendar.get(Calendar.DAY_OF_MONTH).toString()
            }
            DateFormatType.SUB_END_MONTH_DATE -> {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                strMillis = calendar.get(Calendar.DAY_OF_MONTH).toString()
            }
        }

        return strMillis
    }

    /** Whether a text is missing or empty (the AML recipient form's binding colours an empty nationality by it). */
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** Whether a text is present (the card OTP binding shows the number the code went to only then). */
    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /** The gift's recipient number as the top-up binding shows it (no file gives another format): a missing one shows as empty. */
    @JvmStatic
    fun formatPhoneNumber(number: String?): String = number ?: ""

    /** A number that may be missing (a sub-wallet's parent QID, mobile number): a missing one shows as empty. */
    @JvmStatic
    @JvmName("formatCardNumberOrEmpty")
    fun formatCardNumber(str: String?): String = formatCardNumber(str ?: "")

    @JvmStatic
    fun formatCardNumber(str: String): String {
        var cardNumber = str.length % 4
        val sb = java.lang.StringBuffer(str.replace(" ", ""))
        // Insert a space after every group of four characters
        for (i1 in 4..sb.length step 5) {
            sb.insert(i1, " ")
        }
        if (cardNumber > 0 && sb.length - cardNumber > 0 && sb[sb.length - cardNumber - 1] != ' ') {
            sb.insert(sb.length - cardNumber, " ")
        }
        return sb.toString()
    }

    fun validateAndExtractPhone(
        selectedTextToSend: String,
        isdCode: String,
        countryName: String,
        view: View, activity: FragmentActivity
    ): String {
        var mob = ""
        var countryCodeTxt = Regex("[^a-zA-Z0-9]").replace(selectedTextToSend, "")
        val countryCode = Regex("[^0-9]").replace(isdCode, "")
        val cntryCode = Regex("[^0-9]").replace(countryCodeTxt, "").trimStart('0')
        // Yields "" when the number is shorter than the code, so the substring never goes out of
        // range.
        val cntryCodeOrg = if (cntryCode.length >= countryCode.length)
            cntryCode.substring(0, countryCode.length)
        else
            ""
        // Strips the dialling code only when the digits run past ten and begin with that code. For
        // "+44 7700 900123" with ISD "+44", the digits are "447700900123" and the result is
        // "7700900123".
        if (cntryCode.length > 10 && cntryCodeOrg == countryCode) {
            mob = cntryCode.substring(countryCode.length, cntryCode.length)
        } else if (cntryCode.length < 8) {
            val errorMessage = String.format(
                activity.resources.getString(R.string.invalid_phoneselected),
                countryName
            )
            val uiModel = UiErrorModel(
                message = errorMessage,
                snackbarType = SnackbarType.RED_BAR
            )
            FeedbackHelper.showMessage(view, uiModel.message!!, uiModel.snackbarType)

        } else {
            // Every other case returns countryCodeTxt, not the digits-only cntryCode.
            mob = countryCodeTxt
        }
        return mob
    }

    /** An amount that may be missing (a balance card bound before its data): as an empty one. */
    @JvmStatic
    @JvmName("splitAmountPartOrEmpty")
    fun splitAmountPart(index: Int, amt: String?): String? = splitAmountPart(index, amt ?: "")

    @JvmStatic
    fun splitAmountPart(index: Int, amt: String): String? {
        // Index 0 is the grouped whole part and 1 is the two decimals. Empty or "null" input is
        // returned unsplit, so index 1 has no element and gives an empty text.
        return formatAmountWithGrouping(amt).split(".").getOrElse(index) { "" }
    }

    fun filterValidText(value: String?, isEnglish: Boolean) =
        if (value != null && (if (isEnglish) isValidPersonName(value).not() else isValidPersonNameAlt(
                value
            ).not())
        )
            "" else value ?: ""

    fun daysBetween(startMillis: Long, endMillis: Long): Long {
        // Absolute difference, so argument order does not matter. Whole days are counted and 1 is
        // added, making the count inclusive: equal times give 1 and 36 hours apart gives 2.
        val difference = Math.abs(Date(endMillis).time - Date(startMillis).time)
        return difference / (1000 * 60 * 60 * 24) + 1L
    }


    fun getDayOfMonthSuffix(n: Int): String {
        // 11, 12 and 13 take "th"; otherwise the last digit decides, so 21 gives "st", 22 "nd" and
        // 23 "rd".
        return if (n in 11..13) {
            "th"
        } else when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    fun scheduleDelayedTask(activity: Activity) {
        // Bound to the main looper, so the task runs on the UI thread 100 ms later even when
        // posted from another thread.
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedActivityTask(activity, 1),
            100
        ) // 100ms delay
    }

    /**
     * The eKYC ID-number sheet's resume (EKYCIdNumberFragment), on the layout of the login's QID screen, which does
     * the same on its resume: hides the keyboard once the screen is drawn.
     */
    fun prepareActivity(activity: Activity) {
        scheduleDelayedTask(activity)
    }

    fun isEnabledFlag(): Boolean {
        return enabledFlag
    }

    /** The same, with the field's own context. */
    fun showKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        editText.requestFocus()
    }

    fun showKeyboard(activity: FragmentActivity, editText: EditText) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        editText.requestFocus()
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        // Falls back to a new View when nothing has focus, so the call always receives a view.
        imm.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
    }

    // Runs the action once the keyboard is hidden, or right away when nothing had to be hidden
    fun hideKeyboardThen(activity: FragmentActivity, action: () -> Unit) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one.
        val handler = Handler()
        if (!imm.hideSoftInputFromWindow(view.windowToken, 0, DelayedResultReceiver(handler, action))) {
            action.invoke()
        }
    }

    fun getAmountRangeLabel(amount: String): String {
        // An empty value gives "0"; non-numeric text throws NumberFormatException. 999.5 falls in
        // "0 - 999", and 5000 or more gives "> 5000".
        return if (amount.isEmpty()) "0"
        else if (amount.toFloat() < 1000.0f) "0 - 999"
        else if (amount.toFloat() >= 1000.0f && amount.toFloat() < 3000.0f) "1000 - 2999"
        else if (amount.toFloat() >= 3000.0f && amount.toFloat() < 5000.0f) "3000 - 4999"
        else "> 5000"
    }

    // Drops the first four characters of a twelve character number
    fun stripNumberPrefix(value: String?): String {
        // Other lengths come back unchanged, and null becomes an empty string.
        return if (value != null && value.length == 12) value.substring(4, value.length) else value ?: ""
    }

    fun getMonthStartDate(date: String): String {
        var result = ""
        if (date.isNotEmpty()) {
            val formatter = DateTimeFormatterBuilder()
                .appendPattern("MMMM yyyy")
                .parseDefaulting(ChronoField.DAY_OF_MONTH, 1L)
                .toFormatter()
                .withLocale(Locale.ENGLISH)
            // The pattern has no day field, so DAY_OF_MONTH is defaulted; without it
            // LocalDate.parse fails. "March 2024" gives "2024-03-01". The month name must be the
            // full English name.
            result = LocalDate.parse(date, formatter).withDayOfMonth(1).toString()
        }
        return result
    }

    fun getMonthEndDate(date: String): String {
        var result = ""
        if (date.isNotEmpty()) {
            val formatter = DateTimeFormatterBuilder()
                .appendPattern("MMMM yyyy")
                .parseDefaulting(
                    java.time.temporal.ChronoField.DAY_OF_MONTH,
                    1.toLong()
                )
                .toFormatter()
                .withLocale(Locale.ENGLISH)
            val firstOfMonth = LocalDate.parse(
                date,
                formatter
            )
            // Sets the day to the month's length, which is its last day: "February 2024" gives
            // "2024-02-29" and "February 2023" gives "2023-02-28".
            val firstOfNextMonth =
                firstOfMonth.withDayOfMonth(firstOfMonth.month.length(firstOfMonth.isLeapYear))
            result = firstOfNextMonth.toString()
        }
        return result
    }

    fun getMonthCount(startDate: String, endDate: String, pattern: String): Int {
        if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            val formatter = DateTimeFormatterBuilder()
                .appendOptional(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
                .parseDefaulting(ChronoField.DAY_OF_MONTH, 1L)
                .toFormatter()
                .withLocale(Locale.ENGLISH)
            val start = LocalDate.parse(startDate, formatter)
            val end = LocalDate.parse(endDate, formatter)
            // Both dates are moved to day 1, so the count is inclusive of both months: Jan 2024 to
            // Mar 2024 gives 3. An end before the start gives 0 or less, e.g. Mar to Jan gives -1.
            return ChronoUnit.MONTHS.between(start.withDayOfMonth(1), end.withDayOfMonth(1)).toInt() + 1
        }
        // Either date missing counts as a single month.
        return 1
    }

    fun Context.getLocalizedString(resourceId: Int, language: String, vararg args: Any?): String {
        // The configuration is copied, so the app's own resources keep their locale; only the new
        // context resolves strings in the requested language.
        val config = Configuration(resources.configuration)
        config.setLocale(Locale(language))
        val localizedContext = createConfigurationContext(config)
        return localizedContext.resources.getString(resourceId, *args)
    }

    fun bytesToMegabytes(bytes: Long): Float {
        // 5,242,880 bytes gives 5.0.
        return bytes / 1024f / 1024
    }

    /** bytesToMegabytes, in the form the AML document step calls it on the size. */
    @JvmName("bytesToMegabytesOf")
    fun Long.bytesToMegabytes(): Float = bytesToMegabytes(this)

    fun dpToPx(dp: Int): Int {
        // Uses the system display metrics, not this app's resources. 16 dp at 480 dpi is 16 × 3 =
        // 48 px; fractions are truncated.
        return (Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160 * dp).toInt()
    }

    /** dpToPx, under the name the payment rows' bindings call it by (a row's top margin). */
    @JvmStatic
    fun dpToPixels(dp: Int): Int = dpToPx(dp)

    /** A price as a row shows it before formatting: a missing one ("null" too) is empty, grouping commas go. */
    @JvmStatic
    fun cleanAmount(amount: String?): String =
        if (amount == null || amount.equals("null", ignoreCase = true)) "" else amount.trim().replace(",", "")

    fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return (displayMetrics.densityDpi.toFloat() / 160 * dp).toInt()
    }


    fun buildTransferOptions(
        context: Context,
        isUnavailable: Boolean,
        hasNoAccess: Boolean
    ): ArrayList<CommonKeyValue> {
        // Only the first entry depends on the two flags. The other three are always built enabled.
        val options = ArrayList<CommonKeyValue>()

        // International transfer
        options.add(
            createServiceItem(
                context,
                R.string.internatinal_transfer,
                R.string.send_money_worldwide,
                R.drawable.ic_internation_transfer,
                isUnavailable,
                hasNoAccess
            )
        )

        // Ooredoo wallet
        options.add(
            createServiceItem(
                context,
                R.string.ooredoo_wallet,
                R.string.pay_ooredoo_wallet,
                R.drawable.ic_ooredoo_wallet,
                false,
                false
            )
        )

        // Local wallets
        options.add(
            createServiceItem(
                context,
                R.string.other_local_wallets,
                R.string.other_local_wallets_desc,
                R.drawable.ic_wallet,
                false,
                false
            )
        )

        // Local bank
        options.add(
            createServiceItem(
                context,
                R.string.local_bank,
                R.string.send_mony_local_bank,
                R.drawable.ic_bank,
                false,
                false
            )
        )

        return options
    }


    fun buildMonthOptions(
        millis: String,
        advOrderCode: String,
        count: Int = 3,
        dayOfMonth: String = ""
    ): ArrayList<CommonKeyValue> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis =
            if (millis.isNotEmpty() && !millis.equals("null", ignoreCase = true)) millis.toLong() else calendar.timeInMillis
        val advOrder = ArrayList<CommonKeyValue>()
        for (i in 0 until count) {
            // Applied again on every pass because the calendar is advanced at the end of each
            // iteration.
            if (dayOfMonth.isNotEmpty()) {
                calendar.set(Calendar.DATE, dayOfMonth.toInt())
            }
            // Read before the calendar is moved, so remarks holds the first day of this entry's
            // range.
            val displayMonth = formatMillis(
                calendar.timeInMillis.toString(),
                DateFormatType.DATE_MON_YEAR
            )
            var dateMonRange = ""
            // Codes other than "1" to "4" leave the range label empty but still add an entry.
            when (advOrderCode) {
                "1" -> {
                    dateMonRange =
                        formatMillis(
                            calendar.timeInMillis.toString(),
                            DateFormatType.SHORT_MONTH_YEAR
                        )
                }
                "2" -> {
                    val firstMon = formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.SHORT_MONTH_YEAR
                    )
                    calendar.add(Calendar.MONTH, 2)
                    val thirdMon = formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.SHORT_MONTH_YEAR
                    )
                    dateMonRange = firstMon + " to " + thirdMon
                }
                "3" -> {
                    val firstMon = formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.SHORT_MONTH_YEAR
                    )
                    calendar.add(Calendar.MONTH, 5)
                    val sixMon = formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.SHORT_MONTH_YEAR
                    )
                    dateMonRange = firstMon + " to " + sixMon
                }
                "4" -> {
                    val firstMon = formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.SHORT_MONTH_YEAR
                    )
                    calendar.add(Calendar.MONTH, 11)
                    val firstYearMon = formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.SHORT_MONTH_YEAR
                    )
                    dateMonRange = firstMon + " to " + firstYearMon
                }
            }

            // This advance runs after any extra months added above, so entries are spaced 1 month
            // apart for code "1", 3 for "2", 6 for "3" and 12 for "4". With code "2" from January:
            // Jan to Mar, Apr to Jun, Jul to Sep.
            calendar.add(Calendar.MONTH, 1)
            advOrder.add(
                CommonKeyValue(
                    key = i.toString(),
                    value = dateMonRange,
                    strSpare1 = displayMonth
                )
            )
        }
        return advOrder
    }


    /**
     * Disables text selection and the selection action mode
     */
    fun disableTextSelection(textView: TextView) = with(textView) {
        isLongClickable = false
        setTextIsSelectable(false)
        customSelectionActionModeCallback = EmptyActionModeCallback(2)
    }

    fun setButtonEnabledState(view: View, enabled: Boolean) = with(view) {
        val disabledForeground = R.color.grey_blue
        val disabledBackground = R.color.very_light_blue
        // Floating and material buttons are re-tinted and image buttons swap their icon. Any other
        // View only has its clickable and enabled state changed.
        if (this is FloatingActionButton) {
            val backgroundColor = if (enabled) R.color.royal else disabledBackground
            val foregroundColor = if (enabled) R.color.white else disabledForeground
            backgroundTintList = ColorStateList.valueOf(context.resources.getColor(backgroundColor, null))
            imageTintList = ColorStateList.valueOf(context.resources.getColor(foregroundColor, null))
        } else if (this is ImageButton) {
            val arrowIcon = if (enabled) R.drawable.ic_right_arrow_enabled
            else R.drawable.ic_right_arrow_disabled
            setImageResource(arrowIcon)
        } else if (this is MaterialButton) {
            val backgroundColor = if (enabled) R.color.royal else disabledBackground
            val foregroundColor = if (enabled) R.color.white else disabledForeground
            backgroundTintList = ColorStateList.valueOf(context.resources.getColor(backgroundColor, null))
            setTextColor(context.resources.getColor(foregroundColor, null))
        }
        isClickable = enabled
        isEnabled = enabled
    }

    fun createNumericEditText(inputType: Int, layout: TextInputLayout, context: Context): TextInputEditText {
        // Built from the layout's themed context so it picks up the layout's style.
        val editText = TextInputEditText(layout.context, null)
        editText.setPadding(0, 0, 0, 0)
        editText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        editText.isSingleLine = true
        // Direction follows the content: any right-to-left character makes the field
        // right-to-left, so Arabic input aligns to the start.
        editText.textDirection = View.TEXT_DIRECTION_ANY_RTL
        editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        editText.inputType = inputType
        editText.setHorizontallyScrolling(true)
        editText.setTextAppearance(R.style.XsmallMediumDark14)
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.grey_blue))
        return editText
    }

    fun createAmountEditText(layout: TextInputLayout): EnterAmountEditText {
        val editText = EnterAmountEditText(layout.context, null)
        // Selection and long-press are switched off, so no copy or paste menu is offered.
        editText.customSelectionActionModeCallback = EmptyActionModeCallback(0)
        editText.isLongClickable = false
        editText.setPadding(0, 0, 0, 0)
        editText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        editText.isSingleLine = true
        editText.setHorizontallyScrolling(true)
        editText.setTextAppearance(R.style.XsmallMediumDark14)
        editText.setHintTextColor(
            ContextCompat.getColor(
                layout.context,
                R.color.grey_blue
            )
        )
        editText.textDirection = View.TEXT_DIRECTION_ANY_RTL
        editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        disableTextSelection(editText)
        return editText
    }

    fun createTextInputEditText(context: Context, layout: TextInputLayout): TextInputEditText {
        val editText = TextInputEditText(layout.context, null)
        editText.setPadding(0, 0, 0, 0)
        editText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        editText.isSingleLine = true
        editText.setHorizontallyScrolling(true)
        editText.setTextAppearance(R.style.XsmallMediumDark14)
        editText.textDirection = View.TEXT_DIRECTION_ANY_RTL
        editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.grey_blue
            ))
        return editText
    }



    fun createAutoCompleteView(context: Context, layout: TextInputLayout): AutoCompleteTextView {
        val autoCompleteTextView = AutoCompleteTextView(layout.context)
        autoCompleteTextView.setPadding(0, 0, 0, 0)
        autoCompleteTextView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }
        autoCompleteTextView.isSingleLine = true
        autoCompleteTextView.textDirection = View.TEXT_DIRECTION_ANY_RTL
        autoCompleteTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        disableTextSelection(autoCompleteTextView)
        autoCompleteTextView.setHorizontallyScrolling(true)
        autoCompleteTextView.setTextAppearance(R.style.XsmallMediumDark14)
        autoCompleteTextView.setHintTextColor(ContextCompat.getColor(context, R.color.grey_blue))
        return autoCompleteTextView
    }

    fun createTextInputLayout(context: Context): TextInputLayout {
        val textInputLayout = TextInputLayout(
            ContextThemeWrapper(context, R.style.TextinputlayoutStyle), null
        )

        textInputLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // setMargins takes raw pixels; these values are not scaled for density.
            setMargins(0, 20, 0, 5)
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
        }
        textInputLayout.isHintEnabled = true
        // Layout properties
        textInputLayout.endIconMode =
            TextInputLayout.END_ICON_CUSTOM
        textInputLayout.setEndIconTintList(
            ContextCompat.getColorStateList(
                context,
                R.color.royal
            )
        )
        textInputLayout.boxBackgroundColor = ContextCompat.getColor(context, android.R.color.white)
        textInputLayout.boxBackgroundMode =
            TextInputLayout.BOX_BACKGROUND_NONE

        textInputLayout.defaultHintTextColor =
            ContextCompat.getColorStateList(context, R.color.hint_color)
        textInputLayout.setHintTextAppearance(
            R.style.HintTextAppearance
        )
        textInputLayout.isErrorEnabled = true

        // Icon properties
        textInputLayout.endIconMode =
            TextInputLayout.END_ICON_CUSTOM

        textInputLayout.setEndIconTintList(
            ContextCompat.getColorStateList(
                context,
                R.color.royal
            )
        )

        return textInputLayout
    }

    fun createDividerView(context: Context): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1// 1 pixel height for the divider
            ).apply {
                gravity = Gravity.START
            }
            background =
                ContextCompat.getDrawable(context, R.drawable.divider_line)
        }
    }

    fun createInfoTextView(context: Context): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.START
            }
            setTextAppearance(R.style.XsmallRegularGreyblue14)
            textDirection = View.TEXT_DIRECTION_ANY_RTL
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // Starts hidden; callers must make it visible.
            visibility = View.GONE
        }
    }

    fun createFormLayout(
        context: Context,
        fieldHint: String,
        isLtr: Boolean,
        endIconDrawable: Drawable? = null,
        fieldTag: String
    ): TextInputLayout {


        val formItem = TextInputLayout(ContextThemeWrapper(context, R.style.TextinputlayoutStyle), null)
        formItem.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Raw pixels, not density-scaled.
            setMargins(0, 24, 0, 20)
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
        }
        formItem.isHintEnabled = true
        formItem.hint = fieldHint
        formItem.boxBackgroundColor = ContextCompat.getColor(context, R.color.white)
        formItem.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
        formItem.defaultHintTextColor =
            ContextCompat.getColorStateList(context, R.color.hint_color)
        formItem.isErrorEnabled = false
        formItem.endIconMode = TextInputLayout.END_ICON_CUSTOM
        endIconDrawable?.let { drawable ->
            formItem.endIconDrawable = drawable
            // A supplied icon has its tint cleared so it keeps its own colors.
            formItem.setEndIconTintList(null)
        }
        formItem.setHintTextAppearance(R.style.HintTextAppearance)
        // Forces left-to-right even when the screen is right-to-left.
        if (isLtr) {
            formItem.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        // The tag lets callers find this field again by tag.
        formItem.tag = fieldTag
        return formItem
    }

    fun createServiceItem(
        context: Context,
        titleResId: Int,
        descResId: Int,
        iconResId: Int,
        isUnavailable: Boolean,
        hasNoAccess: Boolean
    ): CommonKeyValue {
        // Enabled only when both flags are clear. If either is set, the item is built disabled
        // with grey text and a fixed disabled icon that does not depend on iconResId.
        return if (!isUnavailable && !hasNoAccess)
            CommonKeyValue(
                key = "",
                value = context.getString(titleResId),
                strSpare1 = "",
                value1 = context.getString(descResId),
                placeHolder = iconResId
            )

        else CommonKeyValue(
            key = "",
            value = context.getString(titleResId),
            strSpare1 = "",
            value1 = if (hasNoAccess) {
                val unavailableMessage = context.getString(R.string.err_msg_noaccess)
                replaceCcNumberPlaceholder(unavailableMessage)
            } else {
                context.getString(R.string.send_money_worldwide)
            },
            placeHolder = R.drawable.ic_internation_transfer_disabled,
            value2 = R.color.grey_blue,
            value5 = false
        )
    }

    fun createFormLayoutDefault(
        context: Context,
        hint: String,
        endIconDrawable: Drawable? = null
    ): TextInputLayout {
        // Always left-to-right, with an empty tag.
        return createFormLayout(context, hint, true, endIconDrawable, "")
    }

    fun iso3ToIso2(iso3CountryCode: String): String {
        // Built lazily on first use. Codes not in the map fall back to "QA".
        if (iso3ToIso2Map.isEmpty()) {
            initCountryMap()
        }

        // Uppercased with Locale.ENGLISH, so case mapping does not depend on the device locale.
        return iso3ToIso2Map[iso3CountryCode.uppercase(Locale.ENGLISH)] ?: "QA"
    }

    var iso3ToIso2Map = HashMap<String, String>()

    fun initCountryMap() {
        // Initialize the map with all known countries
        iso3ToIso2Map = HashMap<String, String>()

        // Built from every ISO 3166 country the JDK knows, keyed by its three-letter code.
        val locales = Locale.getISOCountries()
        for (countryCode in locales) {
            val locale = Locale("", countryCode)
            iso3ToIso2Map[locale.isO3Country.uppercase(Locale.ENGLISH)] = locale.country
        }

        // Add some common exceptions/special cases
        iso3ToIso2Map.put("TMP", "tl")
        iso3ToIso2Map.put("YUG", "yu")
        iso3ToIso2Map.put("SCG", "yu")

        // Add other special cases
        iso3ToIso2Map.put("ANT", "an")        // Netherlands Antilles
        iso3ToIso2Map.put("FXX", "fx")        // France, Metropolitan
        iso3ToIso2Map.put("EUE", "eu")        // European Union
        iso3ToIso2Map.put("XKX", "xk")        // Kosovo (special case)
        iso3ToIso2Map.put("XRK", "xk")        // Kosovo (alternative code, sometimes used)
        iso3ToIso2Map.put("SUN", "su")    }

    /** An amount that may be missing (a transfer status bound before its reply): as an empty one. */
    @JvmStatic
    @JvmName("formatAmountOrEmpty")
    fun formatAmount(amount: String?): String = formatAmount(amount ?: "")

    @JvmStatic
    fun formatAmount(amount: String): String {
        var bdAmt = amount
        if (amount.isNotEmpty() && !amount.equals("null", ignoreCase = true)) {
            // Commas are removed first so already formatted input parses again. DecimalFormat
            // rounds half-even: "1234.5" gives "1,234.50".
            bdAmt = amount.trim().replace(",", "")
            val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
            formatter.applyPattern("#,##0.00")
            bdAmt = formatter.format(bdAmt.toDouble())
        }
        return bdAmt
    }


    /** formatAmountWithGrouping, in the form the international review screen calls it on the amount. */
    @JvmName("formatAmountWithGroupingOf")
    fun String.formatAmountWithGrouping(): String = formatAmountWithGrouping(this)

    /** An amount that may be missing (a product's limits bound before its reply): as an empty one. */
    @JvmStatic
    @JvmName("formatAmountWithGroupingOrEmpty")
    fun formatAmountWithGrouping(amount: String?): String = formatAmountWithGrouping(amount ?: "")

    @JvmStatic
    fun formatAmountWithGrouping(amount: String): String {
        var bdAmt = amount
        if (amount.isNotEmpty() && !amount.equals("null", ignoreCase = true)) {
            bdAmt = amount.trim().replace(",", "")
            val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
            // DecimalFormat groups by the interval nearest the decimal point, so this matches
            // formatAmount: 1234567.891 gives "1,234,567.89".
            formatter.applyPattern("###,###,##0.00")
            bdAmt = formatter.format(bdAmt.toDouble())
        }
        return bdAmt
    }

    // Cuts the amount to at most two decimal places without rounding
    fun truncateDecimals(amount: String): String {
        var result = amount
        if (amount.isNotEmpty() && !amount.equals("null", ignoreCase = true)) {
            val dotIndex = amount.indexOf('.')
            // Cuts only when more than two digits follow the dot: "12.3456" gives "12.34", while
            // "12.3" and "12" are unchanged.
            if (dotIndex != -1 && amount.length - dotIndex > 3) {
                result = amount.substring(0, dotIndex + 3)
            }
        }
        return result
    }

    @JvmStatic
    fun formatDigitsGroup(str: String): String {
        // Non-digits are removed before grouping. The loop range is fixed when it starts, and step
        // 5 accounts for each inserted space: "12345678" gives "1234 5678".
        var cardNumber = Regex("[^0-9]").replace(str, "").length % 4
        val sb = java.lang.StringBuffer(Regex("[^0-9]").replace(str, ""))
        for (i1 in 4..sb.length step 5) {
            sb.insert(i1, " ")
        }
        if (cardNumber > 0 && sb.length - cardNumber > 0 && sb[sb.length - cardNumber - 1] != ' ') {
            sb.insert(sb.length - cardNumber, " ")
        }
        return sb.toString()
    }

    fun convertDateFormat(value: String): String {
        val inputFormat1 = SimpleDateFormat("ddMMMM,yyyy", Locale.ENGLISH)
        val inputFormat2 = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // The input has no spaces, e.g. "05March,2024", which becomes "05/03/2024". Text that does
        // not fit throws ParseException.
        val date = inputFormat1.parse(value)
        return inputFormat2.format(date)
    }

    @JvmStatic
    fun toAmount(input: String): String {
        // The input is in hundredths: "12345" gives "123.45" and "1000" gives "10.0". Empty or
        // "null" gives "0".
        return if (input.isNotEmpty() && !input.equals("null", ignoreCase = true))
            (input.toDouble() / 100).toString()
        else
            "0"

    }

    /** toAmount, in the form the AML document step calls it on the text. */
    @JvmName("toAmountOf")
    fun String.toAmount(): String = toAmount(this)

    /** toHtmlSpanned, in the form the international review screen calls it on the text. */
    @JvmName("toHtmlSpannedOf")
    fun String.toHtmlSpanned(): Spanned = toHtmlSpanned(this)

    /**
     * The voucher details' saving line (UpVoucherDetailsBinding): "save up to" the saving amount,
     * grouped, with the currency, as the offer rows and the details reply's handler write it. The
     * price and the flag change nothing that any caller tells.
     */
    @JvmStatic
    fun formatSavingText(context: Context, savingAmount: Int?, price: Int?, showPrice: Boolean): String =
        String.format(
            context.getString(R.string.txt_save_up_to_dynamic),
            formatAmountWithGrouping(toAmount(savingAmount.toString())) + " " + context.getString(R.string.qar)
        )

    @JvmStatic
    fun toHtmlSpanned(text: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            text, Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(text)

    fun buildRecipientLabel(piType: String, benfFName: String, deliveryOption: String, acNumber: String): String {
        val provider = when (piType) {
            "86" -> "Alzaman"
            "87" -> "Thunes"
            "88" -> "Gulf"
            "89" -> "TF"
            "94" -> "Arabian"
            "80" -> "Aldar"
            "76" -> "MG"
            else -> ""
        }
        val accountType = when (deliveryOption) {
            "DIRECT_TO_ACCT" -> "Wallet"
            "BANK_DEPOSIT" -> "Account"
            "mWallet" -> "Wallet"
            "WILL_CALL" -> "Cash"
            "Bank Account" -> "Account"
            else -> ""
        }
        // Joined with no separators: an unknown piType, name "Sam", "BANK_DEPOSIT" and "123456789"
        // give "SamAccount6789".
        return provider + benfFName + accountType + getLastFourDigits(acNumber)
    }

    fun getTextAfterComma(value: String): String {
        // The text must contain a comma: "A, B" gives "B", while text with no comma has no element
        // at index 1.
        return value.split(",")[1].trim()
    }

    fun getFullName(firstName: String?, lastName: String?, asInitials: Boolean): String {
        var fullName = firstName ?: ""
        // A null last name leaves the first name alone; both null give "".
        if (lastName != null) {
            fullName = if (fullName.isNotEmpty()) "$fullName $lastName" else lastName
        }
        return if (asInitials) getInitials(fullName) else fullName
    }

    // Keeps the first two characters and masks the remaining letters
    fun maskText(str: String): String {
        return if (str.length > 2) {
            val prefix = str.substring(0, 2).uppercase(Locale.ENGLISH)
            val rest = str.substring(2, str.length)
            // Only letters are masked, so digits and symbols stay visible: "ab12cd" gives
            // "AB12**".
            prefix + Regex("[a-zA-Z]").replace(rest, "*")
        } else {
            str.uppercase(Locale.ENGLISH)
        }
    }

    fun appendBullet(value: String?): String {
        // Null or empty gives "", so callers can chain parts without stray separators.
        return if (value == null || value.isEmpty())
            ""
        else
            value + " • "
    }

    fun toCardExpiry(s: String): String {
        val targetFormat = SimpleDateFormat("MM/yy", Locale.ENGLISH)
        val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // "15/03/2027" gives "03/27".
        val date = inputFormat.parse(s)
        return targetFormat.format(date.time)

    }

    /** A name that may be missing (a row bound before its item, ListItemBinding4): no initials. */
    @JvmStatic
    @JvmName("getInitialsOrEmpty")
    fun getInitials(inputValue: String?): String = getInitials(inputValue ?: "")

    @JvmStatic
    fun getInitials(inputValue: String): String {
        var shortName = ""
        // Blank input or the literal "null" gives "".
        if (inputValue.trim().isNotEmpty() && inputValue != "null") {
            var trimmedName = inputValue.trim()
            if (!trimmedName.contains(' ')) {
                shortName = trimmedName[0].toString()
            } else {
                // Uses the first letter of the first word and of the last word, with non-letters
                // removed from the last word: "Anna-Marie O'Neil" gives "AO".
                val nameList = trimmedName.trim().split(" ")
                val trimmedToList = nameList.map { it.trim() }
                trimmedName = trimmedToList.last()
                trimmedName = trimmedName.replace("[^A-Za-z]".toRegex(), "")
                var lastNameExists = ""
                if (trimmedName.isNotEmpty()) {
                    lastNameExists = trimmedName[0].toString()
                }
                shortName = trimmedToList[0][0].toString() + lastNameExists
            }
        }
        return shortName.uppercase(Locale.getDefault())
    }


    fun buildSavingsText(context: Context, accReq: Int?, charges: Int?, isBottomShhet: Boolean): String {

        var saving = ""
        // Both values must be positive. They go through toAmount, so 150000 shows as "1,500" once
        // the decimals are dropped.
        if ((accReq != null && accReq > 0) && (charges != null && charges > 0)) {

            val accReqFormat = formatAmountWithGrouping(toAmount(accReq.toString()))
            val accReqFormat_ = accReqFormat.split(".")[0]
            val chargesFormat = formatAmountWithGrouping(toAmount(charges.toString()))
            val chargesFormat_ = chargesFormat.split(".")[0]
            saving = String.format(
                context.getString(if (isBottomShhet) R.string.txt_up_save_amt_desc_bottomsheet else R.string.txt_up_save_amt_desc),
                accReqFormat_,
                chargesFormat_
            )
        }
        return saving
    }

    fun bitmapToBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        // JPEG at quality 50. Base64.DEFAULT wraps the output every 76 characters, unlike the
        // NO_WRAP used in uriToBase64.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    fun setBase64Image(iv_photo: ImageView, baseString: String) {
        // Malformed Base64 throws IllegalArgumentException. Bytes that do not decode as an image
        // give a null bitmap and leave the view unchanged.
        val bytes = Base64.decode(baseString, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap != null) {
            iv_photo.setImageBitmap(bitmap)
        }
    }

    /**
     * Runs on the calling thread, including the file write.
     */
    fun takeScreenshot(activity: FragmentActivity) {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
        val compDate = sdf.format(calendar.time)
        val fileName = "OMM_$compDate"
        val mPath: String =
            getStoragePath(activity.applicationContext, fileName, "jpg", Environment.DIRECTORY_PICTURES)

        // create bitmap screen capture
        val v1 = activity.window.decorView.rootView
        // The root view must already be laid out; Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(v1.width, v1.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v1.draw(canvas)

        val outputStream = FileOutputStream(mPath)
        val quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        outputStream.flush()
        outputStream.close()
        // Shared as an image through a content URI.
        shareFile(mPath, activity, "", true)
    }

    fun shareScreenshotWithText(activity: Activity, smsText: String, filePath: String?) {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
        val compDate = sdf.format(calendar.time)
        val fileName = "OMM_$compDate"

        val mPath: String =
            getStoragePath(
                activity.applicationContext,
                fileName,
                "jpg",
                Environment.DIRECTORY_PICTURES
            )

        // Without a source file, only the text is shared.
        if (filePath != null) {
            Thread {
                ImageDownloadTask(filePath, mPath).run()
                activity.runOnUiThread { shareFile(mPath, activity, smsText, true) }
            }.start()
        } else {
            shareFile(mPath, activity, smsText, false)
        }
    }

    fun getStoragePath(
        context: Context,
        fileName: String,
        fileType: String,
        directory: String
    ): String {

        // Only non-Downloads directories use a "Temp" subfolder. That folder is emptied on every
        // call, so earlier screenshots and shares stored there are deleted. Downloads files are
        // never removed.
        val tempDirs = if (directory != Environment.DIRECTORY_DOWNLOADS)
            "Temp" else ""
        val tempDir = File(context.getExternalFilesDir(directory), tempDirs)
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        } else if (directory != Environment.DIRECTORY_DOWNLOADS) {
            for (fileVar in tempDir.listFiles()) {
                fileVar.delete()
            }
        }
        val filePath = File(tempDir, "$fileName.$fileType")
        return filePath.absolutePath
    }

    fun shareFile(mPath: String, activity: Activity, text: String, isScreenShot: Boolean) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        if (isScreenShot) {
            val imgFile = File(mPath)
            // A content URI plus the read grant lets the receiving app open a file in this app's
            // private external folder.
            val apkURI: Uri = FileProvider.getUriForFile(
                activity.applicationContext,
                activity.packageName + ".provider",
                imgFile
            )
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, apkURI)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "text/plain"
        }

        // An empty text is left out, so a screenshot can be shared on its own.
        if (text != "")
            intent.putExtra(Intent.EXTRA_TEXT, text)

        activity.startActivity(Intent.createChooser(intent, null))
    }

     fun toMillisString(dateInString: String, dtType: DateFormatType): String {

        var dateStr:String?=""
        // Only these two types pick their own pattern; every other type parses as "dd MMMM, yyyy".
        // Unparseable text throws ParseException. The result is midnight in the default time zone.
        val formatter= when(dtType){
            DateFormatType.DATE_LANG_MON_YEAR-> SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH)
            DateFormatType.SLASH_DATE_MON_YEAR-> SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            else-> SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH)

        }
        val tempDate = formatter.parse(dateInString)
        val millis = tempDate?.time
        dateStr = millis?.toString()?: "null"
        return dateStr
    }

    fun isValidEightDigits(iban: String): Boolean {
        // Exactly eight ASCII digits, nothing else.
        return Regex("^([0-9]{8})$").matches(iban)
    }

    fun isValidIban(iban: String): Boolean {
        // The full match requires "QA", 2 digits, 4 uppercase letters and 21 digits, which is 29
        // characters.
        return Regex("QA[0-9]{2}[A-Z]{4}[0-9]{21}").matches(iban) && iban.length == 29
    }

    fun isValidPersonName(iban: String): Boolean {
        // A leading letter followed by 2 to 80 letters, apostrophes, spaces, hyphens or dots, so 3
        // to 81 characters in all; "Al" does not match.
        return Regex("^[a-zA-Z][a-zA-Z'\\s\\-.]{2,80}\$").matches(iban)
    }

    fun isValidPersonNameAlt(iban: String): Boolean {
        return Regex("^[a-zA-Z][a-zA-Z'\\s\\-.]{2,80}\$").matches(iban)
    }

    fun getNextMonthDates(df: Int): Array<String> {
        val dropdowndate: Array<String> = arrayOf("", "", "")
        val displayDateSdf = SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH)
        val cal = Calendar.getInstance()

        // Starts this month only when the chosen day is still ahead; otherwise starts next month.
        // On 10 March, day 15 gives 15 March, April and May; day 5 gives 5 April, May and June.
        var addMonth = if (df > cal.get(Calendar.DATE)) 0 else 1
        cal.add(Calendar.MONTH, addMonth)
        for (i in 0..2) {
            // Clamps the day to the month's length, so day 31 in February 2025 becomes 28
            // February, 2025.
            if (df >= cal.getActualMaximum(Calendar.DATE)) {
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DATE))
            } else {
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), df)
            }
            dropdowndate[i] = displayDateSdf.format(cal.time)
            cal.add(Calendar.MONTH, 1)//adding one month to current

        }
        return dropdowndate
    }

    fun getMonthRange(productId: String): Array<String> {
        val monthNow = LocalDate.now().getMonthValue()
        val yearNow = LocalDate.now().getYear()

        val fmt = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)
        var monArray: Array<String>
        // For this product the list starts in January of the current year, or in October of the
        // previous year when the current month is January. In May 2024 it runs from January 2024
        // to April 2025 (16 entries); in January 2024 it runs from October 2023 to December 2024
        // (15 entries).
        if (productId == "53257") {
            val firstDay = if (monthNow == 1) LocalDate.of(yearNow - 1, 10, 1) else LocalDate.of(
                yearNow,
                1,
                1
            )
            val lastDay = LocalDate.of(yearNow, monthNow, 1)
                .plusMonths(12)
            monArray = listMonthsBetween(firstDay, lastDay, fmt)
        } else {
            // Twelve months from the current one. In May 2024 it runs from "May 2024" to "April
            // 2025".
            val firstDay = LocalDate.of(yearNow, monthNow, 1)
            val lastDay = firstDay.plusMonths(12)
            monArray = listMonthsBetween(firstDay, lastDay, fmt)
        }

        return monArray
    }

    fun formatDateTimeMinutes(millis: String): String {
        var dateSdfTime = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis =
            if (millis.isNotEmpty() && !millis.equals("null", ignoreCase = true)) millis.toLong() else calendar.timeInMillis
        return dateSdfTime.format(calendar.time)
    }

    fun formatDateTime(date: String): String {
        val fromDateSdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
        val toDateSdf = SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.ENGLISH)
        val fromDate = fromDateSdf.parse(date)
        return toDateSdf.format(fromDate)
    }

    fun listMonthsBetween(
        firstDay: LocalDate,
        lastDay: LocalDate,
        fmt: DateTimeFormatter
    ): Array<String> {
        var firstDay = firstDay
        val result: MutableList<String> = ArrayList()
        // lastDay is exclusive. When firstDay is not before lastDay the result is empty.
        while (firstDay.isBefore(lastDay)) {
            val extendMonth = firstDay.format(fmt)
            result.add(extendMonth)
            firstDay = firstDay.plusMonths(1)
        }
        return result.toTypedArray<String>()
    }

    @JvmStatic
    fun setResendTimerState(
        context: Context,
        timerField: TextView,
        imgButton: ImageButton,
        textView: TextView,
        state: String,
        interval: Long
    ) {
        // Any state other than "timerStart" stops the timer and re-enables the controls.
        if (state == "timerStart") {
            imgButton.setImageResource(R.drawable.ic_repeat_disabled)
            textView.setTextAppearance(R.style.XsmallMediumGreyblue14)

            imgButton.setClickable(false)
            imgButton.setEnabled(false)
            textView.setClickable(false)
            textView.setEnabled(false)
            textView.setText(context.getString(R.string.resend_code_in))

            timerField.setVisibility(View.VISIBLE)

            // Kept in the shared field so a later call can cancel it.
            countdownTimer?.cancel()
            countdownTimer = TimeoutCountdown(
                interval,
                context,
                timerField,
                imgButton,
                textView
            ).start()
        } else {
            val timer = countdownTimer
            // If no timer is running (none started, or already stopped), the controls are left as they are.
            if (timer != null) {
                timer.cancel()
                countdownTimer = null
                imgButton.setImageResource(R.drawable.ic_repeat)
                textView.setTextAppearance(R.style.XsmallMediumRoyal14)

                imgButton.setClickable(true)
                imgButton.setEnabled(true)
                textView.setClickable(true)
                textView.setEnabled(true)
                textView.setText(context.getString(R.string.resend_code))

                timerField.setVisibility(View.GONE)
            }
        }
    }


    fun getMonthSuffixLabel(context: Context, millis: String): String {
        var dateNum = formatMillis(millis, DateFormatType.DAY_OF_MONTH)
        // DAY_OF_MONTH output is always numeric, so toInt cannot fail here: "15" becomes "15th".
        return String.format(
            context.getString(R.string.txt_suffix_of_the_month),
            dateNum + getDayOfMonthSuffix(dateNum.toInt())
        )
    }

    fun getEveryDayMonthLabel(context: Context, millis: String): String {
        var dateNum = formatMillis(millis, DateFormatType.DAY_OF_MONTH)
        return String.format(
            context.getString(R.string.every_day_month),
            dateNum + getDayOfMonthSuffix(dateNum.toInt())
        )
    }

    @Throws(IOException::class)
    fun createImageFile(activity: Activity): File {
        val timeStamp: String =
            java.text.SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.ENGLISH
            ).format(Date())

        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Check if the directory exists, if not create it
        if (!storageDir.exists()) {
            storageDir.mkdirs() // This creates all missing parent directories
        }
        // createTempFile adds a generated segment to the name, so two captures in the same second
        // still get distinct files.
        val photoFile = File.createTempFile(
            "JPEG_ID_$timeStamp",
            ".jpg",
            storageDir
        )
        // loadScaledPhoto reads this path, so this must run first. Until it does, loadScaledPhoto
        // leaves the view unchanged.
        currentPhotoPath = photoFile.absolutePath

        return photoFile
    }

    fun loadScaledPhoto(iv_photo: ImageView) {

        // Get the dimensions of the View

        val targetW: Int = iv_photo.width
        val targetH: Int = iv_photo.height

        val bmOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            if (::currentPhotoPath.isInitialized) BitmapFactory.decodeFile(currentPhotoPath, this)

            val photoW: Int = outWidth
            val photoH: Int = outHeight

            // Determine how much to scale down the image
            val scaleFactor: Int = if (targetW > 0 && targetH > 0) min(photoW / targetW, photoH / targetH) else 1

            // Decode the image file into a Bitmap sized to fill the View
            inJustDecodeBounds = false
            inSampleSize = scaleFactor
        }
        // Does nothing until createImageFile has set the path.
        if (::currentPhotoPath.isInitialized) {
            val bitmap = BitmapFactory.decodeFile(currentPhotoPath, bmOptions)
            if (bitmap != null) {
                iv_photo.setImageBitmap(bitmap)
            }
        }
    }

    fun getCcNumber(): String {
        // Keep in step with replaceCcNumberPlaceholder, which uses the same two values.
        return if (isSandboxMode) "40000000" else "100"
    }

    fun replaceCcNumberPlaceholder(errorMsg: String): String {
        var message = errorMsg
        // String.replace substitutes every occurrence of the placeholder.
        if (errorMsg.contains("#CCNUMBER#")) {
            message = if (isSandboxMode) {
                errorMsg.replace("#CCNUMBER#", "40000000")
            } else {
                errorMsg.replace("#CCNUMBER#", "100")
            }
        }
        return message
    }

    fun setLayoutDirection(activity: Activity, language: String) {
        // Only "ar" gives right-to-left; every other language code gives left-to-right.
        if (language == "ar") {
            activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean {
        return value != null && value.length > 0
    }

    /** Whether the text holds anything, under the name the bindings test a known value by. */
    @JvmStatic
    fun hasText(value: String?): Boolean = isNotEmpty(value)

    /** The same test under the name the AML sender form's binding calls it by. */
    @JvmStatic
    fun hasValue(value: String?): Boolean = isNotEmpty(value)

    fun validateRegex(
        inputLayout: TextInputLayout,
        editText: TextInputEditText,
        regex: String?
    ): Boolean {

        // trim with it <= ' ' removes spaces and control characters from both ends.
        var text = editText.text!!.toString().trim { it <= ' ' }
        inputLayout.setError(null)

        // A null or malformed regex throws inside the try and is reported as "InValid Data".
        // Pattern.matches requires the whole string to match.
        try {
            if (text.length == 0) {
                inputLayout
                    .setError("Required");

                return false;

            } else if (!Pattern.matches(regex, text)) {

                inputLayout
                    .setError("InValid Data");
                return false
            } else {
                inputLayout.setError(null);
            }
        } catch (e: Exception) {
            inputLayout.setError("InValid Data");
            return false
        }
        return true;
    }

    fun validateField(
        textInputLayout: TextInputLayout,
        editText: TextInputEditText,
        regex: String,
        isCheckLen: Boolean,
        minValue: String?,
        maxValue: String?
    ): Boolean {

        var text = editText.text!!.toString().trim { it <= ' ' }
        textInputLayout.setError(null)

        try {
            if (isCheckLen && (text.length == 0 || text == "")) {
                textInputLayout
                    .setError("Required");

                return false;

            }
            // The regex is checked only when isCheckLen is true and regex is not empty.
            if (regex != "" && isCheckLen && !Pattern.matches(regex, text)) {

                textInputLayout
                    .setError("InValid Data");
                return false
            } else if (minValue != null && editText.length() < minValue.toInt()) {
                textInputLayout
                    .setError("InValid Data");
                return false

            } else if (maxValue != null && editText.length() > maxValue.toInt()) {
                textInputLayout
                    .setError("InValid Data");
                return false
            } else {
                textInputLayout.setError(null);
            }
        } catch (e: Exception) {
            textInputLayout.setError("InValid Data");
            return false
        }
        return true
    }

    @Throws(IOException::class)
    fun uriToBase64(context: Context, uri: Uri): String {

        // Content URIs are read through the ContentResolver; any other scheme is read directly as
        // a file path. NO_WRAP gives a single line with no line breaks.
        val base64Image = if (uri.scheme!!.startsWith("content")) {
            Base64.encodeToString(
                context.contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() },
                Base64.NO_WRAP
            )
        } else {
            Base64.encodeToString(File(uri.path!!).readBytes(), Base64.NO_WRAP)
        }
        return base64Image
    }

    fun getLastFourDigits(value: String): String {
        var lastDigits = value
        // Values shorter than four characters come back whole; "123456789" gives "6789".
        if (value.isNotEmpty()) {
            if (value.length >= 4) {
                lastDigits = value.substring(value.length - 4)
                return lastDigits
            }
        }
        return lastDigits
    }
    fun getBiometricStatusKey(context: Context): String {
        // Unlisted result codes give "".
        return  when (BiometricManager.from(context).canAuthenticate(15)) {
            0 -> "biometric_success"
            11 -> "biometric_error_none_enrolled"
            12 -> "biometric_error_no_hardware"
            1 -> "biometric_error_hw_unavailable"
            else -> ""
        }
    }
    fun saveBase64File(
        view: View,
        base64StringData: String,
        fileName: String,
        snackbarMessage: String,
        bottomsheetListener: (String) -> Unit
    ) {
        // false opens in overwrite mode, replacing any existing file with that name.
        val outputStream = FileOutputStream(File(fileName), false)
        try {
            val pdfAsBytes = Base64.decode(base64StringData, Base64.DEFAULT)
            outputStream.write(pdfAsBytes)
            outputStream.close()
            // The callback is skipped when it is the shared no-op instance.
            if (!bottomsheetListener.equals(NoOpStringCallback.INSTANCE)) bottomsheetListener.invoke(
                fileName
            )
        } catch (e: java.lang.Exception) {
            outputStream.close()
            val uiModel = UiErrorModel(
                message = snackbarMessage,
                snackbarType = SnackbarType.RED_BAR
            )
            FeedbackHelper.showMessage(view, uiModel.message!!, uiModel.snackbarType)
        }

    }



    fun setFieldError(inputText: TextInputLayout, fieldValue: String?, code: String, context: Context) {
        inputText.setError(null)
        // An empty code clears the error. Otherwise fieldValue serves as the server message when
        // no resource exists for the code.
        if (code != "")
            inputText.setError(getErrorMessage(context, code, fieldValue))
        else {
            inputText.setError(null)
        }

    }

    fun showBiometricPrompt(
        activity: Activity,
        biometricPrompt: BiometricPrompt
    ) {
        // Prepare biometric prompt info
        val title = activity.getString(R.string.biometric_for_ooredoo)
        val subtitle = activity.getString(R.string.login_using_biometric)
        val cancelText = activity.getString(R.string.biometric_cancel)

        // build() throws IllegalArgumentException for an empty title or negative text, before
        // anything is shown.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(cancelText)
            .build()
        // Shows the prompt; the result goes to the prompt's own callback.
        biometricPrompt.authenticate(promptInfo)
    }

    fun getErrorMessage(context: Context, statusCode: String, serverMessage: String?): String {// custom error message based on API response error code

        // The language comes from the app's isArabic flag, not from the device locale.
        val langCode = if (isArabic) "ar" else "en"
        // Looks up the string resource named by the code, so statusCode "123" resolves
        // err_msg_123. getIdentifier returns 0 when no resource by that name exists.
        val resId = context.resources.getIdentifier(
            "err_msg_$statusCode",
            "string",
            context.packageName
        )
        var errorMessage = if (resId != 0) {
            context.getLocalizedString(resId, langCode)
        } else {
            // With no resource for the code, the server's message is used. Only when that is null
            // does err_msg_99999 apply.
            serverMessage ?: context.getLocalizedString(
                context.resources.getIdentifier(
                    "err_msg_99999",
                    "string",
                    context.packageName
                ), langCode
            )
        }
        errorMessage = CommonUtils.replaceCcNumberPlaceholder(errorMessage)
        return errorMessage
    }

    @JvmStatic
    fun getVoucherDate(voucherDetails: VoucherDetails): String {
        // Expired vouchers show the expiry date; others show the last update, or the request date
        // when there is none.
        return when (voucherDetails.voucherStatusDesc) {
            "Expired" ->
                CommonUtils.formatDateTimeMinutes(
                    voucherDetails.expiryDate!!.toString()
                )

            else ->
                voucherDetails.lastUpdatedDate?.let {
                    CommonUtils.formatDateTimeMinutes(
                        it.toString()
                    )
                } ?: CommonUtils.formatDateTimeMinutes(
                    voucherDetails.requestDate!!.toString()
                )
        }
    }

    /**
     * Drops back to a guest session: isLoggedInSession stays true, with login type "guest".
     * nationalityCode is assigned before it is written to prefs, so both hold "QAT".
     */
    fun resetLoginState(prefs: EncryptedPrefs) {
        recipientData.clear()
        selectedOptionCode = "0"
        subscriptionType = ""
        nationalityCode = "QAT"
        isSandboxMode = false
        prefs.setString("idType", "0")
        prefs.setString("idNumber", "")
        prefs.setLong("idExpiry", 0L)
        prefs.setString("g_loginCustomerId", "")
        prefs.setString("typeId", "")
        prefs.setString("g_loginNationality", nationalityCode)
        prefs.setString("g_loginStatusId", "")
        prefs.setString("customerFirstName", "")
        prefs.setString("customerMiddleName", "")
        prefs.setString("customerLastName", "")
        prefs.setBoolean("isLoggedInSession", true)
        prefs.setString("g_loginType", "guest")
        // This helper takes the value first and the key second.
        prefs.setInt(0, "pendingApprovalValteTec")
        prefs.setString("customerName", "")
        prefs.setString("msisdnLastLoggedIn", "")
        prefs.setBoolean("otpP2PRequired", false)
        prefs.setBoolean("otpIRRequired4All", false)
        prefs.setBoolean("otpDWSalaryRequired", false)
        prefs.setBoolean("otpITURequired", false)
        prefs.setBoolean("otpHalaTopupRequired", false)
        prefs.setBoolean("otpQnbVoucherRequired", false)
        prefs.setBoolean("otpQnbBankTransferReq", false)
        prefs.setBoolean("otpQatchTransferReq", false)
        prefs.setBoolean("otpDwRegnRequired", false)
        prefs.setBoolean("cardReplacementOtpRequired", false)
        prefs.setLong("cardReplacementFee", 0L)
        prefs.setBoolean("voucherSubscriptionRequired", false)
    }
    fun saveLoginState(it: CheckLoginCredentialResponse, prefs: EncryptedPrefs) {
        val objectObject = HashMap<String, String>()
        isQnbIntegrationRequired = it.qnbIntegrationRequired ?: false
        // Customer fields are written only when the response carries a user. The session flags and
        // OTP flags below are written either way.
        it.user?.let { userObj->
            recipientData.clear()
            selectedOptionCode = "0"
            subscriptionType = userObj.subcriptionType ?: ""
            nationalityCode = userObj.nationality ?: ""
            objectObject["nationality_flag"] =
                if (nationalityCode == "QAT") "qatari" else "non-qatari"
            objectObject["nationality_flag2"] = userObj.nationality2 ?: ""
            objectObject["registration_year"] = userObj.createdYear ?: ""
            objectObject["wallet_type"] = userObj.walletType ?: ""
            objectObject["wallet_status"] = userObj.statusDesc ?: ""
            objectObject["subscription_type"] = subscriptionType
            objectObject["qmp_registered"] = "${userObj.qmpRegistered ?: ""}"
            objectObject["customer_gen"] = userObj.gender ?: "0"

            SwrveSDK.userUpdate(objectObject)

            //set to shared preference
            prefs.setString("idType", userObj.idType ?: "0")
            prefs.setString("idNumber", userObj.idNumber ?: "")

            // Written only when present, so a missing expiry leaves any earlier stored value in
            // place.
            if (userObj.idExpiry.isNullOrEmpty().not())
                prefs.setLong(
                    "idExpiry",
                    userObj.idExpiry!!.toLong()
                )

            prefs.setString("g_loginCustomerId", userObj.customerId)
            prefs.setString("typeId", userObj.typeId)
            prefs.setString("g_loginNationality", nationalityCode)
            prefs.setString("g_loginStatusId", userObj.statusId)
            prefs.setString("amlStatus", userObj.amlStatus?:"")
            prefs.setString("customerFirstName", userObj.firstName ?: "")
            prefs.setString("customerMiddleName", userObj.middleName ?: "")
            prefs.setString("customerLastName", userObj.lastName ?: "")

            var displayName = userObj.displayName!!
            // Keeps only the first word: "Anna Maria Lee" is stored as "Anna". A name with a
            // leading space (index 0) is kept whole.
            if ((displayName.indexOf(" ")) > 0) {
                displayName = displayName.substring(
                    0,
                    displayName.indexOf(" ")
                )
            }
            prefs.setString("customerName", displayName)
            prefs.setBoolean(
                "qmpRegistered",
                userObj.qmpRegistered ?: true
            )

        }

        prefs.setBoolean("isLoggedInSession", true)
        prefs.setString(
            "g_loginType",
            "customer"
        )
        // The last logged-in number is copied from g_loginMsisdn only when the status code is "0".
        if (it.status.code == "0") {
            var lastLoggedInIsdnN = prefs.preferences.getString(
                "g_loginMsisdn",
                ""
            )!!
            prefs.setString(
                "msisdnLastLoggedIn",
                lastLoggedInIsdnN
            )
        }

        // Value first, key second, as in resetLoginState.
        prefs.setInt(
            it.pendingApprovalValteTec,
            "pendingApprovalValteTec"
        )

        //set otp flags

        prefs.setBoolean(
            "otpP2PRequired",
            it.otpP2PRequired
        )

        prefs.setBoolean(
            "otpIRRequired4All",
            it.otpIRRequired4All
        )

        prefs.setBoolean(
            "otpDWSalaryRequired",
            it.otpDWSalaryRequired
        )


        prefs.setBoolean(
            "otpITURequired",
            it.otpITURequired
        )

        prefs.setBoolean(
            "otpHalaTopupRequired",
            it.otpHalaTopupRequired
        )

        prefs.setBoolean(
            "otpQnbVoucherRequired",
            it.otpQnbVoucherRequired
        )

        prefs.setBoolean(
            "otpQnbBankTransferReq",
            it.otpQnbBankTransferReq
        )

        prefs.setBoolean(
            "otpQatchTransferReq",
            it.otpQatchTransferReq
        )

        prefs.setBoolean(
            "otpDwRegnRequired",
            it.otpDwRegnRequired
        )

        prefs.setBoolean(
            "cardReplacementOtpRequired",
            it.cardReplacementOtpRequired
                ?: false
        )

        prefs.setLong(
            "cardReplacementFee", it.cardReplacementFee
                ?: 0L
        )


        prefs.setBoolean(
            "voucherSubscriptionRequired",
            it.voucherSubscriptionRequired ?: false
        )


    }

    // ---- login flow state (written from the login screens, which set and read these) ----
    /** The login screen shows err_msg_10426 once when it opens after too many attempts. */
    var invalidFlow10426: Boolean = false
    /** The eKYC identity check is switched on (the ekycEnabled config value). */
    var eKycEnabled: Boolean = false
    /** The MPIN screen asked for the MPIN (set when it opens). */
    var authFlag: Boolean = false
    /** A reset of the MPIN is under way. */
    var resetFlag: Boolean = false
    /** The MPIN screen shows err_msg_10001 once: the logout of an ended session set [clearSession]. */
    var errorFlag: Boolean
        get() = clearSession
        set(value) { clearSession = value }
    /** The login screen shows the twice-wrong MPIN notice once, with the last number filled in. */
    var setMpinWrongFlow: Boolean = false
    /** The login screen fills in the last number once, after a blocked wallet was logged out. */
    var blockPopUpLogout: Boolean = false
    /** A number check of the login screen is being handled. */
    var loginFlowActive: Boolean = false
    /** This device has not signed in this customer before. */
    var isNewDevice: Boolean = false
    /** The OTP screen went back to the login screen for a temporary MPIN or a new mini wallet. */
    var isRedirectToLogin: Boolean = false
    /** The OTP login answer arrived. */
    var loginFlag: Boolean = false
    /** The OTP screen's resend timer runs. */
    var isTimerRunning: Boolean = false
    /** The login screen was opened because a call answered 10426. */
    var isForcedLogout: Boolean = false
    /** The verification code was refused too often. */
    var isOtpBlocked: Boolean = false
    /** The MPIN is being set (first MPIN or reset). */
    var isSetMpinFlow: Boolean = false
    /** The number of wrong temporary MPINs entered. */
    var tempWrongCounter: String = ""
    /** The OTP was verified (cleared by a resend). */
    var otpVerified: Boolean = false
    /** The screen the forgot-MPIN flow was left from. */
    var currentScreenName: String = ""
    /** The login screen was opened to change the mobile number. */
    var isEditMobileNumber: Boolean = false

    /** ISO 3166 three-letter country codes to two-letter ones ("QAT" to "QA"), for the flags. */
    val isdCodeMap: HashMap<String, String> by lazy {
        HashMap(java.util.Locale.getISOCountries().associateBy { java.util.Locale("", it).isO3Country })
    }

    /** The biometric prompt was closed without a result: the MPIN field takes the focus again. */
    fun onBiometricPromptClosed(activity: android.app.Activity) {
        activity.currentFocus?.clearFocus()
        activity.findViewById<android.view.View>(qa.ooredoo.omm.R.id.edt_setup_mpin)?.requestFocus()
    }

    /** Lays the screen out right to left for Arabic, left to right otherwise. */
    fun setLayoutDirectionForLocale(activity: android.app.Activity, prefs: app.preferences.EncryptedPrefs) {
        activity.window.decorView.layoutDirection =
            if (prefs.getString("selected_language") == "ar") android.view.View.LAYOUT_DIRECTION_RTL
            else android.view.View.LAYOUT_DIRECTION_LTR
    }

    // ---- Home and wallet session state (read and written by the dashboard, wallet and
    // ---- ooredoowallet screens).
    const val EXTRA_SOURCE = "source"
    /** Home feature switches: the app guide, the banners (and the FX widget after them), QMP
     *  registration and the unread-notifications count. */
    var isGuideEnabled = true
    var isFeatureEnabled = true
    var isQmpEnabled = true
    var isUnreadCountEnabled = true
    var isCtpEnabledFlag = false
    var legacyFlag = false
    /** The wallet balance as last read (amount text), its limit and whether it is shown. */
    var balance = "0"
    var availableBalance = "0"
    var maxWalletBalance = 0f
    // The wallet screen reads the balance and its limit the wallet's balance answer sets (BalanceResponseHandler).
    var balanceAmount: String
        get() = availableBalance
        set(value) { availableBalance = value }
    val balanceLimit: String get() = maxWalletBalance.toInt().toString()
    var hideBalance = false
    var isBalanceVisible = true
    /** The home card carousel: its cards, the card to show first, a card to select once loaded. */
    var cardItems = ArrayList<BalanceCardData>()
    var selectedCardIndex = 0
    var pendingCardId = ""
    var lastCardMask = ""
    /** The virtual-card flow in work, under the names the home's card actions set it by (one value: flowType). */
    var lastCardAction: String get() = flowType; set(value) { flowType = value }
    var virtualCardAction: String get() = flowType; set(value) { flowType = value }
    var virtualCardStatus = 0
    var withDrawalFlagLastUpdated = 0L
    var walletWithdrawalSuccess = false
    var isBasicWallet = false
    var isPassportFlow = false
    var showUpgradePrompt = false
    var allowOldCustomerQRCode = true
    /** Referral invite from the wallet info: shown once on the home screen. */
    var isReferralInvite = false
    var invitedCustomerName = ""
    var invitedCustomerId = ""
    var showReferralDialog = true
    var isReferralPending = false
    var pendingReferralCode = ""
    var pendingReferralName = ""
    /** App rating: the status of the rating flow and the customer's remarks. */
    var ratingStatus = ""
    var ratingFeedback = ""
    /** The rating status under the name the remarks screen sets it by. */
    var feedbackResult: String
        get() = ratingStatus
        set(value) { ratingStatus = value }
    var feedbackShown = false
    var pendingAlert = ""
    /** Additional-info (AML) prompts. */
    var noAccessPending = false
    var proceedPending = false
    var additionalInfoDone = false
    var isAmlRequired = false
    /** Navigation and session flags of the home screen. */
    var logoutOnHome = false
    var isFenceModeCheck = false
    var openProfileOnLaunch = false
    var isLoggedOut = false
    var isLoggingOut = false
    var isBiometricPending = false
    var biometricEnabled = false
    var loginStep = "0"
    val cachedEntries = HashMap<String, Any>()
    var navigateToDashboard = false
    var returnToDashboard = false
    var errorRedirectPending = false
    var dismissFlag = false
    var pendingRetry = false
    var pendingSource = ""
    var selectedFlow = ""
    var screenName = ""
    var fragmentTag = ""
    var otpFlowTag = ""
    var recipientSearchKey = ""
    var isPendingP2PFlow = false

    // ---- More menu: settings, MPIN change, biometric enrolment ----
    /** Settings' back key asks the home screen to open on its first page again. */
    var returnToHome: Boolean = false
    /** The change-MPIN flow has shown its first step (the current MPIN). */
    var isOldMPinShown: Boolean = false
    /** The backend refused the new MPIN (1113); the first step clears it when it shows again. */
    var isMPinLocked: Boolean = false
    /** The MPIN was changed; Settings shows the success message once and clears it. */
    var isPinChangeSuccessful: Boolean = false
    /** How the biometric enrolment screen ended, for Settings: "yes" enrolled, "no" left, "" none. */
    var enrollResult: String = ""
    /** Left-to-right layout (English); set together with isArabic when the language changes. */
    var isLtr: Boolean = true
    /** A biometric enrolment waits to be offered; the enrolment OTP screen clears it. */
    var isEnrollPending: Boolean = false
    /** International transfer limits are being moved with the wallet upgrade (limits screen warning). */
    var isRemittanceMigrationEnabled: Boolean = false
    /** The language screen was opened from settings; set while it shows. */
    var languageScreenOpened: Boolean = false

    /**
     * The MPIN steps draw their field masked: each new digit shows until the next one is typed
     * (OtpEditText reads maskEnabled and lastCharDrawn).
     */
    fun disablePastLengths(activity: Activity) {
        maskEnabled = true
        lastCharDrawn = false
    }

    /**
     * Opens the biometric enrolment screen, where the OTP the backend just sent is entered and
     * checked; it leaves its outcome in enrollResult.
     */
    fun readAndVerifyOTP(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(
            app.navigation.Screens.intent(activity, app.navigation.Screens.ENROLL_BIOMETRIC), requestCode
        )
    }

    /**
     * Asks for the fingerprint before the enrolment goes on (the backend said the step needs it):
     * the settings screen's prompt, whose success requests the enrolment OTP.
     */
    fun showBiometricPromptForEnrolment(
        activity: qa.ooredoo.omm.ui.base.BaseActivity,
        status: qa.ooredoo.omm.data.model.responsemodel.Status,
        action: String,
        isOTPRequired: String?
    ) {
        val prompt = BiometricPrompt(
            activity, ContextCompat.getMainExecutor(activity),
            app.navigation.Screens.create<BiometricPrompt.AuthenticationCallback>(app.navigation.Screens.BIOMETRIC_AUTH_CALLBACK, activity, 2)
        )
        showBiometricPrompt(activity, prompt)
    }

    // ---- smi: members its part's files call ----
    // Send-money hub and international transfer (ui/sendmoneyinternational): flags and values its
    // screens set on one screen and read on the next.
    /** Which recipient the transfer goes to: "existing_recipient" or "new_recipient". */
    val EXISTING_RECIPIENT_KEY: String get() = existingRecipientKey
    /** The relationship to the recipient picked on the recipient form (irSeletedRelationshipKey). */
    var selectedRelationshipKey: String
        get() = if (::irSeletedRelationshipKey.isInitialized) irSeletedRelationshipKey else ""
        set(value) { irSeletedRelationshipKey = value }
    @JvmName("selectedRelationshipKeyValue")
    fun getSelectedRelationshipKey(): String = selectedRelationshipKey
    /** The status of the last international transfer, as the status reply gives it. */
    var transferStatus: String = ""
    /** The delivery option of the recipient being sent to (bank deposit, cash pickup, wallet). */
    @JvmName("applyDefaultDeliveryOption")
    fun setDefaultDeliveryOption(option: String) { defaultDeliveryOption = option }
    fun transferType(): String = defaultDeliveryOption
    /** The recipient's country: kept in sessionToken, and in selectedCountryCode, which the transfer-method step reads it by. */
    @JvmName("applySessionToken")
    fun setSessionToken(countryCode: String) { sessionToken = countryCode; selectedCountryCode = countryCode }
    @JvmName("applyEnabledFlag")
    fun setEnabledFlag(value: Boolean) { enabledFlag = value }
    /** Set while a saved recipient is edited from recipient management. */
    var secondaryEnabledFlag: Boolean = false
    @JvmName("applySecondaryEnabledFlag")
    fun setSecondaryEnabledFlag(value: Boolean) { secondaryEnabledFlag = value }
    var fallbackFlag: Boolean = false
    /** The recipient's bank fields as the saved recipient holds them. */
    var bankName: String? = null
    var bankNameValue: String? = null
    var bankCode: String? = null
    var bankBranchCode: String? = null
    var bankDistrict: String? = null
    var branchName: String? = null
    /** The local transfer kind a saved bank recipient's details give (BeneficiaryDetailsResponseHandler): bankType. */
    var bankCategory: String
        get() = bankType
        set(value) { bankType = value }
    var enteredBankCode: String? = null
    /** The bank the recipient form sends when none was picked. */
    var defaultBankName: String = ""
    /** The IFSC or routing number typed in the recipient form (enteredBankCode), which its branch lookups send. */
    val branchLookupValue: String get() = enteredBankCode ?: ""
    val lastValidatedText: String get() = enteredBankCode ?: ""
    var relationship: String? = null
    var relationshipValue: String? = null
    var nationality: String? = null
    var selectedFieldValue: String? = null
    /** Where the screens of the flow came from and go to. */
    var currentFragmentTag: String = ""
    var selectedFragment: String = ""
    var selectFragmentValue: String = ""
    var lastScreen: String = ""
    var previousScreen: String = ""
    var lastScreenTag: String = ""
    /**
     * A bill lookup was asked for from the payments screen (PaymentActionInvoker kind 0 sets it before
     * the request): the own number's bill then opens at the amount step (enterAmountFirst).
     */
    var billFetchRequested: Boolean
        get() = enterAmountFirst
        set(value) { enterAmountFirst = value }
    var lastAction: String = ""
    var pendingAction: String = ""
    /** Send money opens on the country list (adding a recipient) instead of the recipient list. */
    var pendingFromFlow: Boolean = false
    var pendingAddedRecipientCount = AddedRecipientCount()
    var keepActivityOnNavigation: Boolean = false
    var keepOpen: Boolean = false
    var dashboardRedirect: Boolean = false
    var amountChanged: Boolean = false
    var refreshRequired: Boolean = false
    var resetAdditionalInfo: Boolean = false
    var isStatusUpdated: Boolean = false
    var isEditingBeneficiary: Boolean = false
    var isRecipientSearchActive: Boolean = false
    var isRecipientSelectionBlocked: Boolean = false
    var isOtpErrorShown: Boolean = false
    var isOTPTimerActive: Boolean = false
    var otpRequested: Boolean = false
    var resendAllowed: Boolean = true
    var errorShown: Boolean = false
    var progressVisible: Boolean = false
    var screenFlag: Boolean = false
    var forceLogout: Boolean = false
    var sessionExpired: Boolean = false
    /** Top-ups by debit card go through the QNB payment gateway (else the cash-in one). */
    var qnbPreAuthEnabled: Boolean = false
    var promoSelection: String = ""
    /** Headers the transfer-result view model sends with its analytics events. */
    val sharedMap: HashMap<String, Any?> = HashMap()
    val isRtl: Boolean get() = isArabic
    /** ISO three-letter country codes to the two-letter ones the flags take. */
    val countryCodes: HashMap<String, String> get() = isdCodeMap
    /** The same table as the top-up header's binding reads it (InternationalTopUpBinding3: the country's flag). */
    @JvmField val FLAG_CODES: HashMap<String, String> = isdCodeMap
    /** Whether savings are on: the mobile number screen shows its need-help group then (LoginMobileNumberBinding); nothing sets it. */
    @JvmField var savingsEnabled: Boolean = false
    fun getCountryCurrencyMap(): HashMap<String, String> = isdCodeMap

    fun setButtonEnabled(view: View, enabled: Boolean) = setButtonEnabledState(view, enabled)

    fun dpToPixelsFromContext(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun formatDate(millis: String, type: DateFormatType): String = formatMillis(millis, type)
    /** A time that may be missing (a transfer status bound before its reply): as formatMillis takes an empty one. */
    @JvmStatic
    @JvmName("formatDateOrEmpty")
    fun formatDate(millis: String?, type: DateFormatType): String = formatMillis(millis ?: "", type)
    /** convertDateFormat, under the name OtpSubmitClickAction's scheduled submit calls it by: the picked start date with its spaces removed ("15January,2027") as "dd/MM/yyyy". */
    fun formatDate(date: String): String = convertDateFormat(date)

    // ---- more: the pay-salary review's details (PaySalaryDetailsBinding): a value that is there
    // (not empty, not "null"), a number grouped as the app shows numbers, the salary's repeat line
    // (monthly, on the schedule date's day) and the next salary date.
    @JvmStatic
    fun isValidString(value: String?): Boolean = !value.isNullOrEmpty() && !value.equals("null", ignoreCase = true)

    @JvmStatic
    fun formatNumber(number: String?): String = formatCardNumber(number ?: "")

    @JvmStatic
    fun formatRepeatText(context: Context, scheduleDate: String?): String {
        val millis = scheduleDate?.toLongOrNull() ?: return ""
        val day = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_MONTH)
        return context.getString(R.string.txt_pay_salary_repeat_monthly, day)
    }

    @JvmStatic
    fun formatNextSalaryDate(context: Context, nextSalaryDate: String): String = when {
        nextSalaryDate.toLongOrNull() != null -> formatMillis(nextSalaryDate, DateFormatType.DATE_LANG_MON_YEAR)
        isValidString(nextSalaryDate) -> nextSalaryDate
        else -> ""
    }

    /** A string of the app in the given language ("en", "ar"), whatever the app's language. */
    fun getLocalizedString(context: Context, resId: Int, language: String): String {
        val config = android.content.res.Configuration(context.resources.configuration)
        config.setLocale(java.util.Locale(language))
        return context.createConfigurationContext(config).getString(resId)
    }

    /** The provider's name for a piType ("76" MoneyGram, ...), "" for an unknown one. */
    fun getPiTypeLabel(piType: String): String = mapPiTypeCode(piType)

    /** The customer care number the AML and recipient sheets dial. */
    fun getCCNumber(): String = getCcNumber()

    /** The name a new recipient is saved under: first name, last name and delivery option. */
    fun buildBeneficiaryLabel(piType: String, firstName: String, deliveryOption: String, lastName: String): String =
        listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ") + " - " + mapPiTypeCode(piType) + " " + deliveryOption

    /** Navigates unless the controller is already elsewhere (a second tap during a transition). */
    fun safeNavigate(navController: androidx.navigation.NavController, direction: androidx.navigation.NavDirections) {
        if (navController.currentDestination?.getAction(direction.actionId) != null) navController.navigate(direction)
    }
    // ---- end smi ----

    // ---- pay: members its part's files call ----
    // One-shot flags of the payment screens: set by the screen that leaves, read and cleared by
    // the screen that opens next (back to an amount or card step, a saved card, an OTP error).
    var isNavigating: Boolean = false
    var enterAmountFirst: Boolean = false
    var restoreAmountFlag: Boolean = false
    var refillRequested: Boolean = false
    var prefillMobile: Boolean = false
    var cardNumberRestore: Boolean = false
    var karwaCardSaved: Boolean = false
    var admissionNumberSaved: Boolean = false
    var isSameMsisdn: Boolean = false
    var paymentCompleted: Boolean = false
    var shouldRefreshHistory: Boolean = false
    var shouldRedirectToHome: Boolean = false
    var navigatedBack: Boolean = false
    var isOtpError: Boolean = false
    var hasOtpError: Boolean = false
    var otpFieldError: Boolean = false
    var otpInputEdited: Boolean = false
    /** The payment step a screen asks the next one to return to (its fragment's class name). */
    var pendingFragmentTag: String = ""
    /**
     * The kind of account a local payment goes to (QNB_ACCOUNT, QNB_MOBILE, ...): the transfer-method
     * sheet sets it for the recipient form, which reads it as recipientType (bankType).
     */
    var accountType: String
        get() = bankType
        set(value) { bankType = value }
    /** Set while a payment request is on its way, so a second tap does not send it again. */
    var paymentInProgress: Boolean = false

    @JvmName("updatePaymentInProgress")
    fun setPaymentInProgress(inProgress: Boolean) {
        paymentInProgress = inProgress
    }

    /** The intent extra that tells how a screen was launched (e.g. "NOTIFICATION"). */
    const val launchActionKey: String = "launchAction"

    /** The customer's own country (ISO code), marked "my country" in the country lists. */
    var homeCountryCode: String = "QA"

    fun getCountryIso(): String = homeCountryCode

    // Cuts the amount to at most three decimal places without rounding: "12.34567" gives
    // "12.345"; shorter amounts are unchanged.
    fun truncateToThreeDecimals(amount: String): String {
        val dotIndex = amount.indexOf('.')
        return if (dotIndex != -1 && amount.length - dotIndex > 4) amount.substring(0, dotIndex + 4) else amount
    }

    fun createInputLayout(context: Context, hint: String, endIconDrawable: Drawable?): TextInputLayout =
        createFormLayoutDefault(context, hint, endIconDrawable)

    fun setViewEnabled(view: View, enabled: Boolean) = setButtonEnabledState(view, enabled)

    // Months from the first date to the second, both months counted: January to March of the
    // same year gives 3. Dates that do not parse with the pattern give 1.
    fun monthsBetween(from: String, to: String, pattern: String): Int {
        val format = java.text.SimpleDateFormat(pattern, Locale.ENGLISH)
        val start = runCatching { format.parse(from) }.getOrNull() ?: return 1
        val end = runCatching { format.parse(to) }.getOrNull() ?: return 1
        val a = Calendar.getInstance().apply { time = start }
        val b = Calendar.getInstance().apply { time = end }
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH) + 1
    }

    fun alertMessage(message: String, context: Context) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show()
    }

    // OTP screens' state: a submit on its way.
    var isSubmitLoading: Boolean = false
    /** The Shahry bill for the logged-in number starts at the amount step (read under both names). */
    var isNewPayment: Boolean
        get() = enterAmountFirst
        set(value) { enterAmountFirst = value }
    /** Set once a saved bill's payment details are stored, before the bill is fetched. */
    var isPaymentDone: Boolean = false
    /** Set while an international payment flow is open; cleared when it is left for home. */
    var flowActive: Boolean = false
    /** The international payment's product has a variable amount (review goes back to the amount entry). */
    var isVariableAmount: Boolean = false
    fun setIsVariableAmount(value: Boolean) { isVariableAmount = value }
    // The DPS OTP screen's one-shot flags, cleared each time its view is created.
    var otpFlag: Boolean = false
    var resendFlag: Boolean = false
    /** The OTP screens' submit button, enabled or not, as setButtonEnabledState sets it. */
    fun View.updateSubmitButtonState(enabled: Boolean) = setButtonEnabledState(this, enabled)
    /** The Shahry auto-pay sheet offers the full bill amount besides a fixed one; nothing in the app sets it. */
    var isFullAmountEnabled: Boolean = false
    /** Set by the amount screen's notice before it opens the profile screen. */
    var viewProfileRequested: Boolean = false
    // ---- end pay ----

    // ---- eh: members its part's files call ----
    // Recipient flow state the local-transfer, exchange-house and scan-and-pay screens set and read.
    // The bank transfer type SelectBankFragment and RecipientManagementActivity set as bankType.
    var recipientType: String?
        get() = bankType
        set(value) { bankType = value ?: "" }
    var secondaryFlag: Boolean = false
    var recipientPayee: String = ""
    var beneficiaryName: String = ""
    /** The recipient the exchange-house form edits, as its submit sends it: the secondaryKey the form sets to the shown recipient's pid. */
    var seletedBenificaryId: String
        get() = secondaryKey
        set(value) { secondaryKey = value }
    var isBeneficiaryEdit: Boolean = false
    var restoreFlow: Boolean = false
    var reviewTransferFlag: Boolean = false
    var reviewFlag: Boolean = false
    var pendingFlag: Boolean = false
    // The same flag as sessionExpired, under the name these screens use.
    var isSessionExpired: Boolean
        get() = sessionExpired
        @JvmName("setSessionExpiredFlag") set(value) { sessionExpired = value }
    // The screen a notification was opened from (sourceScreen), under the name the merchant screen reads it by;
    // the extra the notification route writes and the screen reads is keyed by the fixed SOURCE_KEY.
    var navigationSourceTag: String
        get() = sourceScreen
        set(value) { sourceScreen = value }
    var bankType: String = ""
    var bankNameBgd: String? = ""
    var bankId: String? = ""
    var branchId: String? = ""
    var bankCodeDefault: String = ""
    var bankBranchCodeDefault: String = ""
    var relationshipDefault: String = ""
    var nationalityKey: String = ""
    /** The picked nationality's key (nationalityKey), as the exchange-house form sends it. */
    var nationalityDefault: String
        get() = nationalityKey
        set(value) { nationalityKey = value }
    var placeOfBirth: String? = null
    var selectedPlaceOfBirth: String? = null
    var defaultPlace: String? = null
    var selectedDeliveryOption: String = ""
    var selectedPromoCode: String = ""
    var inputErrorShown: Boolean = false
    var otpFlowActive: Boolean = false
    var otpFlowCompleted: Boolean = false
    var otpScreenActive: Boolean = false
    var resendEnabled: Boolean = false
    var resendTimerRunning: Boolean = false
    var isResendTimerActive: Boolean = false
    // The same flag under the name the international payment's OTP submit clears it by.
    var resendTimerActive: Boolean
        @JvmName("getResendTimerActiveFlag") get() = isResendTimerActive
        @JvmName("setResendTimerActiveFlag") set(value) { isResendTimerActive = value }
    var isOtpResent: Boolean = false
    var isRedirectToHome: Boolean = false
    var isScheduleTopUp: Boolean = false
    var dashboardRefreshState: Boolean = false
    var karwaQrResumed: Boolean = false
    var forceLogin: Boolean = false
    var callType: String = ""
    var lastCallAction: String = ""
    var visitSource: String = ""
    const val ERROR = "ERROR"
    /** The same extra as [EXTRA_SOURCE]: the active payment's tap sets it, the Karwa screen reads it under this name. */
    const val EXTRA_LAUNCH_SOURCE = EXTRA_SOURCE
    const val RECIPIENT_MGMT_DELETE = "recipient_mgmt_delete"
    const val RECIPIENT_MGMT_RETURN = "recipient_mgmt_return"

    // The secondary (beneficiary) key of the last add, set in the call form the screens use.
    @JvmName("applySecondaryKey")
    fun setSecondaryKey(key: String) { secondaryKey = key }

    /** A recipient's saved fields as the edit rows (label, value) the recipient form lists, in order. */
    fun prepareEditFieldsList(fields: List<qa.ooredoo.omm.data.model.responsemodel.RecipientFields>): ArrayList<qa.ooredoo.omm.ui.sendmoneyinternational.EditFieldList> =
        fields.mapTo(ArrayList()) { qa.ooredoo.omm.ui.sendmoneyinternational.EditFieldList(it.fieldLabel, it.fieldValue) }

    /** A debug line in the log. */
    fun d(message: Any?) { android.util.Log.d("OMM", message.toString()) }

    /** The progress dialog a screen shows while a call runs (set by whoever shows it). */
    var progressDialog: android.app.Dialog? = null
    fun dismissProgress() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }


    fun capitalizeFirstLetter(text: String): String =
        text.trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

    /** Letters, digits, spaces and the usual address punctuation, 3 to 100 characters. */
    fun isValidAddress(address: String): Boolean = Regex("^[\\p{L}0-9 ,./#'-]{3,100}$").matches(address.trim())

    /** Digits only, 6 to 20 of them. */
    fun isValidAccountNumber(accountNumber: String): Boolean = Regex("^[0-9]{6,20}$").matches(accountNumber.trim())

    /** The part after the first " - " (or the whole text when there is none). */
    fun extractSecondPart(text: String): String = text.substringAfter(" - ", text).trim()

    fun enable(view: View, enabled: Boolean) = setButtonEnabledState(view, enabled)

    fun focusOnEditText(context: Context, editText: EditText) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }


    /** Removes the screen's top fragment (the one shown first) from the back stack. */
    fun removeFirstFragment(activity: Activity, flags: Int) {
        (activity as? FragmentActivity)?.supportFragmentManager?.let { fm ->
            if (fm.backStackEntryCount > 0) fm.popBackStack()
        }
    }

    fun roundDecimal(value: Double): Double = Math.round(value * 100.0) / 100.0
    fun roundDecimal(value: String): Double = roundDecimal(value.toDoubleOrNull() ?: 0.0)

    /** [amount] in the send currency converted at [rate], with grouping and two decimals. */
    fun formatConvertedAmount(amount: String, rate: String, prefix: String, piType: String, currency: String): String? {
        val value = (amount.replace(",", "").toDoubleOrNull() ?: return null) * (rate.toDoubleOrNull() ?: return null)
        return formatAmountWithGrouping(String.format(java.util.Locale.US, "%.2f", value))
    }


    /** A bottom message over [rootView] (above [anchorView]), cut to [characterLimit] characters. */
    fun showCustomSnackbar(type: String, anchorView: View?, rootView: View, message: String?, characterLimit: Int, activity: Activity) {
        val text = (message ?: "").let { if (it.length > characterLimit) it.take(characterLimit) + "…" else it }
        val bar = com.google.android.material.snackbar.Snackbar.make(rootView, text, com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
        if (anchorView != null) bar.anchorView = anchorView
        if (type == ERROR) bar.setBackgroundTint(android.graphics.Color.parseColor("#E30613"))
        bar.show()
    }
    // ---- end eh ----

    // ---- more: members its part's files call ----
    /** The layout direction of the language just chosen ("ar" right to left, any other left to right). */
    fun setLayoutDirectionForLocale(activity: android.app.Activity, language: String) {
        activity.window.decorView.layoutDirection =
            if (language == "ar") android.view.View.LAYOUT_DIRECTION_RTL
            else android.view.View.LAYOUT_DIRECTION_LTR
    }

    /** The kind of top-up a recurring payment being edited is scheduled for ("hala" for Hala top-ups). */
    var topUpType: String = ""

    /** Set when the salary screens are left by cancel, so the screen beneath knows it was returned to. */
    var returnFromSalary: Boolean = false
    // ---- end more ----

    // ---- kyc: members its part's files call ----
    /** Opens the date picker for [field]'s date; the screen, a DatePickerDialog.OnDateSetListener, gets the date picked. */
    fun showDatePicker(fragment: Fragment, field: EditText) {
        val today = Calendar.getInstance()
        DatePickerDialog(
            field.context, fragment as DatePickerDialog.OnDateSetListener,
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /** Shows [message] in a snackbar on [view]. */
    fun showSnackbar(view: View, message: String?) {
        Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG).show()
    }

    /** Starts the screen [intent] names from [fragment], its result going to [launcher]. */
    fun launchFragment(fragment: Fragment, intent: Intent, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(intent)
    }
    // ---- end kyc ----

    // ---- start: members its part's files call ----
    /**
     * The external user id the messaging SDK knows this customer by; sent with the login request
     * when set.
     */
    var swrveExternalId = ""

    /*
     * The common transfer screens' state (enter amount, review, OTP and status sheets of the wallet
     * and local-bank transfers), kept here between the screens that set and read it.
     * The local transfer kind (QNB_ACCOUNT, QNB_MOBILE, OTHER_BANKS; anything else is the wallet)
     * is the one bankType holds, under the names these screens read it by.
     */
    var transferType: String
        get() = bankType
        set(value) { bankType = value }
    var selectedWalletType: String
        get() = bankType
        set(value) { bankType = value }
    var sourceType: String
        get() = bankType
        set(value) { bankType = value }
    /** "new_recipient" right after a recipient was added; the amount sheet then says so once. */
    var recipientAction: String = ""
    /** Set when the review hides its edit links and make-transfer button. */
    var hideOptionalViews: Boolean = false
    /** Set when the amount sheet opens again with its amount (back from review). */
    var shouldEnableSubmit: Boolean = false
    var shouldRestoreAmount: Boolean = false
    var isReturningToReview: Boolean = false
    /** Set once the transfer status screen has shown the result. */
    var isSubmitted: Boolean = false
    /** An OTP was sent for the transfer and is not yet verified. */
    var isOtpPending: Boolean = false
    var otpInvalid: Boolean = false
    var otpSending: Boolean = false
    /** The bundle keys the transfer sheets hand each other. */
    const val navigationSourceKey = "navigationSource"
    const val REQUEST_TAG_KEY = "requestTag"

    /** A name with each word's first letter upper case and the rest lower case ("aLI hASSAN" gives "Ali Hassan"). */
    @JvmStatic
    fun formatName(name: String): String =
        name.trim().split(" ").filter { it.isNotEmpty() }
            .joinToString(" ") { it.lowercase(Locale.ENGLISH).replaceFirstChar { c -> c.titlecase(Locale.ENGLISH) } }
    // ---- end start ----

    // ---- appcore: members its part's files call ----
    /** An OTP screen shows its error; the OTP fields' watchers clear it on the next edit. */
    var otpErrorShown: Boolean
        get() = isOtpErrorShown
        @JvmName("setOtpErrorShownFlag") set(value) { isOtpErrorShown = value }
    /** The last edit of the MPIN field made it longer (not a deletion). */
    var inputGrowing: Boolean = false
    /** The international top-up flow was entered; its cancel clears it. */
    var topUpFlag: Boolean = false
    /** The local transfer flow was entered; its cancel clears it. */
    var localTransferFlag: Boolean = false
    /** The web page was closed with its Done button rather than back. */
    var webviewDoneFlag: Boolean = false
    /** The new-MPIN step pops its fragment when it is shown again. */
    var shouldPopBackStack: Boolean = false
    /** A text as the bindings show it (setSafeText, the profile's numbers): null shows as empty. */
    @JvmStatic
    fun toDisplayText(text: String?): String = text ?: ""
    // ---- end appcore ----

    // ---- topup: members its part's files call ----
    // International top-up: the mobile-number screen's state, the schedule (calendar) flow,
    // and the estimated-payment (foreign currency) display.
    var mobileNumberFlag: Boolean = false
    var enterMobileResetPending: Boolean = false

    /** Whether the international top-up number screen may search the contacts in place (else it shows its contact dialog); no setting turns it on yet. */
    var isContactRefEnabled: Boolean = false

    fun getContactRefEnable(): Boolean = isContactRefEnabled
    var isCalendarFlow: Boolean = false
    var isScheduleFlow: Boolean = false
    /** Whether a relationship was picked; the international top-up number screen then hides its recent top-ups (nothing picks one there yet). */
    @JvmField var isRelationshipSelected: Boolean = false
    var isScheduledTopUp: Boolean = false
    /** Read by the international top-up status sheet's binding (set, it hides the auto-pay and share rows); nothing sets it. */
    @JvmField var errorVisible: Boolean = false
    var scheduleEdited: Boolean = false
    var estimatedPaymentFlag: Boolean = false
    var navigationResetFlag: Boolean = false
    var sectionSelected: Boolean = false
    var backPressedOverride: Boolean = false
    var whiteListUsers: Boolean = false
    /** The logged-in customer's number. */
    var msisdn: String = ""

    // OTP screens of the part (top-up, schedule, gift voucher, offer and card OTPs).
    var isOtpSubmitting: Boolean = false
    var isOtpResendPending: Boolean = false
    var resendButtonState: Boolean = false
    var showOtpError: Boolean = false
    var otpViewed: Boolean = false
    var otpTextDirectionSet: Boolean = false
    var otpSmsPending: Boolean = false
    var autoReadEnabled: Boolean = false
    var fieldFlagTwo: Boolean = false
    /** The virtual-card OTP screen's flag it clears on opening (defaultDeliveryOption is the exchange houses' delivery option). */
    var fieldFlagOne: Boolean = false

    // Virtual card: the flow the card screen was opened for ("createCard", "detailsCard",
    // "loadCard", "unloadCard"), its step, and the card in work.
    var flowType: String = ""
    var flowStep: Int = 0
    var cardAction: String get() = flowType; set(value) { flowType = value }
    var walletAction: Int = 0
    var idPi: String = ""
    var lastIdPi: String = ""
    var cardNumber: String = ""
    var maskedCardNumber: String = ""
    var balanceValue: String = ""
    var balanceVisibility: Int = View.VISIBLE
    var titleVisibility: Int = View.VISIBLE
    const val STATEMENT_OBJECT = "STATEMENT_OBJECT"

    /** Shows a card action's success (the reply's status text) in its confirmation dialog. */
    fun showSuccessDialog(
        dialog: qa.ooredoo.omm.ui.virtualcard.DialogFragmentCompat,
        status: qa.ooredoo.omm.data.model.responsemodel.Status?
    ) = dialog.showMessage(status?.value ?: "")

    // Discount offers and app restarts asked for by the part's screens.
    var isFromUrbanPoint: Boolean = false
    /** Set when a reply (code 10426) asks for the app to be started again. */
    var restartRequired: Boolean = false

    /** A short toast with the message. */
    fun showToast(context: Context, message: String) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }
    var restartOnLaunch: Boolean = false

    /**
     * Whether a reply is an error (InternationalPaymentVarAmountFragment's amount and pre-auth replies):
     * the progress bar is hidden, and a status other than "0" is shown as a red bar; a reply without a
     * status counts as an error too.
     */
    fun isErrorResponse(
        response: Any,
        viewModel: qa.ooredoo.omm.ui.base.BaseViewModel,
        fragmentManager: androidx.fragment.app.FragmentManager
    ): Boolean {
        viewModel.showProgressBar(false, false)
        if (app.response.ResponseUtils.hasStatusCode(response, "0")) return false
        val status = app.response.ResponseUtils.statusOf(response)
        viewModel.handleApiError(qa.ooredoo.omm.data.model.ApiErrorModel(status?.value, status?.code, SnackbarType.RED_BAR))
        return true
    }

    /**
     * The "min:max" amount bounds a product's entry pattern holds (IntlPaymentsProductFragment): the
     * first two numbers in it ("10:500", "{10,500}"); a pattern with fewer numbers gives "0:0".
     */
    fun getMinMaxLimitFromRegex(regex: String?): String {
        val numbers = Regex("\\d+(\\.\\d+)?").findAll(regex.orEmpty()).map { it.value }.toList()
        return if (numbers.size >= 2) "${numbers[0]}:${numbers[1]}" else "0:0"
    }
    var forceRestart: Boolean = false

    /** A contact's first or last name as picked: trimmed, inner spaces folded; none gives "". */
    fun normalizeName(name: String?, isFirstName: Boolean): String {
        val parts = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return ""
        // A first name keeps its first word; a last name keeps all of its words.
        return if (isFirstName) parts.firstOrNull() ?: "" else parts.joinToString(" ")
    }

    /** An amount in the currency's minor units, as the transaction requests take it (12.5 -> "1250"). */
    fun getConvertedAmountValueFormISO(amount: String): String =
        java.math.BigDecimal(amount.ifEmpty { "0" }).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()

    /** Epoch milliseconds shown in the given date pattern (English). */
    fun epochMillisToDate(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(millis))

    /** A card number with all but its last four digits shown as X. */
    fun getMaskedCardNumber(cardNumber: String?): String {
        val digits = cardNumber ?: return ""
        if (digits.length <= 4) return digits
        return "X".repeat(digits.length - 4) + digits.takeLast(4)
    }

    /** A balance with thousands grouping and two decimals. */
    fun formatBalance(balance: String): String = formatAmountWithGrouping(balance)

    /** Focuses the field and shows the soft keyboard for it. */
    fun openKeyboard(context: Context, editText: EditText) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Whether a camera photo path has been made (createImageFile) yet. */
    fun isCurrentPhotoPathInitialized(): Boolean = ::currentPhotoPath.isInitialized

    // ---- end topup ----

    // ---- wallethome: members its part's files call ----
    // Where the cash-out voucher screen was opened from (sourceScreen, as the notification route records
    // it), under the names the cash-out screens read it by; SOURCE_KEY is the fixed key of the extra and argument
    // that tell them they come from a notification.
    const val SOURCE_KEY = navigationSourceKey
    var navigationSource: String
        get() = sourceScreen
        set(value) { sourceScreen = value }

    // Flags the cash-in/out, sub-wallet, pay-salary, wallet and More screens set and read across
    // screens (one screen sets a flag, the next one it returns to acts on it and clears it).
    var voucherCancelled = false
    var isVoucherScreenOpen = false
    var deleteSuccessPending = false
    var refreshPending = false
    var genFlag = false
    var enableFlag = false
    var sliderReset = false
    var isValteTecRejected = false
    // The same flag as isValteTecRejected (a sub-wallet request was just rejected), under the name the
    // rejection's result handler sets it by.
    var approvalCompleted: Boolean
        get() = isValteTecRejected
        set(value) { isValteTecRejected = value }
    var reviewCompleted = false
    var isTxnSuccess = false
    var isExitingFlow = false
    var isLoginRedirect = false
    var shouldReset = false
    var navigatedFromTopUp = false
    var isNextEnabled = false
    var isOtpFlow = false
    var lastClickedTime = 0L

    // The OTP steps' state: an OTP error shown, retries of generating and validating the code (three
    // of each are allowed), whether the resend countdown runs and how long it has left, and the SMS
    // auto-fill state.
    var generateOtpRetryAttempt = 0
    var validateOtpRetryAttempt = 0
    var resendTriggered = false
    // The same flag as isTimerRunning (the OTP resend timer runs), under the name these screens use.
    var timerRunning: Boolean
        get() = isTimerRunning
        @JvmName("setTimerRunningFlag") set(value) { isTimerRunning = value }
    var remainingTimeInMillis = 0L
    var otpAutoFillEnabled = false
    var otpAutoFilled = false
    var otpReadStarted = false
    var otpSmsReceived = false

    // Settings the app's configuration turns on: the QNB payment gateway for cash-in and its
    // pre-auth, the ID-migration message, QR payload encryption, the wallet limit line.
    var isQnbFlowEnabled = false
    // The same flag as qnbPreAuthEnabled, under the name these screens use.
    var isQnbPreAuthEnabled: Boolean
        get() = qnbPreAuthEnabled
        @JvmName("setQnbPreAuthEnabledFlag") set(value) { qnbPreAuthEnabled = value }
    var isIdMigrationEnabled = false
    var encryptionEnabled = false
    var showWalletLimit = false
    var hasWalletLimit = false
    var customerType = ""

    val isSdkVersion29: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** The resend countdown is in the given state: "timerStart" while it runs, "timerStop" otherwise. */
    fun isConditionSatisfied(state: String): Boolean =
        if (state == "timerStart") timerRunning else !timerRunning

    /** Milliseconds as "mm:ss", e.g. 75000 gives "01:15". */
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** The current time as the error screens show it (date and time to the second). */
    fun fetchCurrentTimeStamp(): String =
        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(Date())

    /** An amount as typed into an amount field: grouped digits without decimals, e.g. "1500" gives "1,500". */
    fun getAmountFormattedForInput(amount: String): String = formatAmountWithGrouping(amount)

    /** The number without its first character (the leading 0 or + of a typed number). */
    fun removeFirstChar(text: String): String = if (text.startsWith("0") || text.startsWith("+")) text.substring(1) else text

    /** A Qatar mobile number: eight digits starting with 3, 5, 6 or 7. */
    fun isValidQatarMobileNumber(number: String): Boolean =
        Regex("[3567][0-9]{7}").matches(number.replace(" ", ""))

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val network = manager.activeNetwork ?: return false
        return manager.getNetworkCapabilities(network)
            ?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun showSoftKeyboard(view: View) {
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the keyboard when a screen comes back. */
    fun onScreenResumed(activity: Activity) {
        hideKeyboard(activity)
    }

    /** The QID field's submit button is enabled once eleven digits are typed; the error clears. */
    fun qidTextWatcher(button: View, length: Int, layout: TextInputLayout) {
        setButtonEnabledState(button, length == 11)
        layout.error = null
        layout.isErrorEnabled = false
    }

    /**
     * The technical-error alert: title and text, and one button; with moveToPayment the button
     * also closes the screen, back to the one the payment started from. The request code and the
     * server's message go to the crash log.
     */
    fun commonAlert(
        context: Context,
        errorText: String,
        errorTitle: String,
        moveToPayment: Boolean,
        requestCode: Int,
        activity: Activity,
        message: String
    ) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
            .recordException(Exception("$requestCode: $message"))
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setTitle(errorTitle)
            .setMessage(errorText)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.yes_ok)) { dialog, _ ->
                dialog.dismiss()
                if (moveToPayment) activity.finish()
            }
            .show()
    }
    /**
     * A transfer's beneficiary as its list row shows it: the full name ("First Last") for the title,
     * its initials ("FL") for the line under it. A missing part is left out.
     */
    fun formatName(firstName: String?, lastName: String?, fullName: Boolean): String {
        val name = listOf(firstName, lastName).filter { !it.isNullOrBlank() }.joinToString(" ") { it!!.trim() }
        return if (fullName) name else getInitials(name)
    }
    /**
     * Opens a step of the wallet transfer in the activity's container: the fragment gets the
     * transfer's recipient as its "recipientData" argument and goes on the back stack.
     */
    fun showFragment(
        transaction: androidx.fragment.app.FragmentTransaction,
        containerViewId: Int,
        fragment: androidx.fragment.app.Fragment,
        recipientData: android.os.Parcelable?
    ) {
        fragment.arguments = (fragment.arguments ?: android.os.Bundle()).apply {
            putParcelable("recipientData", recipientData)
        }
        transaction.replace(containerViewId, fragment).addToBackStack(null).commit()
    }
    // ---- end wallethome ----

    // ---- core: members the shared base classes and helpers call ----
    /** Opens the dialer with the number filled in (a tel: link in a sheet's text); needs no call permission. */
    fun dialCall(activity: Activity, number: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))))
    }
    // ---- end core ----
}
