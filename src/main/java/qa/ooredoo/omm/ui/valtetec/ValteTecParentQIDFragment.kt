/*
 * Runs the step where the user types the parent's QID. initViews does all of the setup: it reads
 * the ValteTecModel from the view model, titles the host activity's toolbar with the chosen
 * relationship, and on one SDK branch restores a saved parentQid. It then wires the input. Typing
 * re-evaluates the submit button through CommonUtils.qidTextWatcher, and both the keyboard's done
 * action and the button lead to the debounced SubmitQidClickAction. selectedRecipient updates go
 * to KycDataLoadedHandler.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.QidInputBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.valtetec.ValteTecModel
import app.util.PromoConstants as AppScreenStates
import app.util.CommonUtils

class ValteTecParentQIDFragment :
    BaseBottomSheetFragment<QidInputBinding, ValteTecViewModel>() {
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  private var qidData: ValteTecModel = ValteTecModel()

  override fun getLayoutId(): Int = R.layout.fragment_valtetec_qid

  override fun onResume() {
    super.onResume()
    viewModel.trackEvent("view", getAnalyticsKey(""), "")
    CommonUtils.onScreenResumed(requireActivity())
  }

  override fun createViewModel(): BaseViewModel {
    // Passing this fragment's own viewModelStore scopes the view model to this fragment, so it is
    // cleared when the fragment is finally destroyed.
    val provider = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
    return provider[ValteTecViewModel::class.java]
  }

  override fun initViews() {
    AppScreenStates.currentScreen = ValteTecParentQIDFragment::class.java.name
    // This is read once the view model exists, so the prefill below sees its current parentQid.
    qidData = viewModel.valteTecData
    // Requires hosting in ValteTecCreateActivity; any other host makes this cast throw.
    val createActivity = activity as ValteTecCreateActivity
    // The relationship stored by the relationship list step fills the title's format argument.
    val highlighted =
        String.format(
            resources.getString(R.string.enter_parent_qid),
            viewModel.valteTecData.relationship
        )
    val subhighlighted = resources.getString(R.string.enter_qid_subtitle)
    createActivity.showExpandedToolbar(highlighted, subhighlighted)
    (activity as AppCompatActivity)
        .supportActionBar!!
        .apply {
          setDisplayHomeAsUpEnabled(true)
          setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }

    binding.apply {

      // On this SDK branch a saved parentQid is put back and submit starts enabled; otherwise
      // submit stays disabled until typing enables it.
      if (CommonUtils.isSdkVersion29) {
        qidInput.text =
            Editable.Factory.getInstance().newEditable(qidData.parentQid)
        CommonUtils.setButtonEnabledState(btnSubmitQid, true)
      } else {
        CommonUtils.setButtonEnabledState(btnSubmitQid, false)
      }
    }

    binding.qidInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This reads the field itself rather than s and passes only the length, so the enabling
        // rule stays inside qidTextWatcher.
        binding.qidInput.text?.toString()?.let {
          CommonUtils.qidTextWatcher(binding.btnSubmitQid, it.length, binding.qidLayout)
        }
      }

      override fun afterTextChanged(s: Editable?) {}
    })

    // The keyboard's done action submits the QID
    binding.qidInput.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        // Returning true consumes the action, so the IME does not also run its default done
        // handling.
        binding.btnSubmitQid.performClick()
        true
      } else {
        false
      }
    }

    setDebouncedClick(binding.btnSubmitQid, SubmitQidClickAction(this))

    // Bound to viewLifecycleOwner, so the handler stops receiving updates once this view is
    // destroyed.
    viewModel.selectedRecipient.observe(viewLifecycleOwner, Observer(KycDataLoadedHandler(this)))
  }
}
