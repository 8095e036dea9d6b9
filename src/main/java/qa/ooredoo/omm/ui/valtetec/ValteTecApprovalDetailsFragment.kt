/*
 * Shows one pending sub-wallet request picked from the list and lets the user accept or reject it.
 * initViews takes the flow's model from the view model, reads the entry at valtetecListPostion in
 * pendinSubWalletsList, and fills four text fields with that entry's mobile number, QID, creation
 * time and customer name. The Accept and Reject buttons get debounced handlers, and the reject
 * path ends in listenerValteTecReject, which calls processPendingValteTec with false. The host
 * must be ValteTecApprovalActivity with a support action bar, because both are cast without
 * checks.
 */
package qa.ooredoo.omm.ui.valtetec

import app.valtetec.ValteTecSession
import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.NestedScrollFormBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.PromoConstants

class ValteTecApprovalDetailsFragment() : BaseBottomSheetFragment<NestedScrollFormBinding, ValteTecViewModel>() {
    /**
     * Must be assigned before createViewModel runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var requestHolder: ValteTecModel = ValteTecModel()
    /**
     * Stays -1 until initViews copies the list position from the flow's model.
     */
    var selectedIndex: Int = -1
    /**
     * Wraps numbers so they keep their left-to-right order inside right-to-left text.
     */
    private val bidiFormatter = BidiFormatter.getInstance()

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_approval_detail
    }

    override fun onResume() {
        super.onResume()
        // Logs a view event each time the sheet returns to the foreground, not only on first
        // display.
        viewModel.trackEvent("view", getPageName(""), "")
    }
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        // Bound to viewLifecycleOwner, so the menu provider is removed when this fragment's view
        // is destroyed.
        requireActivity().addMenuProvider(
            AmlBeneficiaryMenuProvider(
                28
            )
            , viewLifecycleOwner)
        // Records this class as the current screen in a process-wide field that other screens
        // overwrite.
        PromoConstants.currentScreen = this::class.java.name
        ((activity as ValteTecApprovalActivity).setupHeader(
            resources.getString(R.string.valtetec_request),
            String.format(
                resources.getString(R.string.recived_request),
                viewModel.getValteTecModel().firstName
            )
        ))
        // The transaction is begun here but not committed; it is handed to the accept handler
        // below.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        // The !! throws if the host activity has no support action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        requestHolder = viewModel.getValteTecModel()
        selectedIndex = requestHolder.valtetecListPostion

        val pendingList = requestHolder.pendinSubWalletsList
        if (pendingList != null) {
            // The position must lie within the list; an index such as the default -1 throws.
            val requestObject = pendingList[selectedIndex]
            // A null entry leaves all four fields as the layout defines them.
            if (requestObject != null) {
                binding.labelText.setText(bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(requestObject.mobileNumber)))
                binding.hintText.setText(bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(requestObject.valteTecQid)))

                // creationDate is read as epoch milliseconds and shown as a long date with the
                // time.
                val formattedDateTime = CommonUtils.formatMillis(
                    requestObject.creationDate,
                    DateFormatType.LANG_DATE_LONG_YEAR_TIME
                )
                binding.footerText.setText(formattedDateTime)
                binding.valueText.setText(requestObject.customerName)
            }
        }
        // Accept receives the open transaction; Reject receives only the fragment.
        setDebouncedClick(binding.btnAccept, ValteTecApproveLambda(this, transaction))
        setDebouncedClick(binding.btnReject, ValteTecRejectLambda(this))
    }

    /** Reject confirmed on the sheet: the pending sub-wallet request is answered with a refusal. */
    fun listenerValteTecReject() {
        (viewModel as ValteTecViewModel).processPendingValteTec(requireActivity(), ValteTecSession.instance, false)
    }
}
