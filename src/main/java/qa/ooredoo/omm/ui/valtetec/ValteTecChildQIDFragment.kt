/*
 * Collects a QID in the sub-wallet creation flow. initViews picks the toolbar title from
 * isParentInitiated: the spouse prompt when true, the user's own prompt otherwise, both formatted
 * with the model's relationship. The submit button starts disabled, and when
 * CommonUtils.isEnabledFlag() is true the field is prefilled from the model's qid and the button
 * is enabled. Typing, the IME done action, submit taps and selectedRecipient updates each go to a
 * handler that holds this fragment.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.QidInputBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.payments.InputWatcher
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * Fragment for entering the QID of the user or the spouse while creating a sub-wallet
 */

class ValteTecChildQIDFragment :
    BaseBottomSheetFragment<QidInputBinding2, ValteTecViewModel>() {
    private var qidModel: ValteTecModel = ValteTecModel()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_qid
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", analyticsKey(""), "")
        // Runs on every resume, with the host activity as argument.
        CommonUtils.scheduleDelayedTask(requireActivity())
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        PromoConstants.currentScreen = this::class.java.name

        qidModel = viewModel.getQIDData()

        // The only difference between the branches is the title string; both use the same
        // subtitle.
        if(viewModel.getQIDData().isParentInitiated) {
            (activity as ValteTecCreateActivity).showExpandedToolbar(
                String.format(resources.getString(R.string.enter_spouse_qid),
                    viewModel.getQIDData().relationship),
                getString(R.string.enter_qid_subtitle)
            )
        }else{
            (activity as ValteTecCreateActivity).showExpandedToolbar(
                String.format(resources.getString(R.string.enter_your_qid),
                    viewModel.getQIDData().relationship),
                getString(R.string.enter_qid_subtitle)
            )

        }


        (activity as AppCompatActivity).supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }

        // The default is disabled; the only path in this method that enables the button is the
        // prefill branch below.
        CommonUtils.setButtonEnabledState(binding.btnSubmitQid, false)

        if (CommonUtils.isEnabledFlag()){
            binding.qidInput.text = Editable.Factory.getInstance().newEditable(qidModel.qid)
            CommonUtils.setButtonEnabledState(binding.btnSubmitQid, true)
        }

        // Added after the prefill, so setting the prefilled text does not reach this watcher.
        binding.qidInput.addTextChangedListener(InputWatcher(InputWatcher.KIND_VALTETEC_CHILD_QID, this))

        binding.qidInput.setOnEditorActionListener(ImeDoneListener(24, this))

        // The selectedRecipient observer below is bound to viewLifecycleOwner, so it stops with
        // the view and is registered afresh each time the view is rebuilt.
        binding.btnSubmitQid.setDebouncedClick(QidSubmitClickHandler(this))

        //Observe if we have a valid response
        viewModel.selectedRecipient.observe(
            viewLifecycleOwner,
            ObserverCallbackWrapper(4, QidKycResponseHandler(this)))

    }


}
