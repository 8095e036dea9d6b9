/*
 * Provides a base fragment that inflates a data-bound layout, creates the screen's view model and
 * casts it to ViewModelT, and routes the view model's error, API-error, UI-error and progress
 * LiveData to handler objects for the view's lifetime. Subclasses supply the layout, the view
 * model and initViews, which runs from onViewStateRestored once the view exists. On top of that it
 * builds bottom sheets and dialogs: every sheet builder that creates a BottomSheetDialog stores it
 * in bottomSheetDialog, and the list builders also store their adapter, so these fields hold only
 * the latest sheet. It also wraps navigation, debounced clicks, analytics keys and an SMS
 * Retriever flow. In that flow registerSmsListener stores a callback and registers a receiver
 * whose callback is this fragment, and onValue picks the first four-digit code out of the message
 * and hands it back.
 */
package qa.ooredoo.omm.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import kotlinx.coroutines.MainScope

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.util.SmsBroadcastReceiver

import qa.ooredoo.omm.ui.base.BaseFragment
import app.base.BaseAdapterItem
import app.databinding.ButtonGroupBinding
import app.databinding.PaymentFormBinding
import app.databinding.InputFieldBinding2
import app.databinding.RecyclerListBinding2
import app.databinding.CommonIdNameBinding
import app.databinding.RecyclerItemBinding
import app.ekyc.model.BottomSheetData
import app.permissions.MediaAccessHelper
import app.permissions.TrackedScreens
import app.timing.debounce
import app.util.BottomSheetHelper
import app.util.RecyclerDividerDecoration
import app.util.CommonUtils
import app.util.StringValueCallback
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter

/**
 * Subclasses fix BindingT to their layout's generated binding class and ViewModelT to their view
 * model. The cast in onCreateView is unchecked, so both must match what getLayoutId and
 * createViewModel actually produce.
 */
abstract class BaseBottomSheetFragment<BindingT : ViewDataBinding, ViewModelT : BaseViewModel> : BaseFragment(),
    StringValueCallback {

    /**
     * rootView, binding and viewModel are assigned in onCreateView. Touching them before that
     * throws.
     */
    lateinit var rootView: View
    lateinit var binding: BindingT

    /** The binding under the name some screens read it by. */
    val viewDataBinding: BindingT get() = binding
    /**
     * Never assigned in this class. A subclass must set it before calling showStatusSheet, or the
     * lateinit read throws.
     */
    lateinit var bottomSheet: BottomSheetHelper

    lateinit var viewModel: ViewModelT
    /**
     * Replaced, not dismissed, by each sheet builder below. Only the most recently built sheet
     * stays reachable through this field.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set by the list sheet builders. A later list sheet overwrites the adapter of an earlier one
     * that may still be on screen.
     */
    var adapter: BindingListAdapter? = null
    /**
     * Assigned by registerSmsListener. onValue reads it, so an SMS callback that arrives before
     * registration would throw UninitializedPropertyAccessException.
     */
    lateinit var smsListenerAction: (String) -> Unit


    companion object {
        /**
         * Shared by every instance through the companion object. onCreateView replaces it with a
         * helper built around the current fragment whenever that screen is tracked, so after that
         * it refers to the latest tracked screen created.
         */
        @SuppressLint("StaticFieldLeak")
        var resendTimer: MediaAccessHelper? = null

        /** The shared permission helper under the name the location requests read it by. */
        val locationHelper: MediaAccessHelper? get() = resendTimer
        /**
         * Returns false for null. Any context that is an Application or not an Activity counts as
         * alive, while an Activity counts as alive only if it is neither destroyed nor finishing.
         * For example, a finishing activity yields false, and a service context yields true.
         */
        fun isContextAlive(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            return context is Application || context !is Activity || !(context as Activity).isDestroyed && !context.isFinishing
        }
    }

    // The screens return their view model as BaseViewModel; viewModel holds it as the screen's type.
    abstract fun createViewModel(): BaseViewModel
    /**
     * The layout inflated in onCreateView. Its generated binding class must be BindingT.
     */
    abstract fun getLayoutId(): Int
    abstract fun initViews()

    /**
     * Wraps registerForActivityResult, so it must run while the fragment is being set up, for
     * example as a property initializer. Fragments throw if they register once they are past the
     * created state. Only the result and cancel callbacks come from the caller; the other
     * arguments are fixed.
     */
    fun createResultLauncher(
        onResult: (Intent) -> Unit,
        cancelListener: () -> Unit = {}
    ) = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CameraResultCallback("", onResult, {}, cancelListener, 1)
    )

    /** A launcher for the contacts picker: the picked contact's phone number is written into the field that [field] gives. */
    fun createContactPicker(field: () -> android.widget.EditText?) = createResultLauncher({ intent ->
        intent.data?.let { requireContext().contentResolver.query(it, arrayOf(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null) }
            ?.use { if (it.moveToFirst()) field()?.setText(it.getString(0)) }
    })

    /**
     * Shows a read-only key-value list. listener goes only to the cancel listener, and the items
     * get no click listener.
     */
    fun showKeyValueList(
        bottomSheetData: BottomSheetData,
        listener: () -> Unit = {}
    ) {
        val list = bottomSheetData.list
        // A new dialog is built on every call; any sheet still open from an earlier call is left
        // as it is.
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetOptionsListBinding: RecyclerItemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_key_value_list, null, false)
        bottomSheetOptionsListBinding.setVariable(3, bottomSheetData)
        bottomSheetDialog?.setContentView(bottomSheetOptionsListBinding.root)
        bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val recyclerView = bottomSheetOptionsListBinding.recyclerView
        adapter = BindingListAdapter(R.layout.item_option_bottomsheet)
        bottomSheetDialog?.setOnCancelListener(
            DialogCancelListener(
                this@BaseBottomSheetFragment,
                listener,
                1
            )
        )
        val recyclerDividerDecoration =
            RecyclerDividerDecoration(requireContext())
        recyclerView.addItemDecoration(recyclerDividerDecoration)
        recyclerView.adapter = adapter
        // The cast is unchecked and succeeds whatever the elements are, so bottomSheetData.list
        // must already hold BaseAdapterItem instances.
        adapter?.setItems(list as List<BaseAdapterItem>)
        bottomSheetDialog?.show()
    }

    /**
     * Like showKeyValueList, but the items are clickable. The click listener gets both the list
     * and listener, so a picked item is reported through listener, while callback runs only on
     * cancel.
     */
    fun showOptionsList(
        bottomSheetData: BottomSheetData,
        listener: (CommonKeyValue?) -> Unit,
        callback: () -> Unit = {}
    ) {
        val list = bottomSheetData.list
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetOptionsListBinding: RecyclerItemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_options_list, null, false)
        bottomSheetOptionsListBinding.setVariable(3, bottomSheetData)
        bottomSheetDialog?.setContentView(bottomSheetOptionsListBinding.root)
        bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val recyclerView = bottomSheetOptionsListBinding.recyclerView
        adapter = BindingListAdapter(R.layout.item_option)
        adapter?.itemClickListener = DropdownItemClickListener(this, list, listener)
        bottomSheetDialog?.setOnCancelListener(
            DialogCancelListener(
                this@BaseBottomSheetFragment,
                callback,
                0
            )
        )
        val recyclerDividerDecoration =
            RecyclerDividerDecoration(requireContext(), 52)
        recyclerView.addItemDecoration(recyclerDividerDecoration)
        recyclerView.adapter = adapter
        adapter?.setItems(list as List<BaseAdapterItem>)
        bottomSheetDialog?.show()
    }

    // Click listener that ignores repeated taps within two seconds
    /** The same debounced click, in the form the amount screens call it with the view. */
    @JvmName("setDebouncedClickListenerOn")
    fun setDebouncedClickListener(view: View, action: () -> Unit) = view.setDebouncedClickListener(action)

    /** The same debounced click, under the name the AML document step calls it by. */
    fun setSafeClickListener(view: View, action: () -> Unit) = view.setDebouncedClickListener(action)

    /** The same debounced click, under the name the international review screen sets it by. */
    fun View.onDebounceListener(action: () -> Unit) = setDebouncedClickListener(action)

    /**
     * Each call builds a new debounced function with its own MainScope. setOnClickListener
     * replaces any click listener the view already had.
     */
    fun View.setDebouncedClickListener(action: () -> Unit) {
        val debouncedClick = debounce<View>(2000L, MainScope()) { action() }
        setOnClickListener(debouncedClick)
    }

    // The same listener under the name the sub-wallet and eKYC screens call it by.
    fun View.debouncedClick(action: () -> Unit) = setDebouncedClickListener(action)

    /** A short toast with the message (the Urban Point voucher PIN screen's redeemed notice). */
    fun showToastMessage(message: String) = CommonUtils.showToast(requireContext(), message)

    /** Follows a navigation action of the screen's graph (the top-up country sheet's picks). */
    fun navigate(actionId: Int) = androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(actionId)

    /**
     * The same navigation under the names the pay-salary list and review steps call it by (their
     * activity has no nav host: those steps hand the action to it).
     */
    open fun navigateWithAnimation(actionId: Int) = navigate(actionId)

    /** The same navigation under the name the gift-voucher product tab calls it by. */
    fun openFragment(actionId: Int) = navigate(actionId)

    /**
     * Looks up the controller from the given view rather than from this fragment. The view must
     * therefore sit inside a navigation host.
     */
    open fun navigateForNext(view: View, actionId: Int) = androidx.navigation.Navigation.findNavController(view).navigate(actionId)

    /** Hides the soft keyboard that the view's window shows. */
    fun hideSoftKeyboard(view: View) {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Maps a status code to a sheet shown through the bottomSheet helper. For example,
     * "PENDING_AML" shows the submitted texts with "okay" and "call contact center" buttons, and
     * the second button dials customer care. Any unknown code, including an empty one, sets an
     * error on uiErrorLiveData instead.
     */
    fun showStatusSheet(status: String) {
        val title: String
        val desc: String
        val positiveButtonText: String
        val negativeButtonText: String
        when (status) {
            "INFO_REQ" -> {
                title = getString(R.string.additional_info_header)
                desc = getString(R.string.additional_info_desc)
                positiveButtonText = getString(R.string.okay_gotit)
                negativeButtonText = getString(R.string.no_maybe_later)
                bottomSheet.showSheetWithProceed(
                    requireActivity(),
                    BottomSheetData(
                        title,
                        desc,
                        positiveButtonText,
                        negativeButtonText,
                        ""
                    ),
                    ::okayGotIt,
                    ::noMaybeLater
                )
            }
            "PENDING_AML" -> {
                title = getString(R.string.aml_submitted_header)
                desc = getString(R.string.aml_submitted_desc)
                positiveButtonText = getString(R.string.okay_gotit)
                negativeButtonText = getString(R.string.call_contact_center)
                bottomSheet.showSheetWithProceed(
                    requireActivity(),
                    BottomSheetData(
                        title,
                        desc,
                        positiveButtonText,
                        negativeButtonText,
                        ""
                    ),
                    ::noMaybeLater,
                    ::callContactCenter
                )
            }
            "INFO_REJECTED" -> {
                title = getString(R.string.aml_rejected_header)
                desc = getString(R.string.aml_rejected_desc)
                positiveButtonText = getString(R.string.call_contact_center)
                negativeButtonText = getString(R.string.txt_visit_an_ooredoo_shop)
                bottomSheet.showSheetWithProceed(
                    requireActivity(),
                    BottomSheetData(
                        title,
                        desc,
                        positiveButtonText,
                        negativeButtonText,
                        ""
                    ),
                    ::callContactCenter,
                    ::visitOoredooShop
                )
            }
            else -> {
                // uiErrorLiveData is observed in onCreateView through ShowUiErrorAction, so this
                // error appears only while the view exists.
                viewModel.uiErrorLiveData.setValue(
                    UiErrorModel(
                        getString(R.string.err_msg_noaccess),
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }

    private fun okayGotIt() {
    }

    private fun noMaybeLater() {
    }

    private fun callContactCenter() {
        dialCustomerCare()
    }

    private fun visitOoredooShop() {
    }

    /**
     * The layout depends on bottomSheetData.type: "confirm" uses bottomsheet_confirm with proceed
     * and dismiss buttons; "proceed2" uses bottomsheet_proceed2, which adds a delete button; any
     * other value uses bottomsheet_proceed. resetUserDetailClicked is wired only to the delete
     * button.
     */
    fun showConfirmSheet(
        bottomSheetData: BottomSheetData,
        proceedAction: () -> Unit,
        cancelAction: () -> Unit,
        resetUserDetailClicked: () -> Unit = {}
    ) {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val type = bottomSheetData.type
        val canCancel = bottomSheetData.cancelOnTouchOutside
        if (type == "confirm") {
            val bottomSheetProceedBinding: PaymentFormBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_confirm, null, false)
            bottomSheetProceedBinding.setVariable(3, bottomSheetData)
            bottomSheetDialog?.setContentView(bottomSheetProceedBinding.root)
            bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // When cancelOnTouchOutside is false, a tap outside the sheet does not close it; the
            // steps after the branches also block dragging and the back key.
            bottomSheetDialog?.setCanceledOnTouchOutside(canCancel)
            val bottomSheetProceedBtn = bottomSheetProceedBinding.btnProceed
            val bottomSheetDismissBtn = bottomSheetProceedBinding.btnDismiss
            bottomSheetProceedBtn.setOnClickListener(
                DialogButtonClickListener(
                    this@BaseBottomSheetFragment,
                    proceedAction,
                    0
                )
            )
            bottomSheetDismissBtn.setOnClickListener(
                DialogButtonClickListener(
                    this@BaseBottomSheetFragment,
                    cancelAction,
                    3
                )
            )
            if (type == "dismissBtn") {
                bottomSheetDismissBtn.visibility = View.GONE
            } else if (type == "resetUserDetails") {
                bottomSheetDismissBtn.visibility = View.GONE
            }
        } else if (type == "proceed2") {
            val bottomSheetProceedBinding: PaymentFormBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_proceed2, null, false)
            bottomSheetProceedBinding.setVariable(3, bottomSheetData)
            bottomSheetDialog?.setContentView(bottomSheetProceedBinding.root)
            bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            bottomSheetDialog?.setCanceledOnTouchOutside(canCancel)
            val bottomSheetProceedBtn = bottomSheetProceedBinding.btnProceed
            val bottomSheetDismissBtn = bottomSheetProceedBinding.btnDismiss
            val bottomSheetDeleteBtn = bottomSheetProceedBinding.btnDelete
            bottomSheetProceedBtn.setOnClickListener(
                DialogButtonClickListener(
                    this@BaseBottomSheetFragment,
                    proceedAction,
                    4
                )
            )
            bottomSheetDismissBtn.setOnClickListener(
                DialogButtonClickListener(
                    this@BaseBottomSheetFragment,
                    cancelAction,
                    5
                )
            )
            bottomSheetDeleteBtn.setOnClickListener(
                DialogButtonClickListener(
                    this@BaseBottomSheetFragment,
                    resetUserDetailClicked,
                    6
                )
            )
            if (type == "dismissBtn") {
                bottomSheetDismissBtn.visibility = View.GONE
            } else if (type == "resetUserDetails") {
                bottomSheetDismissBtn.visibility = View.GONE
                bottomSheetDeleteBtn.visibility = View.GONE
            }
        } else {
            val bottomSheetProceedBinding: PaymentFormBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_proceed, null, false)
            bottomSheetProceedBinding.setVariable(3, bottomSheetData)
            bottomSheetDialog?.setContentView(bottomSheetProceedBinding.root)
            bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            bottomSheetDialog?.setCanceledOnTouchOutside(canCancel)
            val bottomSheetProceedBtn = bottomSheetProceedBinding.btnProceed
            val bottomSheetDismissBtn = bottomSheetProceedBinding.btnDismiss
            val bottomSheetDeleteBtn = bottomSheetProceedBinding.btnDelete
            bottomSheetProceedBtn.setOnClickListener(
                DialogButtonClickListener(
                    this@BaseBottomSheetFragment,
                    proceedAction,
                    7
                )
            )
            bottomSheetDismissBtn.setOnClickListener(
                DialogButtonClickListener(
                    this@BaseBottomSheetFragment,
                    cancelAction,
                    8
                )
            )
            bottomSheetDeleteBtn.setOnClickListener(
                DialogButtonClickListener(
                    this@BaseBottomSheetFragment,
                    resetUserDetailClicked,
                    9
                )
            )
            // In the default layout, "dismissBtn" hides only the dismiss button, and
            // "resetUserDetails" hides both dismiss and delete, leaving proceed as the only
            // action.
            if (type == "dismissBtn") {
                bottomSheetDismissBtn.visibility = View.GONE
            } else if (type == "resetUserDetails") {
                bottomSheetDismissBtn.visibility = View.GONE
                bottomSheetDeleteBtn.visibility = View.GONE
            }
        }
        // Both the behaviour call and the key listener apply only when cancelOnTouchOutside is
        // false. A cancelable sheet keeps the dialog's default handling.
        if (!canCancel) {
            var sheetBehavior: BottomSheetBehavior<FrameLayout>? =
                null
            if (bottomSheetDialog != null) {
                // The behavior exists because a BottomSheetDialog was just created. With dragging
                // off, the sheet cannot be swiped down to close.
                sheetBehavior = bottomSheetDialog!!.behavior
            }
            sheetBehavior?.isDraggable = false
        }
        if (!canCancel) bottomSheetDialog?.setOnKeyListener(BackKeyListener(3))
        bottomSheetDialog?.show()
    }

    /**
     * Shows a single text field. The icon's click handler receives the data, the field, the error
     * view, the binding and listener, so the entered text reaches listener through that handler.
     * The text watcher shares the same data and error view.
     */
    fun showEditTextSheet(
        bottomSheetData: BottomSheetData,
        listener: (String) -> Unit
    ) {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetEditTextBinding: InputFieldBinding2 =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_edit_text, null, false)
        bottomSheetEditTextBinding.setVariable(3, bottomSheetData)
        bottomSheetDialog?.setContentView(
            bottomSheetEditTextBinding.root
        )
        bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val bottomSheetBackBtn = bottomSheetEditTextBinding.ivIcon
        val bottomSheetEditText = bottomSheetEditTextBinding.etText
        val errorTextView = bottomSheetEditTextBinding.tvDescription
        bottomSheetBackBtn.setOnClickListener(
            BottomSheetClickListener(
                bottomSheetData,
                bottomSheetEditText,
                errorTextView,
                this@BaseBottomSheetFragment,
                listener,
                bottomSheetEditTextBinding,
                1
            )
        )
        bottomSheetEditText.addTextChangedListener(
            BottomSheetTextWatcher(
                bottomSheetData,
                bottomSheetEditTextBinding,
                errorTextView
            )
        )
        // The keyboard's editor action is handled by a listener built around the icon view rather
        // than around listener itself.
        bottomSheetEditText.setOnEditorActionListener(
            ImeDoneClickListener(
                bottomSheetBackBtn,
                1
            )
        )
        bottomSheetDialog?.show()
    }

    /**
     * Unlike the other list sheets, no cancel listener is set, so cancelling this sheet reports
     * nothing to the caller.
     */
    fun showItemListSheet(
        bottomSheetData: BottomSheetData,
        listener: (Nothing) -> Any?
    ) {
        val list = bottomSheetData.list
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetItemListBinding: RecyclerListBinding2 =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_item_list, null, false)
        bottomSheetItemListBinding.setVariable(3, bottomSheetData)
        bottomSheetDialog?.setContentView(bottomSheetItemListBinding.root)
        bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val recyclerView = bottomSheetItemListBinding.recyclerView
        // The row layout follows the type: "withoutRadioOption" gives rows without a radio button,
        // "withCountryFlag" gives rows with a flag, and any other value gives the plain item_list
        // rows.
        adapter = if (bottomSheetData.type == "withoutRadioOption") {
            BindingListAdapter(R.layout.item_list_without_radio)
        } else if (bottomSheetData.type == "withCountryFlag") {
            BindingListAdapter(R.layout.item_list_with_flag)
        } else {
            BindingListAdapter(R.layout.item_list)
        }
        adapter?.itemClickListener = DropdownItemClickListener(this, listener as (Nothing) -> Unit, list)
        recyclerView.adapter = adapter
        adapter?.setItems(list as List<BaseAdapterItem>)
        bottomSheetDialog?.show()
    }

    /** The analytics screen key under the names the amount screen and its submit action read it by. */
    fun getScreenId(selectedPage: String): String = getAnalyticsKey(selectedPage)
    fun analyticsKey(selectedPage: String): String = getAnalyticsKey(selectedPage)

    /**
     * Builds an analytics key from the runtime class's simple name. For example, in
     * OtherExchangeHouseReviewTransfertFragment with page "Submit", the key is
     * "EHReviewTransferSubmit".
     */
    fun getAnalyticsKey(selectedPage: String): String {
        val key: String
        when (javaClass.simpleName) {
            "OtherExchangeHouseRecipientInformationFragment" -> {
                key = "EHRecipientInfo$selectedPage"
            }
            "OtherExchangeHouseReviewTransfertFragment" -> {
                key = "EHReviewTransfer$selectedPage"
            }
            "WalletWhoIsRecipientFragment" -> {
                key = "OoredooWalletRecipientInfo$selectedPage"
            }
            else -> {
                // The fallback is the simple class name followed by the page, so a subclass named
                // PayFragment with page "Next" yields "PayFragmentNext".
                key = "" + this::class.java.simpleName + selectedPage
            }
        }
        return key
    }

    /** The screen's analytics name, the key the screens log their events under. */
    fun getScreenName(selectedPage: String): String = getAnalyticsKey(selectedPage)

    /**
     * Uses a plain Dialog rather than a bottom sheet, kept in a local variable, so
     * bottomSheetDialog is left untouched.
     */
    fun showVirtualCardDetails(
        cardDetails: CommonIdName
    ) {
        val dialog = Dialog(requireContext())
        val bindings: CommonIdNameBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_virtual_card_details, null, false)
        bindings.setVariable(6, cardDetails)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Since the dialog is not cancelable, back and outside taps do nothing; only the cross
        // card closes it.
        dialog.setCancelable(false)
        dialog.setContentView(bindings.root)
        // -1 is MATCH_PARENT, so the dialog fills the screen, and the transparent drawable removes
        // the window's own background.
        dialog.window?.setLayout(-1, -1)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // FLAG_SECURE keeps the card details out of screenshots and off non-secure displays.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Needs an attached activity, since the !! calls throw when activity is null. On screens
        // 480 px wide or less, the primary text shrinks to dimen_18sp.
        if (activity?.resources?.displayMetrics?.widthPixels!! <= 480) {
            bindings.primaryText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity?.resources?.getDimension(R.dimen.dimen_18sp)!!
            )
        }
        (dialog.findViewById<View>(R.id.cv_cross) as CardView).setOnClickListener(DialogDismissClickListener(dialog, 0))
        dialog.show()
    }

    /**
     * A two-button sheet: proceed runs okClicked and dismiss runs cancelClicked. No cancel
     * listener is set, so dismissing the sheet by other means calls neither.
     */
    fun showDocumentTypeChooser(
        bottomSheetData: BottomSheetData,
        okClicked: () -> Unit,
        cancelClicked: () -> Unit
    ) {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetProceedBinding: PaymentFormBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottomsheet_document_type_chooser,
            null,
            false
        )
        bottomSheetProceedBinding.setVariable(3, bottomSheetData)
        bottomSheetDialog?.setContentView(bottomSheetProceedBinding.root)
        bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val bottomSheetProceedBtn = bottomSheetProceedBinding.btnProceed
        val bottomSheetDismissBtn = bottomSheetProceedBinding.btnDismiss
        bottomSheetProceedBtn.setOnClickListener(
            DialogButtonClickListener(
                this@BaseBottomSheetFragment,
                okClicked,
                1
            )
        )
        bottomSheetDismissBtn.setOnClickListener(
            DialogButtonClickListener(
                this@BaseBottomSheetFragment,
                cancelClicked,
                2
            )
        )
        bottomSheetDialog?.show()
    }

    /**
     * Inflates without attaching to vg, because the fragment manager adds the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, vg:  ViewGroup?, bundle: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), vg, false)
        @Suppress("UNCHECKED_CAST")
        viewModel = createViewModel() as ViewModelT
        rootView = binding.root
        // Binds layout LiveData to the view's lifecycle, so bound values stop updating once the
        // view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewModel.errorLiveData.observe(viewLifecycleOwner,
            Observer(ErrorModelHandler2(this))
        )
        viewModel.apiErrorLiveData.observe(viewLifecycleOwner,
            Observer(ApiErrorHandler2(this))
        )
        viewModel.uiErrorLiveData.observe(viewLifecycleOwner,
            Observer(ShowUiErrorAction(this))
        )
        // The check passes when any tracked name is a substring of this fragment's toString(),
        // which begins with the class's simple name. The helper is created before the progress
        // observer is attached.
        if (TrackedScreens.screenNames.count {
                toString().contains(it)
            } > 0) {
            resendTimer = MediaAccessHelper(this)
        }
        viewModel.progressBarLiveData.observe(
            viewLifecycleOwner,
            Observer(ProgressBarHandler(this))
        )
        return binding.root
    }

    /**
     * Removes three observers before super. The progress observer is left to the view lifecycle
     * owner.
     */
    override fun onDestroyView() {
        viewModel.errorLiveData.removeObservers(viewLifecycleOwner)
        viewModel.apiErrorLiveData.removeObservers(viewLifecycleOwner)
        viewModel.uiErrorLiveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }


    /**
     * Closes this screen the way a dialog fragment shown in a container is dismissed: inside a
     * navigation graph the graph steps back; otherwise the back-stack entry is popped, or the
     * fragment is removed when it was added without one.
     */
    open fun dismiss() {
        val host = parentFragment
        if (host is androidx.navigation.fragment.NavHostFragment) {
            host.navController.popBackStack()
        } else if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            // commitAllowingStateLoss lets the removal go through even after state has been saved,
            // where commit would throw.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Fragments call this each time a view is created, even with no saved state. initViews
        // therefore runs after the binding exists and again whenever the view is rebuilt, for
        // example on return from the back stack.
        initViews()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs no
     * call permission. Uri.encode escapes characters such as '#' that would otherwise break the
     * tel: URI.
     */
    fun dialCustomerCare() {
        val callIntent =
            Intent(
                "android.intent.action.DIAL",
                Uri.parse("tel:" + Uri.encode(CommonUtils.getCcNumber()))
            )
        requireActivity().startActivity(callIntent)
    }

    /**
     * SMS listener for Otp
     */
    var smsReceiver: SmsBroadcastReceiver? = null
    /** The SMS listener under the name the schedule-pay OTP step registers it with. */
    fun setArgData(listener: (String) -> Unit) = registerSmsListener(listener)

    /**
     * Reuses one receiver per fragment and points its callback at this fragment, so onValue gets
     * the message text. Registering with SmsRetriever.SEND_PERMISSION limits delivery to senders
     * holding that permission. The receiver is exported because the broadcast comes from outside
     * the app.
     */
    fun registerSmsListener(listener: (String) -> Unit) {
        if (smsReceiver == null) smsReceiver = SmsBroadcastReceiver()
        smsReceiver!!.smsCallback = this
        smsListenerAction = listener

        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(
            requireContext(),
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )

        // Start waiting for a matching SMS; it is delivered to the receiver registered above
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * calling this twice, or before registering, is absorbed here.
     */
    fun unregisterSmsReceiver() {
        try {
            requireContext().unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was not registered
        }
    }

    /**
     * Splits only on single spaces, so a code followed by a line break in the same word is not
     * found. The first matching word wins.
     */
    override fun onValue(message: String) {
        val words = message.split(" ")
        // Look for a 4-digit OTP among the words of the message
        for (word in words) {

            // Strip dots so an OTP at the end of a sentence still parses
            // Eg. Hi, your otp is 1234.
            var candidate = word
            if (candidate.contains(".")) {
                candidate = candidate.replace(".", "")
            }
            val possibleOtp = candidate.toIntOrNull()
            if (possibleOtp != null) {
                // The length check runs on the word after dots are removed. So "12345" is
                // rejected, and "1234." is accepted as "1234".
                if (candidate.length == 4 && candidate.all { it.isDigit() }) {
                    // Unregisters before invoking, so later messages are no longer delivered once
                    // a code is found.
                    requireContext().unregisterReceiver(smsReceiver)
                    smsListenerAction.invoke(candidate)
                    return
                }
            }
        }
    }

    /**
     * Works on the activity's fragment manager and container fv_container, whatever manager hosts
     * this fragment. The back-stack entry is named after the new fragment's simple class name.
     * commit throws if the activity has already saved its state.
     */
    fun replaceFragment(
        fragment: BaseBottomSheetFragment<*, *>
    ) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.fv_container, fragment, null)
        beginTransaction.addToBackStack(fragment.javaClass.simpleName)
        beginTransaction.commit()
    }
}
