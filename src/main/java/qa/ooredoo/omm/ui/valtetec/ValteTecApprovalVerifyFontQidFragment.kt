/*
 * Bottom sheet that asks the user to confirm that the front side of a QID is readable. During
 * initViews it sets the header from the model's first name, requests the front attachment image
 * from the server, shows the formatted QID as the title, and binds accept and reject to actions
 * built with this fragment. Loaded image data reaches ValteTecFontQidImageLoader through
 * verifyLiveData.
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
 * Confirms the front of the QID. The host is cast to ValteTecApprovalActivity and must have an
 * action bar, so any other host throws.
 */
class ValteTecApprovalVerifyFontQidFragment :
    BaseBottomSheetFragment<ButtonBarBinding, ValteTecViewModel>() {

    /**
     * Must be assigned before createViewModel runs; reading this lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_verify_font_qid
    }

    override fun onResume() {
        super.onResume()

        viewModel.trackScreenEvent("view", getScreenName(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        // With the fragment as owner, the view model belongs to this sheet alone: it outlives
        // configuration changes and is cleared when the fragment is finally destroyed.
        return ViewModelProvider(
            this,
            viewModelFactory
        ).get(ValteTecViewModel::class.java)

    }

    private val valteTecModel = ValteTecModel()
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    override fun initViews() {
        PromoConstants.currentScreen = ValteTecApprovalVerifyFontQidFragment::class.java.name
        (activity as ValteTecApprovalActivity).setupHeader(
            String.format(resources.getString(R.string.verify_QID_front), viewModel.valteTecModel.firstName),
            resources.getString(R.string.is_qid_is_clear_to_read)
        )
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        val supportActionBar = (activity as AppCompatActivity).supportActionBar!!
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)


        // Uses the front attachment id; the image is delivered asynchronously through
        // verifyLiveData rather than returned here.
        viewModel.getImageFromServer(viewModel.valteTecModel.qidAttachmentFrontId)


        // BidiFormatter wraps the card-style number in direction marks so it reads left to right
        // even in a right-to-left layout.
        binding.title.text =
            bidiFormatter.unicodeWrap(
                CommonUtils.formatCardNumber(
                    viewModel.valteTecModel.qid
                )
            )
        binding.btnAccept.setDebouncedClick(ValteTecApproveFontQidAction(this, fragmentTransaction))
        binding.btnReject.setDebouncedClick(ValteTecApprovalRejectDialogAction(this))

        viewModel.verifyLiveData.observe(
            viewLifecycleOwner,
            ObserverCallbackWrapper(3, ValteTecFontQidImageLoader(this))
        )


    }

    /** Reject confirmed on the sheet: the pending sub-wallet request is answered with a refusal. */
    fun listenerValteTecReject() {
        (viewModel as ValteTecViewModel).processPendingValteTec(requireActivity(), ValteTecSession.instance, false)
    }
}
