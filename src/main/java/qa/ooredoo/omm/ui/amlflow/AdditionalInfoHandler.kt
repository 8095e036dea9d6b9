/*
 * Handles an additional-info response. Any non-null response switches the shared promo flag on and
 * shows the activity's additional info layout, while a null response changes nothing.
 */
package qa.ooredoo.omm.ui.amlflow

import android.view.View
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import app.databinding.AmlFlowBinding
import app.util.PromoConstants

class AdditionalInfoHandler(private val activity: DocumentsUploadActivity) :
    Lambda<Unit>(1),
    (AdditionalInfoRequiredResponse?) -> Unit {

    override fun invoke(response: AdditionalInfoRequiredResponse?) {
        if (response != null) {
            PromoConstants.promoActive = true
            (activity.binding as AmlFlowBinding).additionalInfoLayout.visibility = View.VISIBLE
        }
    }
}
