/*
 * Bottom sheet that collects a QID or passport number, chosen by the ID type saved at login.
 * initViews clears the shared ForgotMpinData fields and wires the two text watchers that enable
 * submit. On submit it stores the ID and sends a GETDATECUSTLSTTXNDONE request, whose result
 * reaches PassportDateCallback through dateResult. The companion flag showDoneScreen is read in
 * onResume to push the done screen.
 */
package qa.ooredoo.omm.ui.forgotmpin

import app.databinding.CollapsingToolbarBinding

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.QidInputBinding
import app.mpin.ForgotMpinData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.CommonUtils
import app.util.PromoConstants

class ForgotMpinPassportFragment :
    BaseBottomSheetFragment<QidInputBinding, ForgotMpinViewModel>() {
    override fun getLayoutId(): Int = R.layout.forgot_mpin_qid_passport_fragment

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): ForgotMpinViewModel =
        ViewModelProvider(this, viewModelFactory)[ForgotMpinViewModel::class.java]

    companion object {
        /**
         * Shared by every instance. onResume resets it to false after pushing the done screen, so
         * each setting pushes that screen once.
         */
        var showDoneScreen = false
    }

    lateinit var userIdType: String
    override fun initViews() {
        PromoConstants.screenName = "ForgotMpinPassportFragment"
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(9),viewLifecycleOwner)
        // Submit stays disabled until ForgotMpinTextWatcher sees a length that meets the rule for
        // the field.
        CommonUtils.setButtonEnabledState(binding.clearButton, false)
        // Resets the shared singleton so that values from an earlier attempt do not carry into
        // this one.
        ForgotMpinData.instance.idNumber = ""
        ForgotMpinData.instance.lastTransactionAmount = ""
        ForgotMpinData.instance.lastTxnDate = ""
        userIdType = viewModel.sharedPref.preferences.getString("g_loginIdType", "")!!

        ((requireActivity() as ForgotMpinNewActivity).binding as CollapsingToolbarBinding).container.visibility = View.GONE
        ((requireActivity() as ForgotMpinNewActivity).binding as CollapsingToolbarBinding).collapsingToolbar.isTitleEnabled = false
        // The transaction begun here is only handed on to PassportDateCallback below; initViews
        // itself does not commit it.
        with(requireActivity().supportFragmentManager.beginTransaction()) {
            // Only the exact value PASSPORT switches to the passport field. Any other type,
            // including an empty one, keeps the QID layout.
            if (userIdType == "PASSPORT") {
                    binding.apply {
                        errorView.text = getString(R.string.enter_passport_number)
                        hintView.text=getString(R.string.txt_reset_mpin_passport_subheading)
                        inputLayout.visibility = View.GONE
                        inputField.visibility = View.VISIBLE
                        titleView.visibility = View.VISIBLE
                        titleView.text = ""
                        inputField.requestFocus()
                    }
                }

            // Both watchers are attached whatever the type: type 0 checks the QID length and type
            // 1 checks the passport length.
            binding.qidInput.addTextChangedListener(ForgotMpinTextWatcher(this@ForgotMpinPassportFragment,0))
            binding.inputField.addTextChangedListener(ForgotMpinTextWatcher(this@ForgotMpinPassportFragment,1))

            binding.clearButton.setDebouncedClickListener {
                viewModel.trackEvent("click", "btn_frgt_mpin_submit_qid_pp_click", getAnalyticsKey("")
                )
                val idNumber =
                    if (userIdType == "PASSPORT") {
                        binding.inputField.text.toString()
                    } else {
                        binding.qidInput.text.toString()
                    }
                ForgotMpinData.instance.idNumber = idNumber

                CommonUtils.hasError = false
                binding.inputLayout.error = null
                binding.qidInput.postInvalidate()
                viewModel.showProgressBar(true, true)

                val loginMsisdn =
                    viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!
                // The request carries the login MSISDN, not the entered ID; the ID is kept only in
                // ForgotMpinData.
                val validateSubsRequestHashMap =
                    CommonRequestHashMap.validateSubscriptionRequestHashMap(loginMsisdn)
                viewModel.commonUseCase.executeRequest(validateSubsRequestHashMap, ApiRequestType.GETDATECUSTLSTTXNDONE, LoadDateRequestBuilder(viewModel)
                )
            }

            // Observes the date result. PassportDateCallback receives this fragment, the
            // transaction above and the view model.
            viewModel.dateResult.value.observe(
                viewLifecycleOwner,
                ObserverAdapter(5, PassportDateCallback( this@ForgotMpinPassportFragment, this,viewModel)))
        }
    }
    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
        CommonUtils.scheduleDelayedTask(requireActivity())
        // When the flag is set, replaces forgotMpinContainer with the done screen and adds the
        // change to the back stack.
        if (showDoneScreen) {
            showDoneScreen = false
            with(requireActivity().supportFragmentManager.beginTransaction()) {

                replace(R.id.forgotMpinContainer, ForgotMpinDoneFragment(), null)
                addToBackStack(null)
                commit()
            }
        }
    }
}
