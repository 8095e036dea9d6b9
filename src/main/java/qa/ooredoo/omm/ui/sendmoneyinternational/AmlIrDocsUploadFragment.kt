/*
 * Lets the user attach an identity document picture or PDF for an AML transfer, keeping the chosen
 * file's base64, bitmap, type and PDF name in the activity-scoped view model. initViews restores
 * an earlier upload for the document at viewModel.selectedIndex and labels the screen. It starts
 * with submit disabled and re-enables it only when a jpeg or pdf is restored. New pictures arrive
 * as bytes, either directly or read from an intent's URI, and pass through onImageBytesReceived,
 * which accepts them below the 2 MB limit and otherwise clears the state and posts a red error
 * bar. The host assigns the lateinit callbacks, and they must be set before their getters or
 * isPicUploaded are used.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.DocumentsHolder
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.payments.PaymentActionInvoker
import app.databinding.SendMoneyDetailBinding2
import app.util.CommonUtils
import app.util.CommonUtils.bytesToMegabytes
import app.util.CommonUtils.toAmount
import androidx.lifecycle.ViewModelProvider

class AmlIrDocsUploadFragment :
    BaseBottomSheetFragment<SendMoneyDetailBinding2, SendMoneyInternationalViewModel3>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Called with the screen type, not the file type, when initViews finds an existing document;
     * while null, nothing is notified.
     */
    var onFileSelectedCallback: ((String) -> Unit)? = null
    /**
     * Each lateinit callback must be assigned by the host before use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onUploadCallback: ((DocumentsHolder) -> Unit)
    lateinit var onCancelCallback: (() -> Unit)
    lateinit var onCompleteCallback: ((String, String) -> Boolean)
    val uploadSuccessListener: (DocumentsHolder) -> Unit
        get() = onUploadCallback

    /**
     * Passes the document name and base64 to the host's completion callback and returns its
     * Boolean answer unchanged.
     */
    fun isPicUploaded(docName: String, base64: String) = onCompleteCallback(docName, base64)
    val uploadSkippedListener: () -> Unit
        get() = onCancelCallback

    /** The file chooser's gallery and PDF choices (the merged PaymentActionInvoker's kinds 7 and 8). */
    fun galleryPickChosen() =
        PaymentActionInvoker(0, this, AmlIrDocsUploadFragment::class.java, "galleryPickChosen", "galleryPickChosen()V", 0, 7).invoke()
    fun pdfPickerChosen() =
        PaymentActionInvoker(0, this, AmlIrDocsUploadFragment::class.java, "pdfPickerChosen", "pdfPickerChosen()V", 0, 8).invoke()

    /** A picked or taken picture's bytes (onImageBytesReceived); the camera hands the picture as its result's file URI. */
    fun onGalleryPicPicked(imageBytes: ByteArray) = onImageBytesReceived(this, imageBytes)
    /**
     * An intent without a data URI, or a URI whose stream cannot be opened, is ignored. Otherwise
     * the whole file is read into memory, use closes the stream, and the bytes go through the same
     * size check as gallery pictures.
     */
    fun onGalleryPicPicked(intent: Intent) {
        val uri = intent.data ?: return
        requireContext().contentResolver.openInputStream(uri)?.use { onGalleryPicPicked(it.readBytes()) }
    }
    /**
     * Filled in initViews from the view model's map when an entry is selected; non-null means an
     * earlier upload is restored.
     */
    var documentsHolder: DocumentsHolder? = null
    /**
     * Copied into the view model in initViews; false switches on the beneficiary text and the
     * front and back labels.
     */
    var isRequired: Boolean = false


    override fun onResume() {
        super.onResume()

        // Logs the view only once a file type is known, keyed by the screen type converted with
        // toAmount.
        viewModel.fileType?.let {
            viewModel.logScreenEvent(
                "view",
                getAnalyticsKey(viewModel.screenType.toAmount()),
                ""
            )
        }
    }

    override fun getLayoutId() = R.layout.fragment_aml_docs_upload

    override fun createViewModel(): SendMoneyInternationalViewModel3 =
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            SendMoneyInternationalViewModel3::class.java
        )

    override fun initViews() {

        binding.viewModel = viewModel

        // A negative selectedIndex means no document is selected. Otherwise the list entry's
        // fileType keys documentsMap, and a null list, a missing entry or a missing key makes the
        // !! throw.
        if (viewModel.selectedIndex >= 0) {
            documentsHolder =
                viewModel.documentsMap[viewModel.documentsLive.value?.get(viewModel.selectedIndex)!!.fileType]!!
        }

        documentsHolder?.let { documentsFileTypeHolder ->
            viewModel.fileType = documentsFileTypeHolder.fileType
            onFileSelectedCallback?.invoke(viewModel.screenType)
        }

        viewModel.isRequired = isRequired
        // Cleared so that a PDF name from another document does not show before one is restored
        // below.
        viewModel.pdfNameLive.setValue("")

        if (!viewModel.isRequired) {
            binding.statusText.text = String.format(
                getString(R.string.txt_need_to_provide_id_of_benf),
                viewModel.benfName.value
            )
            viewModel.fileType?.let {
                // Screen types "31" and "32" pick the front and back labels; any other type leaves
                // amountText as the layout sets it.
                if (viewModel.screenType == "31") {
                    binding.amountText.visibility = View.VISIBLE
                    binding.amountText.text = getString(R.string.txt_front_id_or_pp)
                } else if (viewModel.screenType == "32") {
                    binding.amountText.visibility = View.VISIBLE
                    binding.amountText.text = getString(R.string.txt_back_id_or_pp)
                }
            }
        }

        with(viewModel) {
            uploadStateLive.observe(viewLifecycleOwner, uploadObserver)
            documentLive.observe(viewLifecycleOwner, documentObserver)
        }

        // Disabled by default; only a restored jpeg or pdf below, or a picture accepted later,
        // turns it on.
        setSubmitButtonEnabled(false)

        setSafeClickListener(binding.btnSubmitPic, AmlUploadClickAction(this))
        setSafeClickListener(binding.btnSkipSchedule, AmlUploadSkipAction(this))
        setSafeClickListener(binding.tvSkipSchedule, DocsUploadClickAction(this))

        documentsHolder?.let {
            // An empty documentType means nothing was uploaded yet. A type other than jpeg or pdf
            // is recorded, but nothing is shown and submit stays off.
            if (it.documentType.length > 0) {

                viewModel.documentType = it.documentType

                when (it.documentType) {
                    "jpeg" -> {
                        viewModel.base64 = it.base64
                        // The stored base64 is decoded to bytes and then to a bitmap for the
                        // preview card, so the picture shown is rebuilt from the same string that
                        // would be submitted.
                        val imageAsBytes: ByteArray = Base64.decode(viewModel.base64, Base64.DEFAULT)
                        viewModel.photoBitmap =
                            BitmapFactory.decodeByteArray(
                                imageAsBytes,
                                0,
                                imageAsBytes.size
                            )
                        binding.detailCard.visibility = View.VISIBLE
                        binding.shareIcon.setImageBitmap(viewModel.photoBitmap)

                        setSubmitButtonEnabled(true)
                    }
                    "pdf" -> {
                        // A PDF has no preview, so the card is hidden, the bitmap is cleared and
                        // only its name is shown through pdfNameLive.
                        binding.statusIcon.setImageResource(R.drawable.ic_pdf_placeholder)
                        binding.detailCard.visibility = View.GONE
                        binding.shareIcon.setImageBitmap(null)
                        viewModel.base64 = it.base64
                        viewModel.photoBitmap = null
                        setSubmitButtonEnabled(true)

                        viewModel.pdfNameLive.setValue(it.pdfName)
                        setSubmitButtonEnabled(true)
                    }
                }
            }
        }
    }

    fun setSubmitButtonEnabled(isEnabled: Boolean) {
        CommonUtils.setButtonEnabledState(binding.btnSubmitPic, isEnabled)
    }

    companion object {
        /**
         * As a companion function it takes the fragment explicitly and works on its members inside
         * apply. The PDF name is cleared first, so a picture replaces a PDF chosen earlier.
         */
        fun onImageBytesReceived(documentUploadFragment: AmlIrDocsUploadFragment, imageBytes: ByteArray) {
            documentUploadFragment.apply {
                viewModel.pdfNameLive.setValue("")

                // Images of 2 MB or more are rejected
                if (imageBytes.size.toLong().bytesToMegabytes() < 2) {

                    // BitmapFactory returns null for bytes it cannot decode, so bytes that are not
                    // an image make bitmap!! throw; bitmapToBase64 must likewise return non-null.
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    binding.detailCard.visibility = View.VISIBLE
                    binding.shareIcon.setImageBitmap(bitmap)
                    viewModel.photoBitmap = bitmap
                    viewModel.base64 = CommonUtils.bitmapToBase64(bitmap!!)!!
                    // "jpeg" is the type initViews restores as a picture when the screen is opened
                    // again.
                    viewModel.documentType = "jpeg"
                    setSubmitButtonEnabled(true)
                } else {

                    // A rejected file wipes the preview, base64 and type so nothing stale can be
                    // submitted, and submit is disabled before the red error bar is posted.
                    binding.shareIcon.setImageBitmap(null)
                    binding.detailCard.visibility = View.GONE
                    viewModel.photoBitmap = null
                    viewModel.base64 = ""
                    viewModel.documentType = ""
                    setSubmitButtonEnabled(false)

                    viewModel.uiErrorLiveData.setValue(
                        UiErrorModel(
                            message = getString(R.string.two_mb_restriction),
                            snackbarType = SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }

    /**
     * Two instances of one observer class, told apart by 0 and 1; initViews attaches
     * uploadObserver to uploadStateLive and documentObserver to documentLive.
     */
    val documentObserver: DocumentUploadObserver = DocumentUploadObserver(this, 0)
    val uploadObserver: DocumentUploadObserver = DocumentUploadObserver(this, 1)
}
