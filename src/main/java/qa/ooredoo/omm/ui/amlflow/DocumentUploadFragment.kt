package qa.ooredoo.omm.ui.amlflow

import androidx.lifecycle.Observer
import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.net.Uri
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.AmlFlowBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.DocumentsHolder
import qa.ooredoo.omm.data.model.responsemodel.FileUploadedResp
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import app.compliance.aml.SharedState
import app.util.CommonUtils

/**
 * Document upload sheet.
 */
class DocumentUploadFragment : BaseBottomSheetFragment<AmlFlowBinding2, AmlViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var onDocumentUploaded: ((String, String) -> Unit)? = null
    /**
     * onDocumentPicked (an uploaded document is handed on) and onIdStatusChanged (whether a
     * content is the one already uploaded for its type) are lateinit, so the host must set them
     * before the sheet is shown.
     */
    lateinit var onDocumentPicked: ((DocumentsHolder) -> Unit)
    lateinit var onIdStatusChanged: ((String, String) -> Boolean)
    /** onIdStatusChanged under the name the upload action asks it by. */
    val isPicUploaded: (String, String) -> Boolean get() = onIdStatusChanged

    /**
     * documentsHolder is optional. Every use checks isInitialized, and without it the sheet starts
     * empty with submit disabled.
     */
    lateinit var documentsHolder: DocumentsHolder
    var isIdRequired: Boolean = false

    override fun getLayoutId(): Int =
        R.layout.fragment_qid_upload

    override fun onResume() {
        super.onResume()

        // The view event is logged only once a screen type is known.
        if (viewModel.screenType != null) {

            viewModel.logAnalyticsEvent("view", getAnalyticsKey(
                CommonUtils.getDocumentTypeName(viewModel.screenType)),"")
        }
    }

    override fun initViews() {
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(1), viewLifecycleOwner)

        binding.viewModel = viewModel

        // This is set before the holder is read, because the re-upload flag decides whether the
        // beneficiary prompt and side labels are filled in.
        viewModel.isReupload = isIdRequired

        if (::documentsHolder.isInitialized) {
            viewModel.screenType = documentsHolder.fileType
            onDocumentUploaded?.invoke(viewModel.screenType, documentsHolder.documentTitle)

            if (!viewModel.isReupload) {
                binding.labelThree.text = String.format(
                    getString(R.string.txt_need_to_provide_id_of_benf),
                    SharedState.beneficiaryData.benfName
                )

                binding.labelThree.text = String.format(
                    getString(R.string.txt_need_to_provide_id_of_benf),
                    SharedState.beneficiaryData.benfName
                )

                // Only "31" and "32" get a side label. Any other type leaves labelOne as laid out.
                if (viewModel.screenType == "31") {
                    binding.labelOne.visibility = View.VISIBLE
                    binding.labelOne.text = getString(R.string.txt_front_id_or_pp)
                } else if (viewModel.screenType == "32") {
                    binding.labelOne.visibility = View.VISIBLE
                    binding.labelOne.text = getString(R.string.txt_back_id_or_pp)
                }
            }
        }

        //region Upload options observer
        viewModel.stepTwoLiveData.observe(
            viewLifecycleOwner,
            Observer(UploadOptionsClickHandler(this, viewModel))
        )
        //endregion


        //region Document upload observer
        viewModel.uploadLiveData.observe(
            viewLifecycleOwner,
            Observer { DocumentUploadCallback(this, viewModel)(it as FileUploadedResp?) }
        )
        //endregion

        setSubmitEnabled(false)

        // Submit uploads the picked document, unless it is the one already uploaded for this
        // type, in which case the host moves on to the next type.
        binding.actionButton.setDebouncedClick {
            viewModel.stepTwoLiveData.postValue(null)
            DocumentUploadAction(this)()
        }

        //region Load and display the uploaded document if exists
        if (::documentsHolder.isInitialized && documentsHolder.documentType.isNotEmpty()) {
            viewModel.documentType = documentsHolder.documentType
            // A type other than "jpeg" or "pdf" still sets documentType, but shows no preview and
            // keeps submit disabled.
            when(documentsHolder.documentType) {
                "jpeg" -> {
                    viewModel.base64 = documentsHolder.base64
                    // The stored base64 is decoded back into a bitmap, so an earlier image is
                    // previewed without a new pick.
                    val decodedImage: ByteArray = Base64.decode(viewModel.base64, Base64.DEFAULT)
                    viewModel.previewBitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.size)
                    binding.cardContainer.visibility = View.VISIBLE
                    binding.iconEnd.setImageBitmap(viewModel.previewBitmap)
                    setSubmitEnabled(true)
                }
                "pdf" -> {
                    binding.iconStart.setImageResource(R.drawable.ic_pdf_placeholder)
                    binding.cardContainer.visibility = View.GONE
                    binding.iconEnd.setImageBitmap(null)
                    viewModel.base64 = documentsHolder.base64
                    viewModel.previewBitmap = null
                    viewModel.pdfNameLiveData.postValue(documentsHolder.pdfName)
                    setSubmitEnabled(true)
                }
            }
        }
        //endregion
    }

    /**
     * A taken or picked picture (MediaAccessHelper hands it as its result's URI): its bytes go to
     * onGalleryPicked. The file chooser's gallery choice picks one the same way (as the international
     * AML upload's gallery choice does).
     */
    fun onGalleryPicPicked(intent: Intent) {
        val uri = intent.data ?: return
        requireContext().contentResolver.openInputStream(uri)?.use { onGalleryPicked(it.readBytes()) }
    }

    fun galleryPickChosen() {
        BaseBottomSheetFragment.resendTimer?.launchGalleryFlow(::onGalleryPicPicked)
    }

    /** The file chooser's PDF choice: the picked PDF becomes the document (onPdfPicked). */
    fun pdfPickerChosen() {
        BaseBottomSheetFragment.resendTimer?.launchPdfFlow(::onPdfPicked)
    }

    /**
     * A picked PDF under 2 MB is kept as the document (base64, type "pdf", its name shown) and can
     * be submitted, as a stored pdf is shown in initViews; a larger one is refused like a picture.
     */
    fun onPdfPicked(uri: Uri) {
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        if (bytes.isNotEmpty() && CommonUtils.bytesToMegabytes(bytes.size.toLong()) < 2.0f) {
            binding.iconStart.setImageResource(R.drawable.ic_pdf_placeholder)
            binding.cardContainer.visibility = View.GONE
            binding.iconEnd.setImageBitmap(null)
            viewModel.previewBitmap = null
            viewModel.base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
            viewModel.documentType = "pdf"
            viewModel.pdfNameLiveData.postValue(uri.lastPathSegment.orEmpty())
            setSubmitEnabled(true)
        } else {
            setSubmitEnabled(false)
            viewModel.handleUiError(UiErrorModel(getString(R.string.two_mb_restriction), SnackbarType.RED_BAR))
        }
    }

    fun setSubmitEnabled(isEnabled : Boolean) {
        CommonUtils.setButtonEnabledState(binding.actionButton, isEnabled)
    }

    override fun createViewModel(): AmlViewModel {
        return ViewModelProvider(this, viewModelFactory).get(AmlViewModel::class.java)
    }

    companion object {
        /**
         * Picked image bytes are accepted only when non-empty and under 2 MB. A rejection clears
         * the preview, base64 and type, so submit cannot send the previous document.
         */
        fun DocumentUploadFragment.onGalleryPicked(bytes: ByteArray) {
            try {
                if (bytes.isNotEmpty() && CommonUtils.bytesToMegabytes(bytes.size.toLong()) < 2.0f) {
                    val bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    binding.cardContainer.visibility = View.VISIBLE
                    binding.iconEnd.setImageBitmap(bm)

                    viewModel.previewBitmap = bm
                    // The payload is the re-encoded bitmap, not the raw bytes, and the type is
                    // always "jpeg". Bytes that do not decode give a null bitmap, and the !! then
                    // throws into the catch below.
                    viewModel.base64 = CommonUtils.bitmapToBase64(bm!!)!!
                    viewModel.documentType = "jpeg"
                    setSubmitEnabled(true)
                } else {
                    binding.iconEnd.setImageBitmap(null)
                    binding.cardContainer.visibility = View.GONE

                    viewModel.previewBitmap = null
                    viewModel.base64 = ""
                    viewModel.documentType = ""

                    setSubmitEnabled(false)
                    viewModel.handleUiError(UiErrorModel(getString(R.string.two_mb_restriction), SnackbarType.RED_BAR))
                }
            } catch (e: Exception) {
                // Any exception clears the document, disables submit and shows this fixed dark
                // snackbar text.
                binding.iconEnd.setImageBitmap(null)
                binding.cardContainer.visibility = View.GONE
                viewModel.previewBitmap = null
                viewModel.base64 = ""
                viewModel.documentType = ""
                setSubmitEnabled(false)
                viewModel.handleUiError(UiErrorModel("onGalleryPicPicked", SnackbarType.DARK_BAR))
            }
        }
    }
}
