/*
 * Saves a fetched attachment's base64 content to the view model's file path, but only while the
 * transfer-submitted activity is resumed. The save helper gets the activity's content view, a
 * download-failed message and the activity's receipt bottom sheet callback.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import app.util.CommonUtils

class AttachmentDownloadCallback(
    private val activity: TransferSubmittedActivity,
    private val viewModel: SendMoneyViewModel2
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(v: Any): Unit {

        val oApiResponse = v as GetAttachmentResponse
        // Checking for RESUMED keeps the save from touching the activity's views after it has
        // paused or been torn down.
        if ((activity.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED){

            // A null fileContent saves nothing and shows no message.
            oApiResponse.fileContent?.let {
                CommonUtils.saveBase64File(activity.findViewById<View>(android.R.id.content),
                    it, viewModel.filePath, activity.getString(R.string.txt_file_download_failed),
                    activity::showDownloadReceiptBottomsheet)
            }
        }
        return Unit
    }
}
