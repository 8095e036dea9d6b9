/*
 * Success callback for account validation on the UPI beneficiary screen. It casts the result to
 * ValidateAccountResponse and touches the activity only while the lifecycle is RESUMED, so results
 * arriving in any other state are dropped. A non-empty field list replaces activity.filedsList,
 * while a null or empty list keeps the previous one. With a beneficiary name, the name goes into
 * etUpi, the registered-name area is shown, the verify block is hidden, and submit and the end
 * icon are enabled. Without one, the verify block is shown and both verify and submit are
 * disabled.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.text.Editable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.databinding.AddBeneficiaryUpiBinding
import qa.ooredoo.omm.data.model.responsemodel.ValidateAccountResponse
import app.util.CommonUtils

class ValidateAccountResultHandler(private val activity: AddBeneficiaryUPIiDActivity) :
  Function1<Any, Unit> {

  override fun invoke(result: Any) {
    val validateAccountResponse = result as ValidateAccountResponse
    if ((activity.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
      if (!validateAccountResponse.filedsList.isNullOrEmpty()) {
        activity.filedsList = validateAccountResponse.filedsList
      }
      val binding = activity.binding as AddBeneficiaryUpiBinding
      if (!validateAccountResponse.beneficiaryName.isNullOrEmpty()) {
        binding.tvDocumentIdError.visibility = View.GONE
        binding.cnsVerify.visibility = View.GONE
        binding.dividerTwo.visibility = View.VISIBLE
        binding.textLayoutRegisteredName.visibility = View.VISIBLE
        binding.etUpi.setText(
          Editable.Factory.getInstance().newEditable(validateAccountResponse.beneficiaryName)
        )
        CommonUtils.setButtonEnabledState(binding.btnSubmit, true)
        binding.layUpi.isEndIconVisible = true
      } else {
        binding.tvDocumentIdError.visibility = View.GONE
        binding.cnsVerify.visibility = View.VISIBLE
        binding.dividerTwo.visibility = View.GONE
        binding.textLayoutRegisteredName.visibility = View.GONE
        CommonUtils.setButtonEnabledState(binding.btnVerify, false)
        CommonUtils.setButtonEnabledState(binding.btnSubmit, false)
        binding.layUpi.isEndIconVisible = false
      }
    }
  }
}
