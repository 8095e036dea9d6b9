/*
 * Shows the amount, fee and total from the view model's shared model for review before a card is
 * created, loaded or unloaded, and sets the label and button wording by CommonUtils.cardAction.
 * Submit runs ReviewSubmitClickAction, the cardListData and commonResponseData replies go to the
 * finish and OTP-opening handlers, and the edit link pops back to the previous screen.
 */
package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import app.databinding.ReviewVoucherBinding
import transaction.CardInfo
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.urbanpoint.fragment.FunctionWrapper
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.util.CommonUtils

class VirtualCardReviewFragment : BaseBottomSheetFragment<ReviewVoucherBinding, VirtualCardViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_virtualcard_review
    }

    override fun onResume() {
        super.onResume()
        // Like the OTP screen, this calls checkPayeeInfo on every resume with the view event and
        // this screen's name.
        viewModel.checkPayeeInfo("view", getScreenName(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[VirtualCardViewModel::class.java]
    }

    var labels = CardInfo()

    override fun initViews() {
        // Lets data-bound LiveData in the layout update for as long as the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner

        // The host must be an AppCompatActivity with a support action bar, or the cast or the !!
        // throws.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar!!
        supportActionBar.title = ""

        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == android.R.id.home) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner)

        // Set custom back button drawable
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        ((activity as VirtualCardActivity).binding as app.databinding.ToolbarBinding5).titleText.text = ""

        labels = viewModel.getSharedModel()

        // All three values come from the shared model read just above, so getSharedModel must run
        // first; each is formatted with digit grouping.
        val amount = CommonUtils.formatAmountWithGrouping(labels.amount)
        val activationFee = CommonUtils.formatAmountWithGrouping(labels.payerFee)
        val totalPayable = CommonUtils.formatAmountWithGrouping(labels.totalAmount)

        // Display user-selected data
        binding.tvPayAmount.text = amount
        // As assigned here, the receive field shows the payer fee and the fee field shows the
        // total.
        binding.tvReceiveAmount.text = activationFee
        binding.tvFeeAmount.text = totalPayable

        val cardAction = CommonUtils.cardAction
        // Any value other than loadCard or unloadCard, including null, gets the create-card
        // wording, and only unloadCard adds the minus sign.
        if (cardAction == "loadCard") {
            binding.tvAmountLabel.text = getString(R.string.you_will_pay)
            binding.btnVoucherSubmit.text = getString(R.string.load_card)
        } else if (cardAction == "unloadCard") {
            binding.tvAmountLabel.text = getString(R.string.txt_you_will_get)
            binding.btnVoucherSubmit.text = getString(R.string.unload_card)

            binding.tvAmountDash.text = "-"
        } else {
            binding.tvAmountLabel.text = getString(R.string.you_will_pay)
            binding.btnVoucherSubmit.text = getString(R.string.create_card_lbl)
        }

        // Submit asks for the OTP or confirms the card action (ReviewSubmitClickAction); the
        // pre-auth reply closes the flow (ReviewPreAuthFinishHandler) and the OTP request's reply
        // opens the OTP screen (ReviewCardActionResponseHandler).
        setDebouncedClick(binding.btnVoucherSubmit, ReviewSubmitClickAction(this))

        viewModel.cardListData.value.observe(viewLifecycleOwner) {
            ReviewPreAuthFinishHandler(this)(it)
        }

        viewModel.commonResponseData.observe(viewLifecycleOwner) {
            ReviewCardActionResponseHandler(this, viewModel)(it)
        }

        // Pops the activity's fragment back stack to return to the previous step.
        setDebouncedClick(binding.tvVoucherAmountEdit) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
