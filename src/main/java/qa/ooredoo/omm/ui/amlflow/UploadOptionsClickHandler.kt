/*
 * Handles taps on a DocumentUploadFragment's upload options. The take-picture view starts the
 * camera flow through BaseBottomSheetFragment.resendTimer and hands the result to
 * onGalleryPicPicked; nothing happens if resendTimer is null. The from-mobile view opens a chooser
 * whose two choices lead to the gallery picker or the PDF picker.
 */
package qa.ooredoo.omm.ui.amlflow

import android.view.View
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class UploadOptionsClickHandler(
    private val fragment: DocumentUploadFragment,
    private val viewModel: AmlViewModel
) :
    (Any?) -> Unit {

    override fun invoke(value : Any?) {

        val view = value as View?
        if (view != null) {
            when (view.id) {
                R.id.mb_take_pic -> {
                    BaseBottomSheetFragment.resendTimer?.launchCameraFlow(fragment::onGalleryPicPicked)
                }
                R.id.tv_from_mobile -> {

                    fragment.showDocumentTypeChooser(
                        BottomSheetData(
                            fragment.getString(R.string.file_choose_header),
                            fragment.getString(R.string.file_choose_desc),
                            fragment.getString(R.string.file_choose_gallery),
                            fragment.getString(R.string.file_choose_pdf),
                            ""
                        ), { fragment.galleryPickChosen() }, { fragment.pdfPickerChosen() }
                    )
                }
            }

            // Clearing the value keeps a re-delivered click from being handled a second time.
            viewModel.stepTwoLiveData.value = null
        }
    }
}
