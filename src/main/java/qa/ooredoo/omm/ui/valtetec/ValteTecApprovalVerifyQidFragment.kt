/*
 * Bottom sheet that shows the model's QID number, formatted and direction-wrapped, for the user to
 * confirm. initViews puts the first name into both header strings and sets the back arrow. It then
 * binds accept to a navigation action that receives a freshly begun fragment transaction, and
 * reject to a dialog action. Unlike the image sheets, it loads no picture and observes no
 * LiveData.
 */
package qa.ooredoo.omm.ui.valtetec

import app.valtetec.ValteTecSession
import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.VerifyQidBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants

class ValteTecApprovalVerifyQidFragment :
    BaseBottomSheetFragment<VerifyQidBinding, ValteTecViewModel>() {
    /**
     * Needs to be set before createViewModel is called, because it is a lateinit property.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val valteTecModel = ValteTecModel()
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()


    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_verify_qid
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so each return to this sheet is tracked again.
        viewModel.trackScreenEvent("view", getScreenName(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory).get(ValteTecViewModel::class.java)
    }

    override fun initViews() {
        PromoConstants.currentScreen = ValteTecApprovalVerifyQidFragment::class.java.name
        (activity as ValteTecApprovalActivity).setupHeader(
            String.format(resources.getString(R.string.verify_QID), viewModel.valteTecModel.firstName),
            String.format(resources.getString(R.string.check_qid), viewModel.valteTecModel.firstName)
        )
        val fragmentManager = requireActivity().supportFragmentManager
        // Begun on the activity's fragment manager, not on childFragmentManager, and passed
        // uncommitted to the accept action.
        val fragmentTransaction = fragmentManager.beginTransaction()
        val supportActionBar = (activity as AppCompatActivity).supportActionBar!!
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        // Replaces the default up arrow; without setDisplayHomeAsUpEnabled above, the icon would
        // not be shown.
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        binding.qidText.text =
            bidiFormatter.unicodeWrap(
                CommonUtils.formatCardNumber(
                    viewModel.valteTecModel.qid
                )
            )
        binding.btnAccept.setDebouncedClick (ValteTecApproveNavigationAction(this, fragmentTransaction))

        binding.btnReject.setDebouncedClick(ValteTecVerifyQidRejectDialogAction(this))

    }

    /** Reject confirmed on the sheet: the pending sub-wallet request is answered with a refusal. */
    fun listenerValteTecReject() {
        (viewModel as ValteTecViewModel).processPendingValteTec(requireActivity(), ValteTecSession.instance, false)
    }
}
