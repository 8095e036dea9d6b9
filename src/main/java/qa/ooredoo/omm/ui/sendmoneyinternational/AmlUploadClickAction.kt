package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType as ApiEndPoint
import qa.ooredoo.omm.data.model.requesthashmap.AmlRequestHashMap
import com.bumptech.glide.AppUtils

/**
   * Uploads selected document file to server via API call.
   * Prevents duplicate uploads.
   */
  class AmlUploadClickAction(
    private val fragment: AmlIrDocsUploadFragment,
  ) : Function0<Unit> {
    override fun invoke() {
      // Without a chosen document nothing happens, not even the analytics event.
      if (fragment.viewModel.selectedDocument == null) return
      val viewModel = fragment.viewModel
      // Tracked on every click that has a document, even when the upload is then skipped.
      viewModel.trackScreenEvent(
          "click",
          "btn_aml_upload_click",
          fragment.getAnalyticsKey(AppUtils.toAnalyticsValue(viewModel.getDocumentName()))
      )

      // Only proceed if file not already uploaded (callback returns false)
      if (!fragment.isPicUploaded(viewModel.getDocumentName(), viewModel.base64)) {
        // The same base64 value goes into the request and its callback config, so both see one
        // snapshot.
        val base64 = viewModel.base64
        val path = viewModel.getDocumentName()
        val isRequired = viewModel.isRequired
        // Show loading spinner during upload
        viewModel.showProgressBar(true, false)
        // Prepare upload data with base64 image and file info
        val data = AmlRequestHashMap.getFileUploadRequestHashMap(
          base64,
          path,
          viewModel.contentType,
          isRequired
        )
        // Make API call to upload file to server
        viewModel.repository.postRequest(data, ApiEndPoint.UPLOADDOCUMENT, ExecuteConfigBase64(base64, viewModel))
      }
    }
  }
