/*
 * Updates the ID number form from an eKYC initiate response, setting the description text and, for
 * some codes, the input group's visibility. Nothing happens when the response or its status is
 * null.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import android.view.View
import rg.WalletProviders
import app.databinding.FormFabBinding
import qa.ooredoo.omm.data.model.responsemodel.EKYCInitiateEKycResponse
import qa.ooredoo.omm.ui.ekyc.AppState
import app.util.CommonUtils

internal class IdNumberResponseHandler(private val fragment: EKYCIdNumberFragment) :
    ( Any?) -> Unit {
    override fun invoke(data: Any?) {
        val response = data as EKYCInitiateEKycResponse?
        if (response != null) {
            val responseStatus = response.status
            if (responseStatus != null) {
                val visibility: Boolean
                val binding = fragment.binding as FormFabBinding
                val message: String?
                val shortCodes = WalletProviders.shortCodes
                // Only codes in WalletProviders.shortCodes get a message from
                // CommonUtils.getErrorMessage. Any other code blanks the description and leaves
                // the input group's visibility as it was.
                if (shortCodes.contains(responseStatus.code)) {
                    // Among the listed codes, only 10111 shows the input group and fills the
                    // second civil ID part with the stored ID type. Every other listed code hides
                    // the group.
                    visibility = responseStatus.code == "10111"
                    if (visibility) {
                        binding.etCivilIdPart2.text = AppState.ekycUiData.idType.toString()
                    }
                    binding.groupInput.visibility = if (visibility) View.VISIBLE else View.GONE
                    val requireContext = fragment.requireContext()
                    message =
                        CommonUtils.getErrorMessage(requireContext, responseStatus.code, responseStatus.value)
                } else {
                    message = ""
                }
                binding.groupDescription.text = message
            }
        }
    }
}
