/*
 * Bottom-sheet screen where the user types the amount for an international payment. On view
 * creation it sets up the amount field and reads the PaymentData passed under "shahryBillData" to
 * show the currency and flag. It then either restores the earlier amount and balance, when the
 * shared CommonUtils flags are set, or requests the balance from the server. Balance, response and
 * string LiveData results go to separate handler classes. Submit rejects an amount with one
 * character repeated seven or more times in a row before running the continue action.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.FragmentPaymentEnterAmountBinding
import app.compat.getSerializableCompat
import app.model.PaymentData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.AmountFormatWatcher
import app.util.CommonUtils
import app.util.PaymentUseCase
import app.util.PromoConstants
import app.watchers.FieldTextWatcher
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

class InternationalEnterAmountFragment :
    BaseBottomSheetFragment<FragmentPaymentEnterAmountBinding, PaymentViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Placeholder with -1 ids, kept only when the arguments carry no PaymentData; later steps read
     * its currency, country code, amount and balance.
     */
    var paymentData = PaymentData(null, -1, -1, null, null, null)

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_enter_amount
    }

    override fun onResume() {
        super.onResume()
        // Reports a "view" event with this screen's analytics key each time the sheet comes to the
        // foreground.
        viewModel.confirmPayment("view", getAnalyticsKey(""), "")
        CommonUtils.scheduleDelayedTask(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager = requireActivity().supportFragmentManager
        // Begun once per view creation and handed to PreAuthResponseHandler2, which receives it
        // with the pre-auth responses.
        val fragmentTransaction = fragmentManager.beginTransaction()
        binding.apply {

            titleText.text = getString(R.string.enterAmount)
            subtitleText.text = getString(R.string.amount_to_pay)
            limitLayout.visibility = View.GONE


            // Phone input type brings up a numeric keypad, and the length filter caps raw input at
            // six characters.
            edtBillAmount.setInputType(InputType.TYPE_CLASS_PHONE)
            edtBillAmount.setFilters(arrayOf(InputFilter.LengthFilter(6)))
            // Added before the FieldTextWatcher below, so the restored amount set further down
            // reaches only this watcher.
            edtBillAmount.addTextChangedListener(
                AmountFormatWatcher(
                    edtBillAmount
                )
            )


            val args = arguments
            args?.let {
                // The argument is read once to test for presence and again to assign it; without
                // it the placeholder stays and the currency and flag use its null fields.
                if (it.getSerializableCompat(
                        "shahryBillData", PaymentData::class.java
                    ) != null
                ) {
                    paymentData =
                        requireArguments().getSerializableCompat(
                            "shahryBillData", PaymentData::class.java

                        ) as PaymentData
                }
                paymentData.countryCurency?.let {
                    currencyText.text = it
                }

                // A two-letter code such as "xx" becomes the resource field name flag_xx.
                val countryCode =
                    CommonUtils.iso3ToIso2(paymentData.countrycode).lowercase(Locale.ROOT)
                val context = requireContext()
                // Flag drawables are resolved by their resource name; a missing flag leaves the image empty
                val drawable: Drawable? = try {
                    // Reflection on the generated drawable class throws when no such field exists,
                    // which the catch turns into a null image.
                    val drawableId = R.drawable::class.java.getField("flag_" + countryCode).getInt(null)
                    ResourcesCompat.getDrawable(context.resources, drawableId, null)
                } catch (e: Exception) {
                    null
                }
                flagImage.setImageDrawable(drawable)
            }

            // Submit starts disabled whatever the restored amount.
            CommonUtils.setButtonEnabledState(btnSubmitAmount, false)

            // On a freshly created view the field is empty, so this block always runs; the flags
            // only decide between restoring and fetching.
            if (edtBillAmount.text.toString()
                    .equals("") || CommonUtils.enabledFlag || CommonUtils.pendingFlag
            ) {


                // Both flags are cleared here so the restore happens once, and the amount and
                // balance come from paymentData instead of a new request.
                if (CommonUtils.enabledFlag || CommonUtils.pendingFlag) {
                    CommonUtils.enabledFlag = false
                    CommonUtils.pendingFlag = false

                    edtBillAmount.setText(
                        Editable.Factory.getInstance().newEditable(
                            paymentData.variableAmount?.trim() ?: ""
                        )
                    )

                    // A known balance is shown with grouping and the transaction currency, and
                    // only the limits are fetched; an empty balance falls back to the balance
                    // request.
                    if (paymentData.avalableBalance != "") {
                        val formatedAmnt =
                            CommonUtils.formatAmountWithGrouping(paymentData.avalableBalance) + " " + paymentData.txnCurrency
                        balanceText.text = formatedAmnt
                        viewModel.fetchTransactionLimits(
                            PaymentUseCase.INTERNATIONAL_PAYMENT_USE_CASE_ID.id, shouldHandleError = false, shouldShowProgressBar = true
                        )
                    } else {
                        viewModel.showProgressBar(true, false)
                        viewModel.commonUseCase.request(
                            CommonRequestHashMap.getCommonRequestHashMap(),

                            ApiRequestType.GETBALANCE, OperatorPaymentConfigurer("", viewModel)
                        )

                    }

                } else {
                    viewModel.showProgressBar(true, false)
                    viewModel.commonUseCase.request(
                        CommonRequestHashMap.getCommonRequestHashMap(),
                        ApiRequestType.GETBALANCE, OperatorPaymentConfigurer("", viewModel)
                    )
                }
            }

            // Attached after any restored text is set, so that setText does not pass through this
            // watcher.
            edtBillAmount.addTextChangedListener(
                FieldTextWatcher(FieldTextWatcher.INTERNATIONAL_ENTER_AMOUNT, this@InternationalEnterAmountFragment)
            )





            btnSubmitAmount.setDebouncedClick(this@InternationalEnterAmountFragment) {

                // Matches a character followed by six or more copies of itself: "1111111" is
                // rejected, "111111" passes.
                val regex = Pattern.compile("(.)\\1{6,}")
                val amount = edtBillAmount.text.toString()

                if (regex.matcher(amount).find()) {
                    viewModel.showError(getString(R.string.valid_amount_not_found))
                } else {
                    EnterAmountContinueAction(this@InternationalEnterAmountFragment)()
                }

            }

            ivLimitTooltip.setDebouncedClick(this@InternationalEnterAmountFragment, AmountLimitTooltipAction(this@InternationalEnterAmountFragment))

        }

        viewModel.balanceLiveData.observe(
            viewLifecycleOwner, ObserverAdapter(27,
                BalanceResponseHandler(
                    this
                )
            )
        )
        viewModel.responseLiveData.observe(
            viewLifecycleOwner, ObserverAdapter(27,
                PreAuthResponseHandler2(
                    this, fragmentTransaction
                )
            )
        )
        // String results are handled as payment-limit data by InternationalPaymentLimitCallback.
        viewModel.stringLiveData.observe(viewLifecycleOwner, Observer(
            InternationalPaymentLimitCallback(
                this@InternationalEnterAmountFragment
            )))

    }

    override fun createViewModel(): PaymentViewModel {

        // Scoped to this fragment's own ViewModelStore, so the view model is not shared with the
        // OTP screen.
        return ViewModelProvider(
            viewModelStore, viewModelFactory, defaultViewModelCreationExtras
        )[PaymentViewModel::class.java]
    }

    override fun initViews() {
        // The casts require the host to be InternationalPaymentActivity with a support action bar;
        // otherwise they throw.
        PromoConstants.screenName = "international_pay_enter_amount"
        (requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }

    }
}
