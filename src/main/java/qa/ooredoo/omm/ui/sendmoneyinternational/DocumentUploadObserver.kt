/*
 * Observes one of two streams for the document upload fragment, chosen by caseId: 0 treats events
 * as upload results, and any other value treats them as clicked views. An upload result is copied
 * into the fragment's documents holder and passed to its upload success listener. A click on the
 * take-picture button starts the camera flow, and a click on the from-mobile option opens a
 * gallery-or-PDF chooser. After handling, each stream is reset to null, and that null event is
 * then ignored by the let blocks.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import androidx.lifecycle.Observer
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.FileUploadedResp
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class DocumentUploadObserver(
    val fragment: AmlIrDocsUploadFragment,
    val caseId: Int
) : Observer<Any?>{
    override fun onChanged(event: Any?) {
        when(caseId){
            0 -> {
                val result = event as FileUploadedResp?
                result?.let {
                    // documentsHolder must be non-null here, or the !! throws.
                    fragment.documentsHolder!!.fileName = it.fileName
                    fragment.documentsHolder!!.base64 =  it.base64
                    // tempBase64 starts as a copy of the uploaded base64.
                    fragment.documentsHolder!!.tempBase64 =  it.base64
                    fragment.documentsHolder!!.documentType = (fragment.viewModel as SendMoneyInternationalViewModel3).contentType
                    // pdfNameLive must hold a value, or the !! throws.
                    fragment.documentsHolder!!.pdfName = (fragment.viewModel as SendMoneyInternationalViewModel3).pdfNameLive.getValue()!!
                    fragment.uploadSuccessListener.invoke(fragment.documentsHolder!!)
                    (fragment.viewModel as SendMoneyInternationalViewModel3).fileUploadResult.value.setValue(null)
                }
            }
            else -> {
                val view = event as View?
                view?.let {
                    // Views with other ids do nothing but still clear clickedView.
                    when(it.id){
                        R.id.mb_take_pic -> {
                            // With a null resendTimer the camera flow is skipped. A picked image
                            // goes to onGalleryPicPicked.
                            BaseBottomSheetFragment.resendTimer?.launchCameraFlow(fragment::onGalleryPicPicked)
                        }
                        R.id.tv_from_mobile -> {
                            fragment.showDocumentTypeChooser(BottomSheetData(
                                fragment.getString(R.string.file_choose_header),
                                fragment.getString(R.string.file_choose_desc),
                                fragment.getString(R.string.file_choose_gallery),
                                fragment.getString(R.string.file_choose_pdf),
                                ""),
                                fragment::galleryPickChosen,
                                fragment::pdfPickerChosen
                            )
                        }
                    }
                    (fragment.viewModel as SendMoneyInternationalViewModel3).clickedView.value.setValue(null)
                }
            }
        }
    }
}
