/*
 * Binds the top-up screen to a TopUpRevampViewModel. Five LiveData values drive radio icons, text
 * styles, the number field, the search icon, and the visibility of the group, the description, the
 * country list and the fee text. Each LiveData is registered under a local index from 0 to 4, and
 * onFieldChange turns a change at that index into one dirty bit; setViewModel and invalidateAll
 * add bits 0x20 and 0x40. executeBindings snapshots and clears the flags under lock, then
 * recomputes only the values whose bits are set and writes only the matching views. Taps on five
 * views go through ClickCallback objects into onItemClick, which selects a section or clears the
 * entered number.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.R.id as ViewIds
import io.talbevo.sdk.R.id as IdResources
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel

class TopUpFragmentBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : TopUpBinding2(
    null,
    root,
    bindings[11] as AppBarLayout,
    bindings[7] as EditText,
    bindings[30] as TextInputEditText,
    bindings[1] as Group,
    bindings[27] as ImageView,
    bindings[8] as ImageView,
    bindings[5] as ImageView,
    bindings[25] as ImageView,
    bindings[3] as ImageView,
    bindings[9] as RvSyncTabsRecycleView,
    bindings[18] as RecyclerView,
    bindings[31] as TabLayout,
    bindings[29] as TextInputLayout,
    bindings[26] as Toolbar,
    bindings[6] as TextView,
    bindings[2] as TextView,
    bindings[4] as TextView,
    bindings[10] as TextView,
), ItemClickCallback {

    /**
     * The tree is mapped into 32 slots; slot 0 is the root CoordinatorLayout, slots 1 to 10 hold
     * the views tagged in init, and the rest are found by id.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 32, null, sViewsWithIds))

    /**
     * Passed to setTextWatcher together with itemListener whenever the view model bits are dirty.
     */
    val mItemCallback = DispatchingListener(15, this)
    /**
     * Created on the first pass that has a view model and then reused, with only its target
     * replaced when the view model changes.
     */
    var itemListener: ItemClickListener? = null
    var mDirtyFlags: Long
    val mCallback1: ClickCallback
    val mCallback2: ClickCallback
    val mCallback3: ClickCallback
    val mCallback4: ClickCallback
    val mCallback5: ClickCallback

    init {
        mDirtyFlags = -1
        editText.setTag(null as Any?)
        group.setTag(null as Any?)
        searchIcon.setTag(null as Any?)
        clearIcon.setTag(null as Any?)
        tooltipIcon.setTag(null as Any?)
        (bindings[0] as CoordinatorLayout).setTag(null as Any?)
        countryList.setTag(null as Any?)
        titleText.setTag(null as Any?)
        descriptionText.setTag(null as Any?)
        balanceText.setTag(null as Any?)
        feeText.setTag(null as Any?)
        setRootTag(root)
        // Callback ids pair with views in executeBindings: 3 is clearIcon, 2 is balanceText, 5 is
        // searchIcon, 1 is tooltipIcon and 4 is titleText.
        mCallback1 = ClickCallback(this, 3, 1)
        mCallback2 = ClickCallback(this, 2, 1)
        mCallback3 = ClickCallback(this, 5, 1)
        mCallback4 = ClickCallback(this, 1, 1)
        mCallback5 = ClickCallback(this, 4, 1)
        invalidateAll()
    }

    /**
     * Routes by callback id: tooltipIcon (1) and balanceText (2) select "shahry", clearIcon (3)
     * and titleText (4) select "hala", and searchIcon (5) empties the msisdn LiveData. Each branch
     * does nothing when no view model is set.
     */
    override fun onItemClick(view: View, i: Int) {
        when (i) {
            1 -> {
                viewModel?.selectSection("shahry")
            }
            2 -> {
                viewModel?.selectSection("shahry")
            }
            3 -> {
                viewModel?.selectSection("hala")
            }
            4 -> {
                viewModel?.selectSection("hala")
            }
            5 -> {
                viewModel?.msisdn?.value = ""
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags == 0L) false else true
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so the next pass recomputes every
            // value and also attaches the click listeners.
            mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * The index i is the registration slot used in executeBindings: 0 is halaSelected, 1 is
     * shahrySelected, 2 is msisdn, 3 is the shahry types holder and 4 is isPreAuthSuccess. Only
     * field id 0 sets a bit; any other id returns false and causes no rebind.
     */
    override fun onFieldChange(value: Any?, i: Int, fieldId: Int): Boolean {
        when (i) {
            0 -> {
                return onChangeViewModelField0(fieldId)
            }
            1 -> {
                return onChangeViewModelField1(fieldId)
            }
            2 -> {
                return onChangeViewModelField2(fieldId)
            }
            3 -> {
                return onChangeViewModelField3(fieldId)
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Only variable id 10 is accepted; any other id returns false.
     */
    override fun setVariable(i: Int, value: Any?): Boolean {
        val ret = i == 10
        if (ret) {
            setViewModel(value as TopUpRevampViewModel?)
        }
        return ret
    }

    /**
     * Sets 0x20, which every mask below also contains, so replacing the view model re-registers
     * all five LiveData values and recomputes every view.
     */
    override fun setViewModel(viewModel: TopUpRevampViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32
        }
        this.notifyPropertyChanged(10)
        this.requestRebind()
    }

    fun onChangeViewModelField2(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
                return true
            }
        }
        return false
    }

    fun onChangeViewModelField0(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
                return true
            }
        }
        return false
    }

    fun onChangeViewModelField1(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
                return true
            }
        }
        return false
    }

    fun onChangeViewModelField3(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the flags in one locked step lets a change that arrives during
        // binding set its bit again and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Flags: 0x1 hala, 0x2 shahry, 0x4 msisdn, 0x8 shahry types, 0x10 pre-auth, 0x20 view model, 0x40 full rebind
        val viewModel = this.viewModel
        val hala: Boolean
        val descriptionVisibility: Int
        val shahry: Boolean
        val msisdn: String?
        val searchIconVisibility: Int
        val groupVisibility: Int
        val countryListVisibility: Int
        val feeTextVisibility: Int
        val listItemClickCallback: ItemClickListener?

        if (dirtyFlags and 0x7FL != 0L) {
            // 0x61 covers the hala bit, the view model bit and the full rebind. Example: a
            // halaSelected change sets 0x1, so 0x1 and 0x61 is nonzero and hala is read again,
            // while 0x1 and 0x62 is zero, so the shahry views keep their state.
            if (dirtyFlags and 0x61L != 0L) {
                val liveDataHala = viewModel?.halaSelected
                // Registration runs on every matching pass, so it follows whichever view model is
                // current; with no view model, null is registered under slot 0.
                updateLiveDataRegistration(0, liveDataHala)
                // A null LiveData or a null value unboxes to false, so hala then reads as not
                // selected.
                hala = ViewDataBinding.safeUnbox(liveDataHala?.value as Boolean?)
                if (dirtyFlags and 0x61L != 0L) {
                    dirtyFlags = dirtyFlags or (if (hala) 1024L else 512L)
                }
                descriptionVisibility = if (hala) View.VISIBLE else View.GONE
            } else {
                // These defaults never reach a view, because each view write below uses the same
                // mask as the branch that computes its value.
                descriptionVisibility = 0
                hala = false
            }
            // With a null view model the callback stays null, and setTextWatcher below then
            // receives null under the 0x60 mask.
            if (dirtyFlags and 0x60L != 0L && viewModel != null) {
                var listener = this.itemListener
                if (listener == null) {
                    listener = ItemClickListener(11)
                    this.itemListener = listener
                }
                listener.target = viewModel
                listItemClickCallback = listener
            } else {
                listItemClickCallback = null
            }
            if (dirtyFlags and 0x62L != 0L) {
                val liveDataShahry = viewModel?.shahrySelected
                updateLiveDataRegistration(1, liveDataShahry)
                shahry = ViewDataBinding.safeUnbox(liveDataShahry?.value as Boolean?)
            } else {
                shahry = false
            }
            if (dirtyFlags and 0x64L != 0L) {
                val viewModelMsisdn = viewModel?.msisdn
                updateLiveDataRegistration(2, viewModelMsisdn)
                msisdn = viewModelMsisdn?.value as String?
                val msisdnEmpty = msisdn == ""
                if (dirtyFlags and 0x64L != 0L) {
                    dirtyFlags = dirtyFlags or (if (msisdnEmpty) 256L else 128L)
                }
                // msisdn == "" is false for null, so a missing number still shows the search icon;
                // only the empty string hides it.
                searchIconVisibility = if (msisdnEmpty) View.GONE else View.VISIBLE
            } else {
                msisdn = null
                searchIconVisibility = 0
            }
            if (dirtyFlags and 0x68L != 0L) {
                val viewModelShahryTypesData = viewModel?.shahryTypesData?.value
                // The registration watches the object held in shahryTypesData, and that object's
                // own value is read as the list; a null or empty list hides the group.
                updateLiveDataRegistration(3, viewModelShahryTypesData)
                val shahryTypesList = viewModelShahryTypesData?.value as ArrayList<*>?
                val hasShahryTypes = (shahryTypesList?.size ?: 0) > 0
                if (dirtyFlags and 0x68L != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasShahryTypes) 0x4000L else 0x2000L)
                }
                groupVisibility = if (hasShahryTypes) View.VISIBLE else View.GONE
            } else {
                groupVisibility = 0
            }
            if (dirtyFlags and 0x70L != 0L) {
                val viewModelPreAuthFlag = viewModel?.isPreAuthSuccess
                updateLiveDataRegistration(4, viewModelPreAuthFlag)
                val flag = ViewDataBinding.safeUnbox(viewModelPreAuthFlag?.value as Boolean?)
                if (dirtyFlags and 0x70L != 0L) {
                    dirtyFlags = dirtyFlags or (if (flag) 0x11000L else 0x8800L)
                }
                // A true pre-auth result hides countryList and shows feeText; false or null does
                // the reverse.
                countryListVisibility = if (flag) View.GONE else View.VISIBLE
                feeTextVisibility = if (flag) View.VISIBLE else View.GONE
            } else {
                feeTextVisibility = 0
                countryListVisibility = 0
            }
        } else {
            msisdn = null
            listItemClickCallback = null
            feeTextVisibility = 0
            descriptionVisibility = 0
            searchIconVisibility = 0
            hala = false
            groupVisibility = 0
            countryListVisibility = 0
            shahry = false
        }
        // editText and searchIcon share the msisdn mask, so clearing the number through searchIcon
        // both empties the field and hides the icon in the same pass.
        if (dirtyFlags and 0x64L != 0L) {
            TextViewBindingAdapter.setText(editText, msisdn)
            searchIcon.visibility = searchIconVisibility
        }
        if (dirtyFlags and 0x60L != 0L) {
            TextViewBindingAdapter.setTextWatcher(editText, listItemClickCallback, mItemCallback)
        }
        if (dirtyFlags and 0x68L != 0L) {
            group.visibility = groupVisibility
        }
        // Listeners are attached only on a full rebind; the ClickCallback objects never change, so
        // later passes do not need to attach them again.
        if (dirtyFlags and 0x40L != 0L) {
            UiBindingHelper.setDebouncedClickListener(searchIcon, mCallback3)
            UiBindingHelper.setDebouncedClickListener(clearIcon, mCallback1)
            UiBindingHelper.setDebouncedClickListener(tooltipIcon, mCallback4)
            UiBindingHelper.setDebouncedClickListener(titleText, mCallback5)
            UiBindingHelper.setDebouncedClickListener(balanceText, mCallback2)
        }
        // hala drives clearIcon's radio drawable and titleText's style, while shahry drives
        // tooltipIcon and balanceText below. The two values are read separately, so both radios
        // can show as selected, or both as not selected, at the same time.
        if (dirtyFlags and 0x61L != 0L) {
            val radioRes = if (hala) R.drawable.ic_radio_selected else R.drawable.ic_radio
            clearIcon.setImageDrawable(UiBindingHelper.getDrawableCompat(clearIcon.context, radioRes))
            titleText.setTextAppearance(if (hala) R.style.SmallRegularDark16 else R.style.SmallRegularGreyBlue16)
            descriptionText.visibility = descriptionVisibility
        }
        if (dirtyFlags and 0x62L != 0L) {
            val radioRes = if (shahry) R.drawable.ic_radio_selected else R.drawable.ic_radio
            tooltipIcon.setImageDrawable(UiBindingHelper.getDrawableCompat(tooltipIcon.context, radioRes))
            balanceText.setTextAppearance(if (shahry) R.style.SmallRegularDark16 else R.style.SmallRegularGreyBlue16)
        }
        if (dirtyFlags and 0x70L != 0L) {
            countryList.visibility = countryListVisibility
            feeText.visibility = feeTextVisibility
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().also {
            // Views with ids but no binding expressions take slots 11 to 31. Slot 28 uses an id
            // from io.talbevo.sdk's R.
            it.put(ViewIds.appBarLayout, 11)
            it.put(ViewIds.collapsingToolbar, 12)
            it.put(ViewIds.tv_topup_title, 13)
            it.put(ViewIds.topup_view1, 14)
            it.put(ViewIds.iv_topup_again, 15)
            it.put(ViewIds.tv_topup_again, 16)
            it.put(ViewIds.topup_view2, 17)
            it.put(ViewIds.rv_topup_again, 18)
            it.put(ViewIds.topup_view3, 19)
            it.put(ViewIds.iv_topup_recharges, 20)
            it.put(ViewIds.tv_topup_recharge, 21)
            it.put(ViewIds.topup_view4, 22)
            it.put(ViewIds.iv_enter_number_country_flag, 23)
            it.put(ViewIds.tv_enter_number_isd_code, 24)
            it.put(ViewIds.iv_phonebook, 25)
            it.put(ViewIds.toolbar, 26)
            it.put(ViewIds.img_close, 27)
            it.put(IdResources.action_bar_title, 28)
            it.put(ViewIds.til_top_up_search, 29)
            it.put(ViewIds.et_top_up_search, 30)
            it.put(ViewIds.tabLayoutTopUps, 31)
        }
    }
}
