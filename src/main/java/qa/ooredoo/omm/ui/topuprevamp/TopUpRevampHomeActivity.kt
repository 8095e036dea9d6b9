/*
 * Runs the top-up home screen: setup asks the view model's top-up use case for the denominations,
 * then fills a pinned top-up list, a horizontal recharge-again carousel and a tab strip that
 * follows that list. Picking a denomination or entering a Hala amount goes back to the view model
 * through onTopUpSelected and onHalaTopUpSelected. The view model's LiveData then drives the list,
 * the note, the schedule-pay button and the pre-authorised review. The search field filters the
 * last full list, held in items, by subDesc into topUpList, and an empty query restores the full
 * list. Back returns to the main screen when the screen was opened from a deep link.
 */
package qa.ooredoo.omm.ui.topuprevamp

import android.content.Context
import android.content.Intent
import android.text.BidiFormatter
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiRequestType
import app.topup2.TopUpDenominationsList
import app.databinding.TopUpBinding2
import javax.inject.Inject
import app.ekyc.model.EmptyChildModel
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.TopUpRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity
import qa.ooredoo.omm.ui.util.addBottomPadding
import scroll.SnapScrollHelper as ItemSnapHelper
import app.base.BaseAdapterItem as ListItem
import synctabs.TabSyncHelper
import topupadapters.PinnedTopUpAdapter
import app.topup2.SchedulePayData
import app.util.CommonUtils
import app.util.IgnoreEditorAction

class TopUpRevampHomeActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun openSchedulePay(activity: TopUpRevampHomeActivity) {
            // Only the top-up type, recharge category and ISD code are set; every number, amount,
            // id and index is null and all three FTTH/HBB flags are false.
            val schedulePayData = SchedulePayData(
                subscriberMsisdn = null,
                productMsisdn = null,
                topupType = "HALA_TOPUP",
                rechargeCategory = "FIXED",
                rechargeId = null,
                amount = null,
                jobId = null,
                offeringId = null,
                rechargeIndex = null,
                isFtth = false,
                isHBB = false,
                isOwnNumberHBB = false,
                isdCode = "+974"
            )
            val intent =
                Intent(activity, SchedulePayActivity::class.java)
            // The data goes under the "schedulePayData" key, which the receiving screen has to
            // read by that same key.
            intent.putExtra("schedulePayData", schedulePayData)
            activity.startActivity(intent)
        }

        /** openSchedulePay, under the name the merged action listener (SelectFragmentActionLambda 24) calls it by. */
        @JvmStatic
        fun onActionClick(activity: TopUpRevampHomeActivity) = openSchedulePay(activity)
    }

    /** The number typed in the number field, as the schedule-pay listener (SelectFragmentActionLambda 23) reads it. */
    val mobileNumber: String get() = homeBinding.etEnterNumber.text.toString()


    /**
     * Being lateinit, the factory has to be injected before createViewModel runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var pinnedAdapter: PinnedTopUpAdapter? = null
    var rechargeAgainAdapter: BindingListAdapter? = null
    /**
     * Wraps the Hala amount in listenerHalaTopUp so the amount's text direction holds inside text
     * of the other direction.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    /**
     * The latest full list from shahryTypesData; it stays null until the first emission, and until
     * then a search query is stored but filters nothing.
     */
    var items: ArrayList<ListItem>? = null
    /**
     * A single buffer that each non-empty search query clears and refills, and then hands to
     * updateTopUps.
     */
    val topUpList = ArrayList<ListItem>()
    /**
     * Rebuilt on every updateTopUps call, and the previous helper is detached before the new one
     * is attached.
     */
    private var tabSyncHelper: TabSyncHelper? = null

    /**
     * The cast relies on getLayoutId's layout producing a TopUpBinding2; with any other binding it
     * throws ClassCastException.
     */
    private val homeBinding: TopUpBinding2
        get() = binding as TopUpBinding2

    private val topUpViewModel: TopUpRevampViewModel
        get() = viewModel as TopUpRevampViewModel

    /**
     * The override flag is set before leaving. After a deep-link entry, finishAffinity clears this
     * task and MainActivity is started, so back opens the main screen rather than leaving the app.
     */
    override fun handleBackPress() {
        CommonUtils.backPressedOverride = true
        if (fromDeeplink) {
            val intent = Intent(this, MainActivity::class.java);
            startActivity(intent);
            finishAffinity();
        } else {
            finish()
        }
    }

    // Hides the keyboard when a touch ends outside the focused input field
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The event is dispatched normally first, and its result is returned unchanged, so
        // keyboard hiding never consumes a touch.
        val handled = super.dispatchTouchEvent(event)
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val location = IntArray(2)
                focusedView.getLocationOnScreen(location)
                // rawX is a screen coordinate, so adding left and subtracting the screen position
                // puts it in the parent's frame used by left/right; e.g. screen x 100, left 20,
                // rawX 50 gives x = -30, which is outside, so the keyboard hides.
                val x = event.rawX + focusedView.left - location[0]
                val y = event.rawY + focusedView.top - location[1]
                if (x < focusedView.left || x >= focusedView.right || y < focusedView.top || y > focusedView.bottom) {
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    focusedView.clearFocus()
                }
            }
        }
        return handled
    }

    /**
     * Read in setupViews from the "navigatedViaDeeplink" extra, which is false when absent.
     */
    var fromDeeplink = false

    override fun getLayoutId() = R.layout.activity_topup_revamp_home
    var searchQuery: String = ""
    /**
     * Uses the activity's own store, so a fragment that asks this activity's store for
     * TopUpRevampViewModel (as TopUpRevampOtpFragment does) gets the same instance.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[TopUpRevampViewModel::class.java]
    }

    override fun setupViews() {
        homeBinding.toolbar.title = ""
        setSupportActionBar(homeBinding.toolbar)

        with(topUpViewModel) {
            // The spinner shown here is hidden at the end of updateTopUps once the list arrives.
            showProgressBar(true, false)
            topUpUseCase.execute(
                TopUpRequestHashMap.commonRequestHashMap(),
                ApiRequestType.SHAHRYHALADENOMINATIONS,
                DenominationsRequestConfigurer(this)
            )
        }
        homeBinding.viewModel = topUpViewModel
        rechargeAgainAdapter = BindingListAdapter(R.layout.item_topup_recharge_again)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        homeBinding.itemList.apply {
            this.layoutManager = layoutManager
            // The snap helper is attached only if the list has no fling listener yet, so an
            // existing one is kept.
            val snapHelper = ItemSnapHelper(0)
            if (onFlingListener == null) {
                snapHelper.attachToRecyclerView(this)
            }
            adapter = rechargeAgainAdapter

        }
        // The clear icon starts hidden, and only the search field's focus listener shows it.
        homeBinding.inputLayout.isEndIconVisible = false
        fromDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        homeBinding.etEnterNumber.setOnEditorActionListener(IgnoreEditorAction())
        homeBinding.etTopUpSearch.setOnEditorActionListener(IgnoreEditorAction())

        pinnedAdapter = PinnedTopUpAdapter(
            ::listenerTopUp,
            ::listenerHalaTopUp
        )
        homeBinding.rvTopUps.setPinnedAdapter(pinnedAdapter)
        // Every carousel item must be a Denomination; any other item type makes this cast throw
        // ClassCastException.
        rechargeAgainAdapter?.setItemClickListener { item: Any?, _: View, _: Int -> listenerTopUp(item as Denomination) }

        homeBinding.tvSchedulePay.setDebouncedClickListener(2000L) {
            openSchedulePay(this)
        }
        homeBinding.ivPhonebook.setDebouncedClickListener(2000L) {
            openContactPicker()
        }
        // Closing just finishes, without the deep-link handling that handleBackPress does.
        homeBinding.closeIcon.setOnClickListener {
            finish()
        }

        // All observers here are bound to this activity's lifecycle and are registered once per
        // setupViews call.
        with(topUpViewModel) {
            // Each cart item wraps the top-up its recharge-again card shows; TopUpListCallback unwraps them.
            cartItemsLiveData.observe(this@TopUpRevampHomeActivity) { sections ->
                TopUpListCallback(this@TopUpRevampHomeActivity)(ArrayList(sections.filterIsInstance<TopUpDenominationsList>()))
            }
            // The full list is kept for search and is shown unfiltered, so the tabs become visible
            // again.
            shahryTypesData.value.observe(this@TopUpRevampHomeActivity) { list ->
                items = list
                updateTopUps(list, false)
            }
            inputNote.observe(this@TopUpRevampHomeActivity) { note -> updateNote(note) }
            // Two observers watch preAuthState and both run on each emission in the order
            // registered: first the schedule-pay button is enabled for any non-null value, then
            // the review launcher gets the value.
            preAuthState.observe(this@TopUpRevampHomeActivity) { enabled ->
                homeBinding.tvSchedulePay.isEnabled = enabled != null
            }
            // A pre-authorised top-up opens its review (TopUpRevampCommonActivity).
            preAuthState.observe(this@TopUpRevampHomeActivity) { LaunchCommonActivityOnResume(this@TopUpRevampHomeActivity)(it) }
        }
        // The clear icon shows only when the field has focus and holds text; this is checked on
        // focus change, not on each keystroke.
        homeBinding.etTopUpSearch.setOnFocusChangeListener { _, hasFocus ->
            homeBinding.inputLayout.isEndIconVisible =
                hasFocus && !homeBinding.etTopUpSearch.text.isNullOrEmpty()
        }
        homeBinding.etTopUpSearch.setOnClickListener {
            homeBinding.inputLayout.error = null
        }
        homeBinding.etTopUpSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // For example, the query "data" keeps each Denomination whose subDesc contains "Data"
            // in any case, and drops items without a subDesc and items that aren't Denominations.
            // Passing true leaves the tab strip's visibility as it was.
            override fun afterTextChanged(s: Editable?) {
                searchQuery = s?.toString().orEmpty()
                val allItems = items ?: return
                if (searchQuery.isEmpty()) {
                    updateTopUps(allItems, false)
                    return
                }
                topUpList.clear()
                allItems.filterTo(topUpList) {
                    it is Denomination && it.subDesc?.contains(searchQuery, ignoreCase = true) == true
                }
                updateTopUps(topUpList, true)
            }
        })
        // Emptying the text fires afterTextChanged with an empty query, which brings back the full
        // list.
        homeBinding.inputLayout.setEndIconOnClickListener {
            homeBinding.etTopUpSearch.setText("")
        }
    }

    private fun listenerTopUp(denomination: Denomination) {
        topUpViewModel.onTopUpSelected(denomination)
    }

    private fun listenerHalaTopUp(amount: String) {
        // The amount is bidi-wrapped before it reaches the view model.
        topUpViewModel.onHalaTopUpSelected(bidiFormatter.unicodeWrap(amount))
    }

    /**
     * Detaching the old helper first stops two helpers from driving the same tabs. The new
     * helper's click lambda indexes this very list, so it has to match what the pinned adapter was
     * just given.
     */
    fun updateTopUps(list: ArrayList<ListItem>, isFilter: Boolean) {
        tabSyncHelper?.detach()
        pinnedAdapter?.setItems(list)
        tabSyncHelper = TabSyncHelper(
            tabLayout = homeBinding.tabLayoutTopUps,
            rvTopUps = homeBinding.rvTopUps,
            itemClickListener = { position -> list[position] },
        )
        tabSyncHelper?.attach()

        // The last item is cast to Denomination and must be one. A subDesc of 30 characters gives
        // 108, and one of 25 or fewer, or a null one, gives 98. A list of a single item gets no
        // padding.
        if (list.size > 1) {
            val topUpModel = list[list.size - 1] as Denomination
            val bottomPadding = if ((topUpModel.subDesc?.length ?: 0) > 25) 108 else 98
            homeBinding.rvTopUps.addBottomPadding(bottomPadding)
        }
        when {
            // A lone EmptyChildModel hides the tabs. Otherwise an unfiltered list shows them, and
            // a filtered list, including an empty result, leaves them as they were.
            list.size == 1 && list[0] is EmptyChildModel -> homeBinding.tabLayoutTopUps.visibility = View.GONE
            !isFilter -> homeBinding.tabLayoutTopUps.visibility = View.VISIBLE
        }
        // Hides the spinner shown before the denominations request.
        topUpViewModel.showProgressBar(false, false)
    }

    /** The note as the view model holds it (the number the top-up goes to). */
    private fun updateNote(note: String) {
        homeBinding.topupNote = note
    }

    // A top-up picked and a Hala amount entered on this screen: their bodies stand in
    // ViewActionDispatcher kinds 25 and 26 (the payee check, then the pre-authorisation).
    private fun TopUpRevampViewModel.onTopUpSelected(denomination: Denomination) =
        qa.ooredoo.omm.ui.sendmoneyinternational.ViewActionDispatcher(1, this@TopUpRevampHomeActivity,
            TopUpRevampHomeActivity::class.java, "listenerTopUp", "listenerTopUp(Lqa/ooredoo/omm/data/model/responsemodel/Denomination;)V", 0, 25).invoke(denomination)

    /**
     * Though it is declared on the view model, it hands the activity to the dispatcher, together
     * with listenerHalaTopUp's name and signature string.
     */
    private fun TopUpRevampViewModel.onHalaTopUpSelected(amount: String) =
        qa.ooredoo.omm.ui.sendmoneyinternational.ViewActionDispatcher(1, this@TopUpRevampHomeActivity,
            TopUpRevampHomeActivity::class.java, "listenerHalaTopUp", "listenerHalaTopUp(Ljava/lang/String;)V", 0, 26).invoke(amount)

    /**
     * Puts the pair's first value on the schedule-pay text and its second in the note; which
     * updateNote overload the inputNote observer calls depends on the type inputNote emits.
     */
    private fun updateNote(note: Pair<String, String>) {
        with(homeBinding) {
            tvSchedulePay.text = note.first
            this.topupNote = note.second
        }
    }


    /**
     * The schedule prompt's answers (SchedulePaymentPromptAction): the entered number is the
     * customer's own, so its Hala top-up is scheduled for it; or another number, picked on the
     * schedule screen.
     */
    fun listenerSchedulePayOwn() =
        SchedulePayActivity.start(this, SchedulePayData(mobileNumber, "HALA_TOPUP", "FIXED", true))

    /**
     * Opens the same blank schedule-pay screen as the schedule-pay text.
     */
    fun listenerSchedulePayOther() = openSchedulePay(this)

    /** The phonebook icon's picker request (ContactPickerRegistration: contacts to listenerContactPicked). */
    fun openContactPicker() = ContactPickerRegistration(this).invoke()

    /** The picked contact (the picker's result intent); its body stands in ViewActionDispatcher 27. */
    fun listenerContactPicked(data: Intent?) = qa.ooredoo.omm.ui.sendmoneyinternational.ViewActionDispatcher(1, this,
        TopUpRevampHomeActivity::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 27).invoke(data)
}
