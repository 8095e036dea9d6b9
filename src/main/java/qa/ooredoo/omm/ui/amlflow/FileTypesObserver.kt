/*
 * Starts the flow from a posted list of file types. A null list does nothing. An empty list shows
 * a red-bar notice that no upload is required and closes the activity. A non-empty list advances
 * the flow from the current selectedIndex.
 */
package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.IndividualFileTypeHolder
import qa.ooredoo.omm.R

class FileTypesObserver (
    private val activity: DocumentsUploadActivity,
    private val viewModel: AmlViewModel
) : (Any?) -> Unit {

    override fun invoke(value : Any?){

        val list = value as List<IndividualFileTypeHolder>?
        if (list != null) {
            if (list.isEmpty()) {
                viewModel.handleUiError(
                    UiErrorModel(
                        activity.getString(R.string.upload_not_required),
                        SnackbarType.RED_BAR
                    )
                )
                activity.finish()
            } else {
                activity.moveToNextFileType()
            }
        }

    }
}
