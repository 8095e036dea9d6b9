/*
 * Turns an eKYC initiate response into a launch of the Talbevo capture screen through the
 * fragment's documentCaptureLauncher. The fragment's retakeEnabled flag is the shared state that
 * gates the work: the first call sets it, and later calls do nothing. The response's ekycCategory
 * chooses between a bare face session and a document enrollment with facial recognition. Both
 * paths read the token, nonce and minimum match level from the response and log a click event on
 * the view model before launching.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import io.talbevo.sdk.core.DocumentBuilder
import io.talbevo.sdk.core.TalbevoBuilder
import io.talbevo.sdk.core.builder.FacialRecognitionConfigurationBuilder
import io.talbevo.sdk.core.domain.model.Document
import io.talbevo.sdk.core.specifications.FacialRecognitionSpecification
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.EKYCInitiateEKycResponse
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import androidx.navigation.fragment.NavHostFragment

/**
 * Handles the EKYCInitiate response: starts the Talbevo face session for the PARTIAL
 * category, otherwise the document enrollment with facial recognition. Runs only once.
 */
class EkycInitiateResponseHandler(
    private val fragment: EKYCVideoStatusFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        val response: EKYCInitiateEKycResponse = p1 as EKYCInitiateEKycResponse

        // The flag is set before anything is launched, so a second emission that arrives while the
        // capture screen is open skips the whole block; nothing here clears it again.
        if (!fragment.retakeEnabled) {
            fragment.retakeEnabled = true

            if (response.ekycCategory == "PARTIAL") {
                // Null response fields fall back to empty text and a match level of 0, so the
                // builder is called with non-null values.
                val talbevoAccessToken: String = response.accessToken ?: ""
                val talbevoNonce: String = response.nonce ?: ""
                val minFaceMatchLevel: Int = response.minFaceMatchLevel ?: 0
                val talbevoSessionId: String = response.faceSessionId ?: ""

                (fragment.viewModel as EkycFormViewModel).logScreenEvent("click", "btn_eKyc_start_biometric", fragment.eventParams(""))

                // Unlike the enrollment branch, the face session also takes faceSessionId.
                val builder = TalbevoBuilder.FaceSession()
                    .setToken(talbevoAccessToken)
                    .setNonce(talbevoNonce)
                    .setSessionId(talbevoSessionId)
                    .setMinimumMatchLevel(minFaceMatchLevel)

                fragment.documentCaptureLauncher.launch(builder.build(fragment.requireContext()))
            } else {
                val talbevoAccessToken: String = response.accessToken ?: ""
                val talbevoNonce: String = response.nonce ?: ""
                val minFaceMatchLevel: Int = response.minFaceMatchLevel ?: 0

                (fragment.viewModel as EkycFormViewModel).logScreenEvent("click", "btn_eKyc_enrolment_start", fragment.eventParams(""))

                // Only the enrollment build and launch below sit inside the try. The document type
                // comes from the fragment, and scan review and the disabled expiry check are set
                // on the document itself.
                val document: Document = DocumentBuilder(fragment.requireContext())
                    .setDocumentType(fragment.documentType)
                    .enableScanReview(true, true)
                    .disableExpiryValidation()
                    .build()

                // Facial recognition allows at most 3 attempts at the response's minimum match
                // level.
                val facialRecognitionConfiguration: FacialRecognitionSpecification =
                    FacialRecognitionConfigurationBuilder()
                        .setScanMinimumMatchLevel(minFaceMatchLevel)
                        .setMaxAttempts(3)
                        .build()

                try {
                    fragment.documentCaptureLauncher.launch(
                        TalbevoBuilder.Enrollment()
                            .setToken(talbevoAccessToken)
                            .add(document)
                            .setNonce(talbevoNonce)
                            .enableFacialRecognition(facialRecognitionConfiguration)
                            .build(fragment.requireContext())
                    )
                } catch (e: Exception) {
                    (fragment.viewModel as EkycFormViewModel).logScreenEvent("click", "btn_eKyc_enrolment_start_err", fragment.eventParams(""))
                    (fragment.viewModel as EkycFormViewModel).uiErrorLiveData.value = UiErrorModel(
                        fragment.getString(R.string.txt_talbevo_launch_failed_error),
                        SnackbarType.RED_BAR
                    )
                    // On a launch failure, the error is shown as a red snackbar through
                    // uiErrorLiveData and the user is sent to the video verification screen;
                    // retakeEnabled stays true.
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_EKYCVideoStatusFragment_to_EKYCVideoVerificationFragment,
                        null
                    )
                }
            }
        }
        return Unit
    }
}
