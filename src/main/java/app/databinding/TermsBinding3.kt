/*
 * Keeps a terms screen's views in step with a TermsViewModel. A new view model, a change in its
 * titleLiveData or invalidateAll sets a bit in dirtyFlags (0x2, 0x1, 0x4) and requests a rebind.
 * executeBindings takes and clears the bits under the lock and writes the title data's current
 * string into tvTextTerms; on a full rebind it also attaches click listeners to tvText and
 * tvTextTitle. Both clicks come back through onItemClick, which hands the clicked view to the view
 * model's termsLiveData.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.contract.ItemClickCallback
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.more.terms.TermsViewModel

/**
 * Of the 16 mapped views, only the Toolbar at index 6 and the text views at indices 1 to 3 go to
 * the superclass.
 */
class TermsBinding3 private constructor(
    view: View,
    os: Array<Any?>
) : TermsBinding2(null, view, os[6] as Toolbar, os[2] as TextView, os[3] as TextView, os[1] as TextView), ItemClickCallback {
    /**
     * Set to -1 here but replaced by 0x4 when init calls invalidateAll. Every later access is
     * inside synchronized(this).
     */
    var dirtyFlags: Long = -1
    val listener1: ClickCallback
    val listener2: ClickCallback

    /**
     * bind maps the view tree into 16 slots before the private constructor casts them.
     */
    constructor(view: View) : this(view, bind(view))

init {
        // Each cast checks that the index holds the expected view type; a mismatch throws
        // ClassCastException while the binding is being built.
        val appBarLayout1: AppBarLayout = os[4] as AppBarLayout
        val collapsingLayout1: LinearLayout = os[7] as LinearLayout
        val collapsingToolbar1: CollapsingToolbarLayout = os[5] as CollapsingToolbarLayout
        val groupOne1: Group = os[13] as Group
        val groupThree1: Group = os[15] as Group
        val groupTwo1: Group = os[14] as Group
        val ivArrow11: ImageView = os[8] as ImageView
        val ivArrow21: ImageView = os[10] as ImageView
        val rvList1: RecyclerView = os[11] as RecyclerView
        val tvDummy1: TextView = os[12] as TextView
        val view11: View = os[9] as View
        (os[0] as CoordinatorLayout).setTag(null)
        this.tvText.setTag(null)
        this.tvTextTerms.setTag(null)
        this.tvTextTitle.setTag(null)
        setRootTag(view)
        // listeners
        listener1 = ClickCallback(this, 1, 1)
        listener2 = ClickCallback(this, 2, 1)
        // Called after both listeners are assigned, because the first rebind attaches them.
        invalidateAll()
    }
    /**
     * Both ids do the same thing: the clicked View itself is set on termsLiveData, so observers
     * can tell the two sources apart by that view. Nothing happens while viewModel is null.
     */
    override fun onItemClick(sourceView: View, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val viewModelVar = viewModel
                val viewModelTermsLiveDataVar = viewModelVar != null
                    if(viewModelTermsLiveDataVar) {
                        viewModelVar.termsLiveData.setValue(sourceView)
                    }
                    
            }
            2 -> {
                val viewModelVar = viewModel
                val viewModelTermsLiveDataVar = viewModelVar != null
                    if(viewModelTermsLiveDataVar) {
                        viewModelVar.termsLiveData.setValue(sourceView)
                    }
                    
            }
        }
    }

    /**
     * True from any set, change or invalidate until executeBindings zeroes the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Overwrites pending bits with 0x4. The 0x7 guards in executeBindings include 0x4, so the work
     * of the dropped bits still runs.
     */
    override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Slot 0 is where sqZsKVyrBb registers the title data through updateLiveDataRegistration(0, ...). Other slots return
     * false.
     */
    override fun onFieldChange(`object`: Any?, localFieldId: Int, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTitleLiveData(`object` as LiveData<String>?, fieldId)
            }
        }
        return false
    }
    /**
     * fieldId 0 marks the title as changed (0x1); other ids change nothing and return false.
     */
    private fun onChangeViewModelTitleLiveData(ViewModelTitleLiveData: LiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only id 10, the one setViewModel passes to notifyPropertyChanged, is accepted. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            10 -> {
                setViewModel(variable as TermsViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * The 0x2 bit is set before requestRebind, so the pass it schedules re-reads titleLiveData
     * from the new view model. A null view model gives a null text.
     */
    override fun setViewModel(ViewModel: TermsViewModel?) {
        viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * Flags are copied and zeroed under the lock, so changes that arrive during the pass set new
     * bits for the next one.
     */
    override fun executeBindings() {
        var termsText: String? = null
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModelVar = viewModel
        val androidxLifecycleMutableLiveDataTermsViewModelTitleLiveData: LiveData<String>?
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
                run {
                    if (viewModelVar != null)
                    {
                        // Re-read and re-registered in slot 0 on each pass, so changes follow
                        // whichever title data the current view model holds.
                        androidxLifecycleMutableLiveDataTermsViewModelTitleLiveData = viewModelVar.titleLiveData as LiveData<String>?
                    }
                    else {
                        androidxLifecycleMutableLiveDataTermsViewModelTitleLiveData = null
                    }
                    updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataTermsViewModelTitleLiveData)

                    if (androidxLifecycleMutableLiveDataTermsViewModelTitleLiveData != null)
                    {
                        // Stays null when there is no view model or the title data has no value
                        // yet, and tvTextTerms is then set to null.
                        termsText = androidxLifecycleMutableLiveDataTermsViewModelTitleLiveData.getValue()
                    }
                }
        }
        // Only invalidateAll() and the initial -1 set 0x4, so listeners are attached on a full rebind and not
        // on every title or view model change.
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
                          
            UiBindingHelper.setDebouncedClickListener(this.tvText, listener1)
            UiBindingHelper.setDebouncedClickListener(this.tvTextTitle, listener2)
                }

        if ((dirtyFlagsLocal and 0x7L) != 0L) {
                    TextViewBindingAdapter.setText(this.tvTextTerms, termsText)
        }
    }

    companion object {
        /**
         * Ids for indices 4 to 15, the views init casts to their types; indices 0 to 3 are not
         * found through this table.
         */
        val viewIdIndexes = SparseIntArray().apply {
                put(R.id.appBarLayout, 4)
                put(R.id.collapsingToolbar, 5)
                put(R.id.toolbar, 6)
                put(R.id.collapsing_layout, 7)
                put(R.id.iv_arrow1, 8)
                put(R.id.view1, 9)
                put(R.id.iv_arrow2, 10)
                put(R.id.rv_list, 11)
                put(R.id.tv_dummy, 12)
                put(R.id.group_one, 13)
                put(R.id.group_two, 14)
                put(R.id.group_three, 15)
        }

        private fun bind(view: View) : Array<Any?> {
            // 16 is the slot count, indices 0 to 15.
            return ViewDataBinding.mapBindings(view, 16, null, viewIdIndexes)
        }

    }
}
