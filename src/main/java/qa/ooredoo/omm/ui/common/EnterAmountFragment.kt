/*
 * Bottom sheet where the user enters an amount to send to the recipient passed as "recipientData".
 * onViewCreated reads the arguments, sets the fee text and either prefills and locks the amount or
 * restores it according to the recipient and one-shot CommonUtils flags. It then requests the
 * balance for a use case picked from the P2P-for-service flag, wallet transfers (country code "0")
 * and the selected bank type, and wires the amount input. Submit goes to SubmitAmountAction, and
 * view-model results go to the balance, limit and pre-auth handler classes. The host must be
 * OoredooWalletActivity for country code "0" and LocalTransferActivity otherwise.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import app.compat.IntentExtras
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.databinding.EnterAmountBinding as FragmentEnterAmountCommonBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.util.RangeInputFilter as AmountInputFilter
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.PaymentUseCase as UseCaseId

class EnterAmountFragment : BaseBottomSheetFragment<FragmentEnterAmountCommonBinding, CommonViewModel3>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The JVM name keeps the property getter from clashing with the explicit getRecipientInfo()
     * method.
     */
    @get:JvmName("recipientInfoValue") lateinit var recipientInfo: CapturedRecipientInfo
    /**
     * Shown in tvAmount when the view is created, so by default it reads "0.0".
     */
    var amount = 0.0f
    /** The amount text before an edit, which FieldTextWatcher restores when an edit adds a second dot. */
    var placeholder = ""

    var navigatedFrom = ""

    private var transferFee = ""

    var isP2pForServiceEnabled = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_enter_amount_common
    }

    override fun onResume() {
        super.onResume()

        // Country code "0" marks a wallet transfer; otherwise the screen id follows
        // selectedWalletType, and any other wallet type logs no view.
        if(getRecipientInfo().getCountryCode() == "0"){
            viewModel.loadScreenTimeAnalytics("view", getScreenId("OOREDOO_WALLET"), "")
        }else {

            when (CommonUtils.selectedWalletType) {
                "QNB_ACCOUNT" -> {
                    viewModel.loadScreenTimeAnalytics("view", getScreenId("QNB_ACCOUNT"), "")
                }
                "OTHER_BANKS" -> {
                    viewModel.loadScreenTimeAnalytics("view", getScreenId("OTHER_BANKS"), "")
                }
                "QNB_MOBILE" -> {
                    viewModel.loadScreenTimeAnalytics("view", getScreenId("QNB_MOBILE"), "")
                }
            }
        }
        // Focus is requested on every resume, posted to the main thread with a 100 ms delay.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etSendAmount.requestFocus()
        }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submit starts disabled and is enabled only by a locked or restored amount or a positive
        // typed value.
        setSubmitEnabled(false)

        arguments?.let { args ->

            navigatedFrom = args.getString("navigatedFrom") ?: ""

            isP2pForServiceEnabled = args.getBoolean("p2pForServiceEnabled")
            // If this parcelable is missing, recipientInfo stays uninitialized and the first
            // getRecipientInfo call throws.
            BundleCompat.getParcelable(args, "recipientData", CapturedRecipientInfo::class.java)?.let {
                recipientInfo = it
            }

            // This pre-auth error path refills the amount and shows the error. The text watcher is
            // added later, so filling the field here does not enable submit.
            val preauthCode = IntentExtras.getSerializable(args, "PreAuthCode", String::class.java)
            if (preauthCode != null){

                binding.etSendAmount.text = Editable.Factory.getInstance().newEditable(getRecipientInfo().getAmount())
                binding.tvPreAuthError.visibility = View.VISIBLE
                binding.tvPreAuthError.text = CommonUtils.getErrorMessage(requireContext(), preauthCode, IntentExtras.getSerializable(args, "PreAuthMsg", String::class.java))
                setSubmitEnabled(false)
            }

        }

        // The cast depends on the country code, so the host activity must match it.
        if(getRecipientInfo().getCountryCode() == "0"){
            (activity as OoredooWalletActivity).hideHeader()
        }
        else {
            (activity as LocalTransferActivity).hideCollapsingHeader()
        }

        binding.tvSendTo.text = getString(R.string.youSendTo) + " " + getRecipientInfo().getPayee()

        binding.tvAmount.setText(amount.toString())

        if(isP2pForServiceEnabled){
            binding.layoutFee.visibility = View.GONE
        }else{
            val fee = if(getRecipientInfo().getCountryCode() == "0") "3 QAR to 13 QAR" else "4 QAR"
            binding.tvFee.text = fee
            binding.layoutFee.visibility = View.VISIBLE
        }

        // One transaction is started here and shared by SubmitAmountAction and
        // TransactionPreAuthNavigator.
        val fragmentManager: FragmentManager =
            requireActivity().supportFragmentManager
        val ft: FragmentTransaction =
            fragmentManager.beginTransaction()

        // A fixed amount is filled in, made unclickable, unfocusable and grey, and can be
        // submitted at once.
        if (!getRecipientInfo().isAmountEditable()) {
            setSubmitEnabled(true)
            binding.etSendAmount.text = Editable.Factory.getInstance().newEditable(getRecipientInfo().getAmount())
            binding.etSendAmount.isClickable = false
            binding.etSendAmount.isFocusable = false
            binding.etSendAmount.setTextColor (binding.etSendAmount.resources.getColor(R.color.blue_grey, null))
        }
        else if (CommonUtils.shouldEnableSubmit || CommonUtils.shouldRestoreAmount) {
            if(CommonUtils.shouldEnableSubmit) {
                setSubmitEnabled(true)
            }
            binding.etSendAmount.text = Editable.Factory.getInstance().newEditable(getRecipientInfo().getAmount())
            binding.etSendAmount.text?.let { binding.etSendAmount.setSelection(it.length) }
            CommonUtils.shouldRestoreAmount = false
            CommonUtils.shouldEnableSubmit = false
        }
        else if (CommonUtils.recipientAction.equals("new_recipient", ignoreCase = true)) {
            viewModel.uiErrorLiveData.value = UiErrorModel(getString(R.string.recipient_successfully_added), SnackbarType.GREEN_BAR)
            CommonUtils.recipientAction = ""
        }


        // The P2P-for-service flag wins even for country code "0". Otherwise "0" gives P2P,
        // "OTHER_BANKS" gives the other-banks local case, and every other wallet type falls to the
        // QNB local case.
        val balanceUseCaseRequest: Int = if (isP2pForServiceEnabled){
            UseCaseId.P2P_FOR_SERVICE_USE_CASE_ID.id
        }else if( getRecipientInfo().getCountryCode() == "0"){
                    UseCaseId.P2P_USE_CASE_ID.id
        }else if (CommonUtils.selectedWalletType == "OTHER_BANKS"){
                    UseCaseId.LOCAL_BANK_VIA_OTHER_BANKS_USE_CASE_ID.id
                }else{
                    UseCaseId.LOCAL_BANK_VIA_QNB_USE_CASE_ID.id
                }

        viewModel.setLoading(showLoading = true, showError = true)

        viewModel.getBalance(balanceUseCaseRequest)

        binding.etSendAmount.filters = arrayOf<InputFilter>(AmountInputFilter(0.0))

        // The formatting watcher is added before the enabling watcher, so it handles each edit
        // first.
        binding.etSendAmount.addTextChangedListener(AmountFormatWatcher(binding.etSendAmount))

        binding.etSendAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                // "" and "abc" (parsed as 0.0) keep submit disabled, as does "0.00"; "12.5"
                // enables it.
                setSubmitEnabled(value.isNotEmpty() && (value.toDoubleOrNull() ?: 0.0) > 0.0)
            }
        })

        Handler(Looper.getMainLooper()).postDelayed({
            binding.etSendAmount.requestFocus()
        }, 100)

        setDebouncedClickListener(binding.btnSubmitAmount, SubmitAmountAction(this, ft))

        setDebouncedClickListener(binding.ivLimitTooltip) {
            Toast.makeText(requireContext(), R.string.transfer_limit_1_year_info, Toast.LENGTH_LONG).show()
        }

        // This second delayed focus also opens the soft keyboard on the amount field.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etSendAmount.requestFocus()
            CommonUtils.showKeyboard(binding.etSendAmount)
        }, 100)

        // The balance, then the use case's send limit, then the P2P (wallet) or EasyPay (bank) pre-auth reply.
        viewModel.firstLazyValue.value.observe(viewLifecycleOwner) { BalanceLoadHandler(this)(it as BalanceResponse) }
        // The unchecked casts in these observers expect the matching response types on each
        // LiveData.
        viewModel.stringLiveData.observe(viewLifecycleOwner) { SendLimitHandler(this)(it) }
        viewModel.secondLazyValue.value.observe(viewLifecycleOwner) { TransactionPreAuthResultHandler(this)(it as TransactionPreAuthNAuthResponse) }
        viewModel.thirdLazyValue.value.observe(viewLifecycleOwner) { TransactionPreAuthNavigator(this, ft)(it as TransactionPreAuthNAuthResponse) }
    }

    override fun createViewModel() = ViewModelProvider(this,viewModelFactory).get(CommonViewModel3::class.java)

    /**
     * Requires the host to have a support action bar; the `!!` throws otherwise.
     */
    override fun initViews() {


        // Records this screen in the shared PromoConstants state.
        PromoConstants.currentScreen = "enter_amount_other"

        val activity: AppCompatActivity = activity as AppCompatActivity
        val ab: ActionBar = activity.supportActionBar!!
        ab.setTitle(" ")
        ab.setDisplayHomeAsUpEnabled(true)
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
    }

    fun setSubmitEnabled(enabled: Boolean) {
        CommonUtils.setButtonEnabledState(binding.btnSubmitAmount, enabled)
    }

    /**
     * Throws if recipientInfo was never assigned from the arguments.
     */
    fun getRecipientInfo(): CapturedRecipientInfo {
        return this.recipientInfo
    }

}
