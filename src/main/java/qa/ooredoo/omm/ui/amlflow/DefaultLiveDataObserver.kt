package qa.ooredoo.omm.ui.amlflow

import androidx.lifecycle.Observer
import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse

/**
 * The upload flow's default stream: an additional-information reply the base handlers post there
 * goes to AdditionalInfoHandler; anything else is handed on as no reply.
 */
class DefaultLiveDataObserver(private val activity: DocumentsUploadActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        AdditionalInfoHandler(activity)(value as? AdditionalInfoRequiredResponse)
    }
}
