/*
 * Binds a success-screen layout to an AmlViewModel. The value of the model's stepOneLiveData is
 * shown in footerText, titleText gets a debounced click listener, and onItemClick posts clicked
 * views to the model's viewClickEvent. Pending work is kept as bits in mDirtyFlags under a lock:
 * 0x1 for a LiveData change, 0x2 for a new model and 0x4 for a full rebind. Each entry point sets
 * its bit and requests a rebind, and executeBindings consumes the bits.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlflow.AmlViewModel

class SuccessScreenBinding private constructor(root:View, bindings:Array<Any?>)
    : AmlFlowBinding(null, root, bindings[8] as ConstraintLayout, bindings[5] as Toolbar, bindings[2] as TextView
        , bindings[11] as TextView, bindings[12] as TextView, bindings[1] as TextView), ItemClickCallback
{
    // mapBindings fills 13 slots. sViewsWithIds supplies slots 3 to 12 for views located by id.
    constructor(root:View) : this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 13, null, sViewsWithIds))

    private var mDirtyFlags:Long = -1

    private val dateCallback:ClickCallback = ClickCallback(this, 1, 1)

    init
    {   (bindings[0] as CoordinatorLayout).setTag(null)
        this.titleText.setTag(null)
        this.footerText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    // The position is ignored, and any click stores the view in the MutableLiveData held as
    // viewClickEvent's value. setValue is the main-thread setter of LiveData, which fits clicks
    // that arrive on the main thread. A null model drops the click.
    override fun onItemClick(viewArg:View, pos:Int)
    {
        val ViewModel:AmlViewModel? = viewModel
        if (ViewModel != null)
        {   (ViewModel.viewClickEvent.value as MutableLiveData<Any?>).setValue(viewArg)
        }
    }

    override fun invalidateAll()
    {
        synchronized(this)
        { mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings():Boolean
    {
        synchronized(this)
        { if (mDirtyFlags != 0L)
            { return true
            }
        }
        return false
    }

    // Only slot 0, the stepOneLiveData registration, is watched. A change there with fieldId 0
    // sets 0x1, and everything else returns false.
    override fun onFieldChange(obj:Any?, localFieldId:Int, fieldId:Int):Boolean
    {
        if (localFieldId != 0)
        {   return false
        }
        if (fieldId == 0)
        {
            synchronized(this)
            {   mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    // Only id 10 is accepted. Other ids return false, and a non-null value of another type throws
    // on the cast.
    override fun setVariable(variableId:Int, variable:Any ?):Boolean
    {
        var variableSet:Boolean = true
        if (10 == variableId)
        {   setViewModel(variable as AmlViewModel?)
        }
        else
        {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel:AmlViewModel?)
    {
        // Stores the model before marking 0x2, so the next pass re-registers slot 0 to this
        // model's stepOneLiveData.
        this.mViewModel = ViewModel
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun executeBindings()
    {
        var dirtyFlags = 0L
        synchronized(this)
        {   dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var footerVal:String? = null
        var viewModelStepOneLiveData:MutableLiveData<*>? = null
        val viewModel:AmlViewModel? = viewModel
        // stepOneLiveData is the LiveData observed in slot 0, and its value
        // is the footer text. A null at either level passes null to setText.
        if ((dirtyFlags and 0x7L) != 0L)
        { if (viewModel != null)
            {  viewModelStepOneLiveData = viewModel.stepOneLiveData
            }
            // Moves the slot 0 observer to the current LiveData, or drops it when there is none.
            updateLiveDataRegistration(0, viewModelStepOneLiveData)
            if (viewModelStepOneLiveData != null)
            {    footerVal = viewModelStepOneLiveData.value as String?
            }
        }
        // The click listener is set only on a full rebind. onItemClick reads the model at click
        // time, so a new model needs no rewiring.
        if ((dirtyFlags and 0x4L) != 0L)
        {  UiBindingHelper.setDebouncedClickListener(titleText, dateCallback)
        }
        if ((dirtyFlags and 0x7L) != 0L)
        { TextViewBindingAdapter.setText(this.footerText, footerVal)
        }
    }

    companion object
    {
        // Of these id-located slots, 5, 8, 11 and 12 are passed to the superclass.
        val sViewsWithIds:SparseIntArray = SparseIntArray()

        init
        { sViewsWithIds.put(R.id.appBarLayout, 3)
          sViewsWithIds.put(R.id.collapsingToolbar,4)
          sViewsWithIds.put(R.id.toolbar,5)
          sViewsWithIds.put(R.id.collapsing_layout,6)
          sViewsWithIds.put(R.id.fv_container,7)
          sViewsWithIds.put(R.id.cl_success,8)
          sViewsWithIds.put(R.id.iv_status,9)
          sViewsWithIds.put(R.id.tv_heading,10)
          sViewsWithIds.put(R.id.tv_subheading1,11)
          sViewsWithIds.put(R.id.tv_subheading2,12)
        }
    }
}
