/*
 * Binds a form layout (an input field, two icons, a button and two texts) to an
 * InviteFriendsViewModel. Four of the model's LiveData values feed the input text, the title, the
 * message and the left flag icon, and four views get debounced click listeners that lead to the
 * model. Changes come from LiveData notifications (onFieldChange), from a new model (setViewModel)
 * or from invalidateAll. Each one sets a bit in mDirtyFlags under a lock and requests a rebind.
 * executeBindings later takes and clears those bits, then refreshes only the views whose bits are
 * set and re-registers the LiveData it reads.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import app.binding.contract.ItemClickCallback
import qa.ooredoo.omm.R.drawable as FlagResources
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel

/**
 * Receives the views found by mapBindings as an array indexed by slot and passes the views at
 * slots 1 to 6 and 8 to the superclass. Slot 0 is the root ConstraintLayout, and only its tag is
 * cleared here.
 */
class MobileNumberBinding2 private constructor(root: View, bindings: Array<Any?>) :
    InviteFriendsFormBinding(null, root, bindings[4] as TextInputEditText, bindings[8] as TextInputLayout
        , bindings[1] as ImageView, bindings[3] as ImageView, bindings[6] as MaterialButton
        , bindings[2] as TextView, bindings[5] as TextView
    ), ItemClickCallback {

    /**
     * mapBindings walks root and fills a 9-slot array. sViewsWithIds supplies the two slots for
     * views located by id.
     */
    constructor(root: View) : this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds))

    private val clickListener: DispatchingListener = DispatchingListener(19, this)
    /**
     * Bits of pending work: 0x1 mobileNumberData, 0x2 titleData, 0x4 messageData, 0x8
     * countryCodeData, 0x10 a new view model and 0x20 a full rebind. It starts at -1, but the init
     * block overwrites it through invalidateAll. Every later access is inside synchronized(this).
     */
    private var mDirtyFlags: Long = -1
    private val flagCallback: ClickCallback = ClickCallback(this, 4, 1)
    private val copyCallback: ClickCallback = ClickCallback(this, 3, 1)
    private val textCallback: ClickCallback = ClickCallback(this, 1, 1)
    private val phoneCallback: ClickCallback = ClickCallback(this, 2, 1)

    init
    {   inputEditText.setTag(null)
        this.leftIcon.setTag(null)
        this.rightIcon.setTag(null)
        this.actionButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.titleText.setTag(null)
        this.messageText.setTag(null)
        setRootTag(root)
        // Schedules the first full bind, so nothing is shown until executeBindings runs.
        invalidateAll()
    }

    override fun invalidateAll()
    {
        synchronized(this)
        {
            // Assigns 0x20 instead of OR-ing it in, because every mask in executeBindings includes
            // 0x20. That single bit rereads all four LiveData values and also installs the
            // listeners.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings():Boolean
    {
        synchronized(this)
        {
            if (mDirtyFlags != 0L)
            {
                return true
            }
        }
        return false
    }


    /**
     * localFieldId is the registration slot used in executeBindings. Slots 0 to 3 set bits 0x1,
     * 0x2, 0x4 and 0x8, and only when fieldId is 0. Returning true tells the caller a rebind is
     * due, and unknown slots return false.
     */
    override fun onFieldChange(obj:Any?, localFieldId:Int, fieldId:Int):Boolean
    {
        when (localFieldId)
        {
          0 ->
          {   return onChangeCountryField(fieldId)
          }

          1 ->
          {
            return onChangeDateField(fieldId)
          }

          2 ->
          {
            return onChangeTitleField(fieldId)
          }

          3 ->
          {
            if (fieldId == 0)
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            return false
          }
        }
        return false
    }


    /**
     * Handles slot 0, which executeBindings registers to mobileNumberData. Bit 0x1 makes the next
     * pass reread that value into inputEditText.
     */
    fun onChangeCountryField(fieldId:Int):Boolean
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Handles slot 1, which executeBindings registers to titleData. Bit 0x2 makes the next pass
     * rewrite titleText.
     */
    fun onChangeDateField(fieldId:Int):Boolean
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Handles slot 2, which executeBindings registers to messageData. Bit 0x4 makes the next pass
     * rewrite messageText.
     */
    fun onChangeTitleField(fieldId:Int):Boolean
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 10 is accepted and passed to setViewModel. Any other id returns false, and
     * a non-null value of another type makes the cast throw ClassCastException.
     */
    override fun setVariable(variableId:Int, variable:Any?):Boolean
    {
        var variableSet = true
        if (10 == variableId)
        { setViewModel (variable as InviteFriendsViewModel?)
        }
        else
        {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the model before setting 0x10, so the next pass moves all four registrations to it. A
     * null model drops them and clears the three texts, while the flag icon keeps its image.
     */
    override fun setViewModel(ViewModel:InviteFriendsViewModel?)
    {
        this.mViewModel = ViewModel
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * Reads mViewModel once, so the null check and the call use the same model. Positions 1 to 4
     * all forward the view to onViewClick, and any other position or a null model does nothing.
     */
    override fun onItemClick(viewArg:View, pos:Int)
    {
        val ViewModel:InviteFriendsViewModel? = mViewModel
        when(pos)
        {
            1,2,3        -> { ViewModel?.onViewClick(viewArg) }
            4            -> { ViewModel?.onViewClick(viewArg) }
        }
    }

    /**
     * Takes and clears the bits under the lock, then works unlocked, so a change arriving
     * meanwhile schedules another pass. For example, after setViewModel the flags are 0x10, which
     * matches 0x31, 0x32, 0x34 and 0x38. All four LiveData values are then reread, and the
     * listeners, which need 0x20, are left alone.
     */
    override fun executeBindings()
    {
        var flags:Long = 0
        synchronized(this)
        { flags = mDirtyFlags
          mDirtyFlags = 0
        }
        var countryCodeVal:String? = null
        var titleVal:String? = null
        var messageVal:String? = null
        var inputVal:String? = null
        val ViewModel:InviteFriendsViewModel? = mViewModel
        var countryCodeObj:MutableLiveData<*>? = null
        var titleObj:MutableLiveData<*>? = null
        var messageObj:MutableLiveData<*>? = null
        var liveInp:MutableLiveData<*>? = null

        if ((flags and 0x3fL) != 0L)
        { if ((flags and 0x31L) != 0L)
            {  if (ViewModel != null) {
                      liveInp = ViewModel.mobileNumberData
                }
                // Moves the slot 0 observer to liveInp. Passing null when there is no model drops
                // the old observer without adding a new one.
                updateLiveDataRegistration(0, liveInp)
                // A non-String value held by the LiveData makes this cast throw.
                if (liveInp != null)  { inputVal = liveInp.value as String? }
            }
            if ((flags and 0x32L) != 0L)
            {  if (ViewModel != null) {
                       titleObj = ViewModel.titleData
                }
                updateLiveDataRegistration(1, titleObj)
                if (titleObj != null)  { titleVal = titleObj.value as String? }
            }
            if ((flags and 0x34L) != 0L)
               { if (ViewModel != null)
                   {
                       // Slot 2 watches messageData, and its value is the message text.
                       messageObj = ViewModel.messageData as MutableLiveData<*>?
                   }
                   updateLiveDataRegistration(2, messageObj)
                   if (messageObj != null)  { messageVal = messageObj.value as String? }
              }
            if ((flags and 0x38L) != 0L)
               { if (ViewModel != null) {
                       countryCodeObj = ViewModel.countryCodeData
                   }
                 updateLiveDataRegistration(3, countryCodeObj)
                 if (countryCodeObj != null) { countryCodeVal = countryCodeObj.value as String? }
               }
        }
        if ((flags and 0x31L) != 0L)
        {
            TextViewBindingAdapter.setText(inputEditText, inputVal)
        }
        if ((flags and 0x20L) != 0L)
        {  TextViewBindingAdapter.setTextWatcher(inputEditText, null, clickListener)
           UiBindingHelper.setDebouncedClickListener(leftIcon, textCallback)
           UiBindingHelper.setDebouncedClickListener(rightIcon, copyCallback)
           UiBindingHelper.setDebouncedClickListener(actionButton, flagCallback)
           UiBindingHelper.setDebouncedClickListener(titleText, phoneCallback)
        }

        if ((flags and 0x38L) != 0L)
        {
            // The country code is read whenever 0x8, 0x10 or 0x20 is set. A null or empty code
            // leaves the current flag icon as it is.
            if (countryCodeVal != null && countryCodeVal.length > 0)
            {   val context = leftIcon.context
                // Locale.ROOT keeps the lowercasing independent of the device language, so the
                // same resource name is built on every locale.
                val flagName = "flag_" + CommonUtils.iso3ToIso2(countryCodeVal).lowercase(Locale.ROOT)
                // the flag drawable is resolved by its resource name; when it is missing the icon is cleared
                var drawable:Drawable? = null
                try
                {   val resId = FlagResources::class.java.getField(flagName).getInt(null)
                    drawable = ResourcesCompat.getDrawable(context.resources, resId, null)
                }
                catch (e:Exception)
                {
                }
                leftIcon.setImageDrawable(drawable)
            }
        }
        if ((flags and 0x32L) != 0L)
        {  TextViewBindingAdapter.setText(titleText, titleVal)
        }
        if ((flags and 0x34L) != 0L)
        { TextViewBindingAdapter.setText(messageText, messageVal)
        }
    }

    companion object
    {
        // Maps the two views without binding tags to slots 7 and 8. Slot 8 is the TextInputLayout
        // passed to the superclass.
        val sViewsWithIds:SparseIntArray = SparseIntArray()

        init
        {
          sViewsWithIds.put(R.id.tv_note, 7)
          sViewsWithIds.put(R.id.edt_mobile_no_layout, 8)
        }
    }
}
