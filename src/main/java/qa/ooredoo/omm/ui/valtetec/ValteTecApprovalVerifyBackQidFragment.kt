/*
 * Bottom sheet that asks the user to confirm that the back side of a QID is readable. initViews
 * fills the host's header with the model's first name, requests the back image from the server,
 * shows the formatted QID and binds accept and reject to action objects holding this fragment. The
 * image comes back through verifyLiveData to QidImageHandler.
 */
package qa.ooredoo.omm.ui.valtetec

import app.valtetec.ValteTecSession
import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ButtonBarBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * Confirms the back of the QID. It must be hosted by ValteTecApprovalActivity with an action bar,
 * because initViews casts the activity and asserts supportActionBar is non-null.
 */
class ValteTecApprovalVerifyBackQidFragment :
    BaseBottomSheetFragment<ButtonBarBinding, ValteTecViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_verify_font_qid
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this sheet logs the view event again.
        viewModel.trackScreenEvent("view", getScreenName(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory
        ).get(ValteTecViewModel::class.java)
    }

    private val valteTecModel = ValteTecModel()
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    override fun initViews() {
        // Global record of the current screen, overwritten whenever another screen sets it.
        PromoConstants.currentScreen = ValteTecApprovalVerifyBackQidFragment::class.java.name
        (activity as ValteTecApprovalActivity).setupHeader(
            String.format(
                resources.getString(R.string.verify_QID_back),
                viewModel.valteTecModel.firstName
            ),
            resources.getString(R.string.is_qid_is_clear_to_read)
        )
        val fragmentManager = requireActivity().supportFragmentManager
        // The transaction is only begun here and passed to the accept action; nothing in this
        // fragment adds to it or commits it.
        val fragmentTransaction = fragmentManager.beginTransaction()
        val supportActionBar = (activity as AppCompatActivity).supportActionBar!!
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)


        // The image is not returned here; it arrives later through verifyLiveData, which is
        // observed at the end of this method.
        viewModel.getImageFromServer(viewModel.valteTecModel.qidAttachmentBackId)

        binding.title.text =
            bidiFormatter.unicodeWrap(
                CommonUtils.formatCardNumber(
                    viewModel.valteTecModel.qid
                )
            )
        binding.btnAccept.setDebouncedClick(ValteTecApproveBackQidAction(this, fragmentTransaction))
        binding.btnReject.setDebouncedClick(ValteTecRejectClickAction(this))

        // Tied to viewLifecycleOwner, so the observer is dropped when the sheet's view is
        // destroyed and added anew each time initViews runs.
        viewModel.verifyLiveData.observe(
            viewLifecycleOwner,
            ObserverCallbackWrapper(2, QidImageHandler(this))
        )

    }

    /** Reject confirmed on the sheet: the pending sub-wallet request is answered with a refusal. */
    fun listenerValteTecReject() {
        (viewModel as ValteTecViewModel).processPendingValteTec(requireActivity(), ValteTecSession.instance, false)
    }
}
