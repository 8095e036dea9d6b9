/*
 * Connects an FxRateViewModel to the views of the rate screen and applies only the view updates
 * whose inputs changed, tracked as bits in a Long. Each LiveData registered through
 * updateLiveDataRegistration reports back through onFieldChange, and local id n sets bit 1 shl n
 * (0x1 to 0x80). setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings takes and
 * clears the bits under the lock, recomputes values for the set bits, then writes them to the
 * views. Clicks come back through onItemClick, which asks the view model to open a selection list
 * by key.
 */
package app.databinding

import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.haipq.android.flagkit.FlagImageView
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.InputTextWatcher
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView
import qa.ooredoo.omm.ui.fxrate.FxRateViewModel
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener
import qa.ooredoo.omm.ui.util.EnterAmountEditText

/**
 * The private constructor gets the array filled by mapBindings and passes fixed slots to the
 * parent as typed views. Slots 14, 24 and 25 come from VIEW_ID_MAP, so that map and these indexes
 * must change together.
 */
class FxRateBinding2 private constructor(
    root: View,
    bindings: Array<Any?>
) : FxRateBinding(
    null, root, bindings[9] as EnterAmountEditText, bindings[11] as FloatingActionButton,
    bindings[1] as androidx.constraintlayout.widget.Group, bindings[2] as androidx.constraintlayout.widget.Group,
    bindings[4] as FlagImageView, bindings[6] as ImageView, bindings[8] as ImageView,
    bindings[14] as ImageView, bindings[24] as RvSyncTabsRecycleView, bindings[10] as TabLayout,
    bindings[5] as TextView, bindings[7] as TextView, bindings[25] as TextView, bindings[3] as TextView
), ItemClickCallback {

    // cached handler passed to the amount text watcher
    var textWatcherHolder: PaymentActionHandler? = null
    /**
     * Built with this binding and the number 16; it is read as the second watcher source when
     * executeBindings rebuilds the amount field's text watcher.
     */
    val amountWatchListener: ItemClickListener =
        ItemClickListener(16, this)

    /**
     * The layout id to slot index pairs are filled once, when the class is first used, and
     * mapBindings reads them to place those views in slots 12 to 25.
     */
    companion object {
        // view id - mapping
        val VIEW_ID_MAP = SparseIntArray()

        init {
            VIEW_ID_MAP.put(R.id.guideline, 12)
            VIEW_ID_MAP.put(R.id.tv_fx_rate_header, 13)
            VIEW_ID_MAP.put(R.id.iv_tooltip_fx_rate, 14)
            VIEW_ID_MAP.put(R.id.divider_line_one, 15)
            VIEW_ID_MAP.put(R.id.divider_line_two, 16)
            VIEW_ID_MAP.put(R.id.divider_line_three, 17)
            VIEW_ID_MAP.put(R.id.tv_amount_send, 18)
            VIEW_ID_MAP.put(R.id.til_enter_amount, 19)
            VIEW_ID_MAP.put(R.id.iv_qar_flag, 20)
            VIEW_ID_MAP.put(R.id.tv_qar, 21)
            VIEW_ID_MAP.put(R.id.divider_line_four, 22)
            VIEW_ID_MAP.put(R.id.divider_line_five, 23)
            VIEW_ID_MAP.put(R.id.rvFxRate, 24)
            VIEW_ID_MAP.put(R.id.tv_empty_desc, 25)
        }
    }

    /**
     * Dirty bits: 0x1 to 0x80 are the eight observed LiveData fields, 0x100 is the view model and
     * 0x200 is a full refresh. The init block overwrites the starting -1 through invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * Asks mapBindings for 26 slots, which covers the highest mapped index, 25.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(
            root,
            26,
            null,
            VIEW_ID_MAP
        )
    )

    /**
     * Tags on the bound views are cleared before setRootTag runs. invalidateAll then sets the
     * full-refresh bit so the first executeBindings writes every view and attaches every listener.
     */
    init {
        this.amountInput.setTag(null)
        this.addButton.setTag(null)
        this.group1.setTag(null)
        this.group2.setTag(null)
        this.flagView.setTag(null)
        this.image1.setTag(null)
        this.image2.setTag(null)
        (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        this.tabLayout.setTag(null)
        this.text1.setTag(null)
        this.text2.setTag(null)
        this.text4.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    // click listener
    override fun onItemClick(sourceView: View, viewClickType: Int) {
        // viewClickType uses the same numbers (1 to 6) as the second argument of the mCallback
        // fields below. Types 1 to 3 open "countryList", 4 and 5 open "currencyList" and 6 opens
        // "fxFab". The view model is read at click time, so with no view model a click does
        // nothing.
        when (viewClickType) {

            1 -> {
                val vm = mViewModel
                vm?.showSelectionList("countryList")
            }

            2 -> {
                val vm = mViewModel
                vm?.showSelectionList("countryList")
            }

            3 -> {
                val vm = mViewModel
                vm?.showSelectionList("countryList")
            }
            4 -> {
                val vm = mViewModel
                vm?.showSelectionList("currencyList")
            }
            5 -> {
                val vm = mViewModel
                vm?.showSelectionList("currencyList")
            }
            6 -> {
                val vm = mViewModel
                vm?.showSelectionList("fxFab")
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including one from a single LiveData change, counts as pending.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this)
        {
            // Replaces every bit with 0x200 alone. executeBindings treats that bit as part of
            // every mask (0x3xx), so every value is recomputed and every view is written.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun onFieldChange(`object`: Any?, localFieldId: Int, fieldId: Int): Boolean {
        // A localFieldId outside 0 to 7 returns false and sets no bit.
        return when (localFieldId) {
            0 -> {
                onChangeLoading(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                onChangeAmountInput(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                onChangeCountryList(`object` as LiveData<*>?, fieldId)
            }
            3 -> {
                onChangeCurrencyList(`object` as LiveData<*>?, fieldId)
            }
            4 -> {
                onChangeRateHeader(`object` as LiveData<*>?, fieldId)
            }

            5 -> {
                onChangeFxFab(`object` as LiveData<*>?, fieldId)
            }

            6 -> {
                onChangeAmountSend(`object` as LiveData<*>?, fieldId)
            }

            7 -> {
                onChangeCountryFlag(`object` as LiveData<*>?, fieldId)
            }

            else -> false
        }
    }

    /**
     * Only fieldId 0 marks the field dirty; any other id returns false and leaves mDirtyFlags
     * unchanged. The same rule holds for each onChange method below.
     */
    private fun onChangeLoading(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeAmountInput(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeCountryList(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeCurrencyList(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Local id 4 is the slot that executeBindings registers countryCodeData on, so this bit (0x10)
     * refreshes the flag and text1.
     */
    private fun onChangeRateHeader(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeFxFab(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20L
        }
        return true
    }

    /**
     * Local id 7 sets 0x80, the bit for selectedCountry, while id 6 (onChangeAmountSend) sets 0x40
     * for selectedTab.
     */
    private fun onChangeCountryFlag(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this)
        {
            this.mDirtyFlags = this.mDirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeAmountSend(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x40L
        }
        return true
    }


    /**
     * Only variable id 10 (the view model) is accepted; any other id returns false so the caller
     * knows it was not set.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // viewModel variable id
            10 -> {
                setViewModel(value as FxRateViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: FxRateViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x100 is in every recompute mask, so a new view model re-reads all its LiveData
            // and moves the registrations to the new instances.
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }


    override fun executeBindings() {
        var localDirtyFlags = 0L
        synchronized(this)
        {
            // Copying and clearing inside the lock means a change that arrives during the view
            // writes sets a fresh bit for the next pass instead of being lost.
            localDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var viewModelLoading = false
        var textWatcherTarget: PaymentActionHandler? = null
        var viewModellistCountry = false
        var viewModellistSize = 0
        var viewModellistCurrency = false
        var viewModelCurrencySize = 0
        var viewModelcertainFee = false
        var stringViewModelCurrencyValue: String? = null
        var stringAmountInput: String? = null
        var viewModelamountMulti: String? = null
        var viewModelFxFabTab = 0
        var countrysendDesc: String? = null
        var stringCountryFlag: String? = null
        var addButtonVisibility = 0
        var imageDownVisibility = 0
        var amountGroupVisibility = 0
        var countryselected: CommonKeyValue? = null
        val viewModel = this.mViewModel
        // 0x3FF covers bits 0x1 to 0x200, so any of the eight fields, the view model or a full
        // refresh starts the recompute.
        if ((localDirtyFlags and 0x3FFL) != 0L) {
            if ((localDirtyFlags and 0x301L) != 0L) {
                // read viewModel.isLoading
                val viewModelIsLoading = viewModel?.isLoading
                // Registration comes before the read, so a later change to isLoading comes back as
                // local field 0. A null view model passes null here.
                updateLiveDataRegistration(0, viewModelIsLoading)
                // A null LiveData or null value counts as not loading, which leaves the add button
                // visible.
                viewModelLoading = viewModelIsLoading?.value ?: false
                if ((localDirtyFlags and 0x301L) != 0L) {
                    if (viewModelLoading) {
                        localDirtyFlags = localDirtyFlags or 0x2000L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x1000L
                    }
                }
                // hide the add button while loading
                if (viewModelLoading) {
                    addButtonVisibility = View.GONE
                } else {
                    addButtonVisibility = View.VISIBLE
                }
            }
            if ((localDirtyFlags and 0x300L) != 0L) {
                if (viewModel != null) {
                    // One PaymentActionHandler(16) is created lazily and kept in
                    // textWatcherHolder; later passes only point its target at the current view
                    // model. With a null view model, textWatcherTarget stays null.
                    var textWatcherValue = textWatcherHolder
                    if (textWatcherValue == null) {
                        textWatcherValue = PaymentActionHandler(16)
                        textWatcherHolder = textWatcherValue
                    }
                    textWatcherValue.target = viewModel
                    textWatcherTarget = textWatcherValue
                }
            }
            if ((localDirtyFlags and 0x302L) != 0L) {
                val viewModelAmountInput = viewModel?.amountInput
                updateLiveDataRegistration(1, viewModelAmountInput)
                stringAmountInput = viewModelAmountInput?.value
                // Only an empty string hides group2. A null value compares unequal to "", so
                // group2 stays visible. For example, null gives VISIBLE and "" gives GONE.
                viewModelcertainFee = stringAmountInput == ""
                if ((localDirtyFlags and 0x302L) != 0L) {
                    if (viewModelcertainFee) {
                        localDirtyFlags = localDirtyFlags or 0x800L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x400L
                    }
                }
                if (viewModelcertainFee) {
                    amountGroupVisibility = View.GONE
                } else {
                    amountGroupVisibility = View.VISIBLE
                }
            }
            if ((localDirtyFlags and 0x304L) != 0L) {
                val viewModelCountryList = viewModel?.countryList
                updateLiveDataRegistration(2, viewModelCountryList)
                // A null list, null value or empty list all count as size 0 and hide group1; a
                // list of three entries shows it.
                viewModellistCountry = (viewModelCountryList?.value?.size ?: 0) == 0
                if ((localDirtyFlags and 0x304L) != 0L) {
                    if (viewModellistCountry) {
                        localDirtyFlags =
                            localDirtyFlags or 0x20000L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x10000L
                    }
                }
                if (viewModellistCountry) {
                    imageDownVisibility = View.GONE
                } else {
                    imageDownVisibility = View.VISIBLE
                }
            }
            if ((localDirtyFlags and 0x308L) != 0L) {
                val viewModelCurrencyList = viewModel?.currencyListData
                updateLiveDataRegistration(3, viewModelCurrencyList)
                viewModelCurrencySize = viewModelCurrencyList?.value?.size ?: 0
                // The currency picker arrow needs more than one entry. A size of 1 gives GONE for
                // image2, and a size of 2 gives VISIBLE.
                viewModellistCurrency = viewModelCurrencySize > 1
                if ((localDirtyFlags and 0x308L) != 0L) {
                    if (viewModellistCurrency) {
                        localDirtyFlags = localDirtyFlags or 0x8000L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x4000L
                    }
                }
                if (viewModellistCurrency) {
                    viewModellistSize = View.VISIBLE
                } else {
                    viewModellistSize = View.GONE
                }
            }
            if ((localDirtyFlags and 0x310L) != 0L) {
                val viewModelCountryCodeData = viewModel?.countryCodeData
                updateLiveDataRegistration(4, viewModelCountryCodeData)
                countryselected = viewModelCountryCodeData?.value
                // With no selected country code, stringCountryFlag and viewModelamountMulti stay
                // null, and those nulls are still passed to flagView and text1 below.
                if (countryselected != null) {
                    stringCountryFlag = countryselected.strSpare1
                    viewModelamountMulti = countryselected.value
                }
            }
            if ((localDirtyFlags and 0x320L) != 0L) {
                val viewModelAmountMultiplier = viewModel?.amountMultiplier
                updateLiveDataRegistration(5, viewModelAmountMultiplier)
                countrysendDesc = viewModelAmountMultiplier?.value
            }
            if ((localDirtyFlags and 0x340L) != 0L) {
                val viewModelSelectedTab = viewModel?.selectedTab
                updateLiveDataRegistration(6, viewModelSelectedTab)
                // A null tab value falls back to tab 0.
                viewModelFxFabTab = viewModelSelectedTab?.value ?: 0
            }
            if ((localDirtyFlags and 0x380L) != 0L) {
                val viewModelSelectedCountry = viewModel?.selectedCountry
                updateLiveDataRegistration(7, viewModelSelectedCountry)
                stringViewModelCurrencyValue = viewModelSelectedCountry?.value?.value
            }
        }
        // The view writes come after all reads and use the same masks, so a view is touched only
        // when its source value was recomputed in this pass.
        if ((localDirtyFlags and 0x320L) != 0L) {
            // amountInput gets its text from amountMultiplier, under bit 0x20.
            TextViewBindingAdapter.setText(this.amountInput, countrysendDesc)
        }
        if ((localDirtyFlags and 0x300L) != 0L) {
            val amountInputView = this.amountInput
            val amountWatcher = amountWatchListener
            // A new InputTextWatcher is built on each view-model or full refresh. It wraps the
            // handler (or null) and the amount field.
            val newWatcher: InputTextWatcher? =
                if (textWatcherTarget == null && amountWatcher == null) {
                    null
                } else {
                    InputTextWatcher(textWatcherTarget, amountInputView)
                }
            // swap the previously attached watcher for the new one
            val oldTag = amountInputView.getTag(R.id.textWatcher)
            amountInputView.setTag(R.id.textWatcher, newWatcher)
            val oldWatcher = oldTag as TextWatcher?
            if (oldWatcher != null) {
                amountInputView.removeTextChangedListener(oldWatcher)
            }
            if (newWatcher != null) {
                amountInputView.addTextChangedListener(newWatcher)
            }
        }
        // Click listeners are attached only on a full refresh (0x200), not when the view model
        // changes. The callbacks reach the current view model through onItemClick at click time.
        if ((localDirtyFlags and 0x200L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(
                this.addButton,
                this.mCallback18
            )
            UiBindingHelper.setDebouncedClickListener(
                this.flagView,
                this.mCallback13
            )
            UiBindingHelper.setDebouncedClickListener(
                this.image1,
                this.mCallback15
            )
            UiBindingHelper.setDebouncedClickListener(
                this.image2,
                this.mCallback17
            )
            UiBindingHelper.setDebouncedClickListener(
                this.text1,
                this.mCallback14
            )
            UiBindingHelper.setDebouncedClickListener(
                this.text2,
                this.mCallback16
            )
        }
        if ((localDirtyFlags and 0x301L) != 0L) {
            this.addButton.visibility = addButtonVisibility
        }
        if ((localDirtyFlags and 0x304L) != 0L) {
            // group1 follows the country list, and group2 below follows the amount input.
            this.group1.visibility = imageDownVisibility
        }
        if ((localDirtyFlags and 0x302L) != 0L) {
            this.group2.visibility = amountGroupVisibility
            TextViewBindingAdapter.setText(this.text4, stringAmountInput)
        }
        if ((localDirtyFlags and 0x310L) != 0L) {
            this.flagView.setCountryCode(stringCountryFlag)
            TextViewBindingAdapter.setText(this.text1, viewModelamountMulti)
        }
        if ((localDirtyFlags and 0x308L) != 0L) {
            this.image2.visibility = viewModellistSize
        }
        if ((localDirtyFlags and 0x340L) != 0L) {
            // The tab style index comes from selectedTab, and 0 is used when no value is set.
            UiBindingHelper.setTabStyle(this.tabLayout, viewModelFxFabTab)
        }
        if ((localDirtyFlags and 0x380L) != 0L) {
            TextViewBindingAdapter.setText(this.text2, stringViewModelCurrencyValue)
        }
    }


    /**
     * The second argument, 1 to 6, is the viewClickType handled in onItemClick. mCallback13 (1)
     * goes to flagView, 14 (2) to text1, 15 (3) to image1, 16 (4) to text2, 17 (5) to image2 and
     * 18 (6) to addButton.
     */
    val mCallback14 = ClickCallback(this, 2, 1)
    val mCallback16 = ClickCallback(this, 4, 1)
    val mCallback18 = ClickCallback(this, 6, 1)
    val mCallback13 = ClickCallback(this, 1, 1)
    val mCallback15 = ClickCallback(this, 3, 1)
    val mCallback17 = ClickCallback(this, 5, 1)
}
