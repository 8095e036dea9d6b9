/*
 * Shows a bottom sheet that lets the user review an international transfer before sending it. The
 * figures come from the recipient passed in the arguments, or, when none was passed, from the
 * shared VoucherSources.defaultNotification. onViewCreated reads the arguments, sets the host
 * toolbar, fills the amount, rate, rewards, offer and bank sections, and asks the view model for
 * the recipient's details. It hands this fragment to separate click actions and observers, which
 * read the public properties at the bottom (recipient values, field lists, rewards) through the
 * fragment. Most of those getters read recipientData directly, so they depend on the arguments
 * having carried a recipient.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.ui.sendmoneyinternational.EditFieldList
import qa.ooredoo.omm.data.model.responsemodel.RecipientFields
import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.AppUtils
import app.compat.IntentExtras
import app.databinding.FragmentReviewTransferBinding
import app.menu.ToolbarMenuProvider
import app.base.VoucherSources
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * The view model comes from createViewModel, so viewModelFactory has to be set before the base
 * class asks for the view model.
 */
class OtherExchangeHouseReviewTransfertFragment :
    BaseBottomSheetFragment<FragmentReviewTransferBinding, ExchangeHouseViewModel3>() {
    /**
     * Set only in onViewCreated, and only when the arguments carry a "recipientData" parcelable;
     * every branch below tests isInitialized before choosing between this and defaultNotification.
     */
    lateinit var recipientData: CapturedRecipientInfo
    /**
     * Must be assigned before createViewModel runs, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Filled from the "selectFragment" argument. The value "fx_rate" makes onViewCreated cast the
     * host to FxRateActivity; anything else, including the empty default, casts it to
     * SendMoneyActivity.
     */
    var selectedFragment: String = ""
    /** The flow the review was opened from ("fx_rate" or another), as the edit actions read it. */
    val transferType: String get() = selectedFragment
    /** The recipient's relationship as the recipient details reply gives it. */
    var relationship = ""
    var selectFragment = ""
    var selectedCurrencyCode = ""
    private val recipientLabel = ""
    private val fxSendAmount: String = ""
    var addedRecipientCount = ""
    val countryCurrency: String = ""
    private val exchangeHouseAdapter: String = ""
    private val currencyAdapter: String = ""
    private val exchangeHouseList: String = ""
    private val selectedRecipient: String = ""
     val benfList: String = ""
    private val selectedDeliveryOption = ArrayList<Any>()
    private val unusedList = ArrayList<Any>()
    private val unusedArrayList = ArrayList<Any>()
    private val formState = ArrayList<Any>()
    /**
     * Holds every promotion of the recipient, duplicates of a promo id included; it stays empty
     * when the recipient has no promotions.
     */
    private var listHelper = ArrayList<ICBPromotion>()
    /**
     * Starts empty, so rewardList yields an empty list unless the promotions branch of
     * onViewCreated has run.
     */
    private var fragmentTransaction = ArrayList<ICBPromotion>()


    override fun getLayoutId(): Int {
        return R.layout.fragment_review_transfer
    }

    /**
     * Logs a "view" screen event each time the sheet resumes. The analytics key is built from the
     * recipient's PI type, or from the stored notification's beneficiary PI type when no recipient
     * was passed.
     */
    override fun onResume() {
        super.onResume()

        if(::recipientData.isInitialized){
            viewModel.trackScreenEvent(
                "view",
                getAnalyticsKey(
                    CommonUtils.mapPiTypeCode(recipientData.piType)
                ), "")
        }else{
            viewModel.trackScreenEvent("view",
                getAnalyticsKey(
                    CommonUtils.mapPiTypeCode(
                        VoucherSources.defaultNotification.beneficiaryPiType
                    )), ""
            )

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One transaction is begun here and handed to the four edit navigators below. Each of them
        // begins its own when tapped, since a transaction can be committed only once.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()


        binding.hiddenSection.visibility = View.GONE

        // requireArguments is safe inside this null check. The parcelable is read twice, once to
        // test it and once to keep it, so a missing key leaves recipientData uninitialized instead
        // of failing.
        if(arguments!=null) {
            if (IntentExtras.getParcelable(requireArguments(), "recipientData", CapturedRecipientInfo::class.java) != null) {
                recipientData = IntentExtras.getParcelable(requireArguments(), "recipientData", CapturedRecipientInfo::class.java)!!
            }

            if (arguments?.getString("selectFragment") != null) {
                selectedFragment = arguments?.getString("selectFragment")!!
            }
        }


        (activity as AppCompatActivity).supportActionBar?.title =
            getString(R.string.review_transfer_detail)

        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        // Each branch casts the host activity, so this sheet must be shown from FxRateActivity
        // when selectedFragment is "fx_rate", and from SendMoneyActivity otherwise, or the cast
        // throws.
        if (selectedFragment=="fx_rate") {
            (activity as FxRateActivity).enableCollapse(
                getString(R.string.review_transfer_detail),
                getString(R.string.make_sure)
            )
        }else{
            // With no captured recipient, the header is built from the stored notification
            // instead: the transfer-details title, then the "to" label, the beneficiary name, the
            // "at" label and the transaction date, joined by spaces.
            if(::recipientData.isInitialized) {
                (activity as SendMoneyActivity).enableCollapsingToolbar(
                    getString(R.string.review_transfer_detail),
                    getString(R.string.make_sure)
                )
            }else{
                (activity as SendMoneyActivity).enableCollapsingToolbar(
                    getString(R.string.transfer_details),
                    getString(R.string.txt_to) +" "+
                            VoucherSources.defaultNotification.beneficiaryName+" "+
                            getString(R.string.txt_at) +" "+
                            VoucherSources.defaultNotification.txnDate,
                )
            }
        }

        // Once the transfer is marked submitted, all three edit links and the edit section are
        // hidden, so a sent transfer can only be viewed.
        if (CommonUtils.transferStatus.equals("TRANSFER_SUBMITTED")) {
            binding.txtTransferdetailEdit.visibility = View.GONE
            binding.txtRecipientDetailEdit.visibility = View.GONE
            binding.txtBankDetailEdit.visibility = View.GONE
            binding.editSection.visibility = View.GONE
        } else {
            binding.txtTransferdetailEdit.visibility = View.VISIBLE
            binding.txtRecipientDetailEdit.visibility = View.VISIBLE
            binding.txtBankDetailEdit.visibility = View.VISIBLE
            binding.editSection.visibility = View.VISIBLE
        }

        if (::recipientData.isInitialized) {
            // Amount and fee go through buildAmountText so that only the labels around them are
            // tinted.
            binding.txtAmountWithFees.text = buildAmountText(recipientData.amount, recipientData.feeAmount)
            binding.txtReceiveAmount.text = CommonUtils.formatAmount(recipientData.receiveAmount)
            binding.txtExchangeRate.text = recipientData.exchangeRate
            binding.txtReceiveCurrency.text = recipientData.currencyCode
            binding.txtRateCurrency.text = recipientData.currencyCode
            binding.txtRecipientWillReceive.text = recipientData.firstName +
                " " +
                requireActivity().getString(R.string.ir_will_receive)

            try {
                // Both values fall back to 0 when they don't parse. Only the amount has its commas
                // stripped, so amount "1,000.50" with fee "15" gives 1000.5 + 15 = 1015.5, which
                // is passed to formatAmount as "1015.5". A fee written with a comma counts as 0.
                val fees =  recipientData.feeAmount.toFloatOrNull() ?: "0".toFloat()
                val amountVal = recipientData.amount.replace(",", "").trim().toFloatOrNull() ?: "0".toFloat()
                val sum = fees + amountVal
                binding.txtTotalAmount.text = CommonUtils.formatAmount(sum.toString())
            }catch (e:Exception){
                // A bad number only skips the total; the error is reported to Crashlytics and the
                // rest of the screen still fills.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(java.lang.Exception("OtherExchangeHouseReviewTransfertFragment:onViewCreated-> error:"+e.message))
            }

            // groupBy keeps the first-seen order of promo ids. Promotions with ids A, A, B leave
            // fragmentTransaction as [first A, B], and the rewards line is formatted with 2, the
            // number of distinct ids.
            if (!recipientData.icbpromotionsList.isNullOrEmpty()) {
                binding.rewardsLayout.visibility=View.VISIBLE
                listHelper =
                    recipientData.icbpromotionsList!! as ArrayList<ICBPromotion>


                val groupedByPromoId =
                    listHelper.groupBy { it.promoId }

                val multiList =
                    groupedByPromoId.mapValues { it.value.toMutableList() }


                fragmentTransaction = ArrayList(multiList.keys.mapNotNull { multiList[it]?.get(0) })

                // This grouping is over the same list, so multiList2.keys.size equals the number
                // of distinct promo ids computed above.
                val groupedByPromoId2 = listHelper.groupBy { it.promoId }

                val multiList2 =
                    groupedByPromoId2.mapValues { it.value.toMutableList() }


                binding.txtRewards.text =
                    CommonUtils.toHtmlSpanned(String.format(getString(R.string.rewards_string),multiList2.keys.size))


            }else{
                binding.rewardsLayout.visibility=View.GONE
            }
            // The offer card is made visible only when both title and description are non-empty;
            // otherwise its visibility is left as the layout sets it.
            if (!recipientData.selectedOffer?.promoTitle.isNullOrEmpty() && !recipientData.selectedOffer?.promoDescription.isNullOrEmpty()) {
                binding.llayOfferDetails.visibility = View.VISIBLE
                binding.txtOfferTitle.text = recipientData.selectedOffer?.promoTitle
                binding.txtOfferDescription.text = recipientData.selectedOffer?.promoDescription
            }

        } else {
            // Fallback path for a transfer with no captured recipient: every figure is read from
            // the stored notification, and the total is summed as Double rather than Float.
            binding.txtAmountWithFees.text = buildAmountText(
                VoucherSources.defaultNotification.amount,
                VoucherSources.defaultNotification.fee
            )
            binding.txtReceiveAmount.text = CommonUtils.formatAmount(
                VoucherSources.defaultNotification.receiveAmount
            )
            binding.txtExchangeRate.text = VoucherSources.defaultNotification.fxRate
            binding.txtReceiveCurrency.text = VoucherSources.defaultNotification.receiveCurrency
            binding.txtRateCurrency.text = VoucherSources.defaultNotification.receiveCurrency
            binding.txtRecipientWillReceive.text = VoucherSources.defaultNotification.beneficiaryName +
                " " +
                requireActivity().getString(R.string.ir_will_receive)
            try {
               // Same rule as above: an unparsable fee or amount counts as 0, and commas are
               // removed from the amount only.
               val fees =  VoucherSources.defaultNotification.fee.toDoubleOrNull() ?: "0".toDouble()
               val amountVal =  VoucherSources.defaultNotification.amount.replace(",", "").toDoubleOrNull() ?: "0".toDouble()
               val sum = fees + amountVal

                binding.txtTotalAmount.text = CommonUtils.formatAmount(sum.toString())
            }catch (e:Exception){
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(java.lang.Exception("OtherExchangeHouseReviewTransfertFragment:onViewCreated-> error:"+e.message))
            }
        }

        // Each edit link gets the fragment and the shared transaction. The offer edit link is
        // wired even though it is not among the views hidden after submission.
        binding.txtTransferdetailEdit.setDebouncedClick(ReviewAmountNavigator(this, transaction))
        binding.txtOfferDetailEdit.setDebouncedClick(ReviewAmountNavigatorAlt(this, transaction))
        binding.txtRecipientDetailEdit.setDebouncedClick(ReviewTransferAction(this, transaction))
        binding.txtBankDetailEdit.setDebouncedClick(ShowRecipientInfoAction(this, transaction))


        // The comparison ignores case, so "bank" or "MWALLET" also show the section. Any other
        // delivery option hides the bank/wallet details entirely.
        if (!CommonUtils.defaultDeliveryOption.equals("BANK", true)
            && !CommonUtils.defaultDeliveryOption.equals("mWallet", true)
            && !CommonUtils.defaultDeliveryOption.equals("DIRECT_TO_ACCT", true)
        ) {
            binding.llayBankDetails.visibility = View.GONE
        } else {
            binding.llayBankDetails.visibility = View.VISIBLE
            // mWallet swaps the title and icon to the wallet ones; BANK and DIRECT_TO_ACCT both
            // use the bank title and icon.
            if (CommonUtils.defaultDeliveryOption.equals("mWallet", true)) {
                binding.txtBankDetailsTitle.text =
                    requireActivity().getString(R.string.wallet_details_lbl)
                binding.imgBankDetails
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_wallet_grey_20
                        )
                    )
            } else {
                binding.txtBankDetailsTitle.text =
                    requireActivity().getString(R.string.bank_details)
                binding.imgBankDetails
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_bankblack
                        )
                    )
            }
        }

        if(::recipientData.isInitialized) {
            // The recipient's pid, PI type and alias identify it. The fallback below passes the
            // beneficiary id and PI type with an empty alias.
            viewModel.fetchRecipientDetails(recipientData.pid,recipientData.piType,recipientData.alias)
        }else{
            viewModel.fetchRecipientDetails(VoucherSources.defaultNotification.beneficiaryId,
                VoucherSources.defaultNotification.beneficiaryPiType,"")
        }


        binding.btnSendTransfer.setDebouncedClick(SendTransferClickAction(this))

        binding.rewardsLayout.setDebouncedClick(RewardsDialogFactory(this))

        // The errors and successes of the detail and pre-auth calls come back through these
        // holders. Being bound to viewLifecycleOwner, they stop delivering once the view is
        // destroyed.
        viewModel.errorStateHolder.observe(viewLifecycleOwner, ObserverAdapter(2,RecipientDetailsUpdater(this)))
        viewModel.successStateHolder.observe(viewLifecycleOwner, ObserverAdapter(2,PreAuthResponseHandler(this)) )

    }

    /**
     * The fragment's own viewModelStore scopes the view model to this sheet, so it is not shared
     * with the host activity.
     */
    override fun createViewModel(): ExchangeHouseViewModel3 {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            this.defaultViewModelCreationExtras
        )[ExchangeHouseViewModel3::class.java]
    }

    override fun initViews() {
        // The menu provider is tied to the view lifecycle, so it is removed when the view is
        // destroyed and not added twice on recreation.
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(14,this),
            viewLifecycleOwner
        )

        val screenName = PromoConstants.screenName
        // Marks the current screen for promotion handling; other screens read this shared value.
        PromoConstants.screenName = "review_transfer"
    }



    /**
     * Builds the line as opening bracket, amount, plus label, fee, fees label. Only the three
     * labels are tinted grey_blue; the two values keep the text view's default colour.
     */
    private fun buildAmountText(originalString: String, str: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        // Adding opening bracket in grey_blue color
        val bracketSpan = ForegroundColorSpan(
            resources.getColor(
                R.color.grey_blue,
                null
            )
        )
        // The start is taken before appending, so the span covers exactly the text just added.
        val bracketStart = spannable.length
        spannable.append(resources.getString(R.string.txt_opening_bracket))
        // INCLUSIVE_EXCLUSIVE means text appended right after this span is not tinted, which keeps
        // the following amount in the default colour.
        spannable.setSpan(bracketSpan, bracketStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Adding original string in default color
        spannable.append(originalString)

        // Adding the plus label in grey_blue color
        val plusSpan = ForegroundColorSpan(
            resources.getColor(
                R.color.grey_blue,
                null
            )
        )
        val plusStart = spannable.length
        spannable.append(" " + resources.getString(R.string.txt_qar_plus))
        spannable.setSpan(plusSpan, plusStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Adding fee string in default color
        spannable.append(str)

        // Adding the fees label in grey_blue color
        val feesSpan = ForegroundColorSpan(
            resources.getColor(
                R.color.grey_blue,
                null
            )
        )
        val feesStart = spannable.length
        spannable.append(" " + resources.getString(R.string.txt_qar_fees))
        spannable.setSpan(feesSpan, feesStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    // ---- The recipient-details state RecipientDetailsUpdater fills and reads. ----

    /** The recipient under review, when the arguments carried one. */
    val capturedRecipient: CapturedRecipientInfo?
        get() = if (this::recipientData.isInitialized) recipientData else null

    /** The screen the review was opened from ("fx_rate" or the send-money flow). */
    val sourceScreen: String get() = selectedFragment

    var channelId: String = ""

    /** The recipient's fields by section (bank, UPI, the rest) and the rows the review lists. */
    val bankFields = ArrayList<RecipientFields>()
    val upiFields = ArrayList<RecipientFields>()
    val otherFields = ArrayList<RecipientFields>()
    val displayItems = ArrayList<EditFieldList>()
    /** The listed rows as the recipient form takes them back (its field list) when a detail is edited. */
    val fieldList: ArrayList<java.io.Serializable> get() = ArrayList(displayItems)

    /** The recipient under review's own values, under the names the edit actions pass on. */
    val firstName: String get() = recipientData.firstName
    /**
     * These getters read recipientData directly; calling them when no recipient was passed throws
     * UninitializedPropertyAccessException.
     */
    val lastName: String get() = recipientData.lastName
    val address: String get() = recipientData.address
    val bankName: String get() = recipientData.bankName
    val recipientFirstName: String get() = firstName
    val recipientLastName: String get() = lastName
    val recipientAddress: String get() = address
    /**
     * The edit actions' other values: those the recipient details reply carries among its fields (mobile number,
     * nationality, account number and type) are read from the fields the review keeps; middle name, city and IBAN
     * come in no field the review holds and stay empty.
     */
    private fun recipientFieldValue(vararg names: String): String =
        (bankFields + otherFields).firstOrNull { f -> names.any { f.fieldsName.equals(it, true) } }?.fieldValue ?: ""
    val middleName: String = ""
    val city: String = ""
    val ibanNumber: String = ""
    /**
     * recipientFieldValue searches bankFields and then otherFields, ignoring upiFields, and
     * returns the first field whose name matches any alias regardless of case. A field named
     * "mobile_no" with value "12345" yields "12345"; no match yields "".
     */
    val phoneNumber: String get() = recipientFieldValue("MOBILE_NO", "MOBILEPHONE", "PHONE")
    val accountNumber: String get() = recipientFieldValue("ACCOUNTNUMBER", "ACCT_NO")
    val accountType: String get() = recipientFieldValue("ACCOUNTTYPE")
    val recipientMiddleName: String get() = middleName
    val recipientMobileNumber: String get() = phoneNumber
    val recipientNationality: String get() = recipientFieldValue("NATIONALITY")
    /**
     * Like the name getters, this requires recipientData to be initialized.
     */
    val branchName: String get() = recipientData.bankBranchName
    /**
     * Each read returns a new copy of displayItems, so changes to the returned list do not affect
     * the rows the review holds.
     */
    val recipientDocuments: ArrayList<java.io.Serializable> get() = fieldList
    /** The rewards the dialog lists: the first promotion of each promo id (kept in fragmentTransaction). */
    val rewardList: ArrayList<ICBPromotion> get() = fragmentTransaction
}
