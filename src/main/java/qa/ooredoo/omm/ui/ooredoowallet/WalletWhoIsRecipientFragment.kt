/*
 * Collects and checks a wallet recipient's number, first name and last name, either for a new
 * transfer or, in edit mode, as a read-only view that offers only deletion. onViewCreated reads
 * the arguments, picks the header from the host activity, and hooks watchers and focus listeners
 * to the fields. These set nameValid, phoneValid and accountValid, which updateNextButtonState
 * reads to enable the next button. View-model LiveData drives the name fields and the guest layout
 * and delivers the delete answer. Deletion runs through listenerDeleteRecipient.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.P2PRequestHashMap

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.WalletP2PBinding
import app.compat.getParcelableCompat
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.SpacingTextWatcher
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseActionLambda
import qa.ooredoo.omm.ui.internationaltopup.fragment.FragmentCallbackAdapter
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.util.CommonUtils
import app.util.PromoConstants

class WalletWhoIsRecipientFragment :
    BaseBottomSheetFragment<WalletP2PBinding, WalletViewModel>() {

    var walletNumber: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var searchText: String = ""
    /**
     * Set only when the arguments carry a "recipientData" parcelable. Code that reads it directly
     * throws UninitializedPropertyAccessException when it was never set, so the view code guards
     * it with isInitialized.
     */
    lateinit var recipientData: CapturedRecipientInfo
    /** [recipientData] once it is set, else null. */
    val recipient: CapturedRecipientInfo? get() = if (::recipientData.isInitialized) recipientData else null
    /**
     * Read from the "isRecipientMgmtEdit" argument. When true, the host must be
     * RecipientManagementActivity and the fields are made read-only; when false, the host must be
     * OoredooWalletActivity.
     */
    var isRecipientMgmtEdit = false
    /**
     * The three validity flags start false, so the next button stays disabled until every field
     * has been marked valid.
     */
    var nameValid: Boolean=false
    var phoneValid: Boolean=false
    var accountValid: Boolean=false
    /**
     * Defaults to true and is reset from recipientData.beneficiaryType whenever arguments are
     * present. It only changes field hints, so false means another local wallet.
     */
    var isOoredooWallet: Boolean = true

    override fun getLayoutId() = R.layout.fragment_wallet_who_is_recipient

    /**
     * Must be assigned before createViewModel runs; a lateinit read before that throws.
     */
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The image picker made in init; its result goes to getImageHandler. */
    private lateinit var imageLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>

    /** The wallet-number field's end icon: picks an image from the gallery, whose result the launcher hands on. */
    fun openCameraGallery() {
        // ACTION_PICK on the external images URI opens a gallery chooser; the picked item comes
        // back through the launcher set up in init.
        imageLauncher.launch(android.content.Intent(android.content.Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    init {
        // The launcher is built during construction, so it already exists by the time any end-icon
        // click reaches openCameraGallery.
        imageLauncher = createResultLauncher( FragmentCallbackAdapter(1, this, WalletWhoIsRecipientFragment::class.java, "getImageHandler", "getImageHandler(Landroid/content/Intent;)V", 0, 24)::invoke,
        ExchangeHouseActionLambda(
                0,
                this,
                WalletWhoIsRecipientFragment::class.java,
                "onCancel",
                "onCancel()V",
                0,
                25
            )::invoke)
    }

    /**
     * The view model is scoped to this fragment, so it lives as long as the fragment and not the
     * activity.
     */
    override fun createViewModel(): WalletViewModel =
        ViewModelProvider(this, viewModelFactory)[WalletViewModel::class.java]

    override fun initViews() {
        // Registering with viewLifecycleOwner removes the menu provider when the fragment's view
        // is destroyed.
        requireActivity().addMenuProvider(
            ToolbarMenuHandler(
                9,
                this
            ),
            viewLifecycleOwner
        )

    }

    // Returns the file path from the _data column of the first matching row.
    fun getPathFromUri(uri: Uri?, column: String?): String {
        var path: String? = null
        // Projection is null, so all columns come back, and the column argument is used as the
        // selection clause. A null uri throws at the !! before any query.
        val cursor = requireContext().contentResolver.query(
            uri!!, null, column, null, null
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            }
            cursor.close()
        }
        // When the cursor is null or has no first row, path stays null and this !! throws instead
        // of returning.
        return path!!
    }

    // Enables the next button only when all three fields are valid.
    fun updateNextButtonState() {
        // All three flags must be true; for example, a valid name and phone with an invalid
        // account leaves the button disabled.
        if (phoneValid && accountValid && nameValid)
            CommonUtils.setButtonEnabledState(binding.btnWalletDetailsNext, true)
        else
            CommonUtils.setButtonEnabledState(binding.btnWalletDetailsNext, false)
    }

    override fun onResume() {
        viewModel.logClickEvent("view", getAnalyticsKey(""), "")
        // When enabledFlag is set, each resume disables the button again, before super.onResume
        // runs.
        if (CommonUtils.enabledFlag)
            CommonUtils.setButtonEnabledState(binding.btnWalletDetailsNext, false)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts disabled on every view creation, whatever the previous state was.
        CommonUtils.setButtonEnabledState(binding.btnWalletDetailsNext, false)

        PromoConstants.currentScreen="who_is_recipient"
        arguments?.let {
            it.getParcelableCompat("recipientData", CapturedRecipientInfo::class.java)?.let { data ->
                recipientData = data
            }


            // When arguments exist, they must carry recipientData, or this read throws; only the
            // exact value "OOREDOO_WALLET" keeps isOoredooWallet true.
            isOoredooWallet = (recipientData.beneficiaryType == "OOREDOO_WALLET")

            isRecipientMgmtEdit = it.getBoolean("isRecipientMgmtEdit")
        }
        // Clears the shared search key so text searched on an earlier screen does not carry into
        // this one.
        CommonUtils.recipientSearchKey = ""

        // The host activity is cast without a check, so a mismatched host throws
        // ClassCastException here.
        if (isRecipientMgmtEdit) {
            (activity as RecipientManagementActivity).hideTitleBar()
        } else {
            (activity as OoredooWalletActivity).showHeader(
                activity?.getString(R.string.who_is_recipient)!!,
                getString(R.string.matches_other_wallet)
            )
        }

        // Edit mode labels the tilWalletNumberLayout field, while a new transfer labels
        // tilWalletNumber. Only non-Ooredoo wallets get the wallet_number hint.
        if (isRecipientMgmtEdit) {
            if (isOoredooWallet.not()) {
                binding.tvOtherLocalWallet.text = getString(R.string.other_local_wallet)
                binding.tilWalletNumberLayout.hint = getString(R.string.wallet_number)
            }
        } else {
            if (isOoredooWallet.not())
                binding.tilWalletNumber.hint = getString(R.string.wallet_number)
        }

        binding.tilWalletNumber.setEndIconOnClickListener {
            openCameraGallery()
        }

        binding.etTextLayoutWalletNumber.addTextChangedListener(
            SpacingTextWatcher(
                binding.etTextLayoutWalletNumber
            )
        )
        binding.etTextLayoutWalletNumber.addTextChangedListener(
            RecipientTextWatcher(
                this,
                1
            )
        )
        binding.etTextLayoutWalletNumber.onFocusChangeListener =
            RecipientFocusListener(this, 0)

        binding.etFirstName.addTextChangedListener(
            RecipientTextWatcher(
                this,
                2
            )
        )
        binding.etFirstName.onFocusChangeListener =
            RecipientFocusListener(this, 1)
        binding.etLastName.addTextChangedListener(
            RecipientTextWatcher(
                this,
                3
            )
        )
        binding.etLastName.onFocusChangeListener =
            RecipientFocusListener(this, 2)

        binding.etWalletNumber.addTextChangedListener(
            SpacingTextWatcher(
                binding.etWalletNumber
            )
        )

        binding.etWalletNumber.onFocusChangeListener =
            RecipientFocusListener(this, 3)

        binding.etWalletNumber.addTextChangedListener(
            RecipientTextWatcher(
                this,
                0
            )
        )

        // Prefilling and edit-mode locking happen only when one of the two CommonUtils flags is
        // set; otherwise the fields start empty and editable.
        if (CommonUtils.enabledFlag || CommonUtils.legacyFlag) {

            binding.etTextLayoutWalletNumber.addTextChangedListener(
                SpacingTextWatcher(
                    binding.etTextLayoutWalletNumber
                )
            )

            // Setting text fires the watchers added above, so prefilled values go through the same
            // validation as typed ones.
            if (::recipientData.isInitialized) {
                binding.etTextLayoutWalletNumber.setText(
                    Editable.Factory.getInstance().newEditable(recipientData.payee)
                )
                binding.etFirstName.setText(
                    Editable.Factory.getInstance().newEditable(recipientData.firstName)
                )
                binding.etLastName.setText(
                    Editable.Factory.getInstance().newEditable(recipientData.lastName)
                )
            }

            // Edit mode hides the next button and the entry field, shows the recipient summary and
            // delete button, and then locks the inputs.
            if (isRecipientMgmtEdit) {
                binding.btnWalletDetailsNext.visibility = View.GONE
                binding.tilWalletNumber.visibility = View.GONE
                binding.llRecipientInfo.visibility = View.VISIBLE
                binding.tilWalletNumberLayout.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.VISIBLE
                if (::recipientData.isInitialized) {
                    val nameFormat = "${recipientData.firstName} ${recipientData.lastName}"
                    binding.tvRecipientName.text = nameFormat
                    binding.etWalletNumber.setText(
                        Editable.Factory.getInstance().newEditable(recipientData.payee)
                    )
                }

                // Turning off focus and clicks, removing the end icon and greying the text makes
                // the prefilled fields display-only.
                binding.etWalletNumber.isFocusable = false
                binding.etWalletNumber.isClickable = false
                binding.tilWalletNumberLayout.endIconDrawable = null
                binding.etFirstName.isFocusable = false
                binding.etLastName.isFocusable = false
                binding.etWalletNumber.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.grey_blue, null
                    )
                )
                binding.etFirstName.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.grey_blue, null
                    )
                )
                binding.etLastName.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.grey_blue, null
                    )
                )
                binding.ivProfile.isClickable = false
                binding.ivProfile.isEnabled = false
            }
        }

        // The login type is refreshed before its LiveData is observed, so the observer gets the
        // updated value.
        viewModel.updateLoginType()

        viewModel.getLoginTypeLiveData().observe(viewLifecycleOwner, RecipientNameSetter(this)::invoke)
        viewModel.isNotGuestLiveData.observe(viewLifecycleOwner) {
            // A guest sees the wallet-number layout and cannot edit the name fields; a signed-in
            // user gets the opposite.
            if (it.not()) {
                binding.tilWalletNumberLayout.visibility = View.VISIBLE
                binding.etFirstName.isEnabled=false
                binding.etLastName.isEnabled=false
            } else {
                binding.tilWalletNumberLayout.visibility = View.GONE
                binding.etFirstName.isEnabled = true
                binding.etLastName.isEnabled = true
            }

        }


        // The debounced click keeps rapid taps from starting the proceed action more than once.
        setDebouncedClick(binding.btnWalletDetailsNext, WalletProceedAction(this))

        // customerExistLiveData holds an observable as its value, so that value must be non-null
        // when the view is created.
        viewModel.customerExistLiveData.value.observe(viewLifecycleOwner, CustomerExistObserver(this)::invoke)

        // The delete answer: success closes the host, any other answer shows its error.
        viewModel.messageLiveData.observe(viewLifecycleOwner, DeleteResultHandler(this)::invoke)

        setDebouncedClick(binding.ivProfile) {
        }
        // Deletion runs only after the user confirms on the sheet, and it needs recipientData to be
        // initialized.
        setDebouncedClick(binding.btnDelete, DeleteConfirmAction(this))

    }

    /**
     * Deletes the recipient being edited, after the user confirmed it (DeleteConfirmAction): a
     * wallet recipient is deleted by its wallet number, and the answer reaches messageLiveData.
     */
    fun listenerDeleteRecipient() {
        // The progress bar is shown before the request, and the request reads recipientData.payee,
        // which throws if recipientData was never set.
        viewModel.showProgressBar(true, false)
        val params = P2PRequestHashMap.deleteBeneficiaryRequestHashMap(recipientData.payee)
        // The result is not returned here; DeleteResultHandler picks it up through
        // messageLiveData.
        viewModel.p2pTransferUseCase.execute(params, ApiRequestType.P2P_DELETEBENEFICIARY, WalletUseCaseConfigurator(viewModel))
    }

    // The name the recipient steps use for updateNextButtonState.
    fun updateNextButton() = updateNextButtonState()

    /** The contact picked for this screen (the login ClickDispatcher opens the picker): the merged FragmentCallbackAdapter's kind 25. */
    fun listenerContactPicked(data: android.content.Intent?) {
        // A new adapter is built on each call and given the picked contact's Intent, which may be
        // null when nothing was picked.
        FragmentCallbackAdapter(1, this, WalletWhoIsRecipientFragment::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 25).invoke(data)
    }
}
