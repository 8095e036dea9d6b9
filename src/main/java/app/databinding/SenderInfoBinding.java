/*
 * Binds the sender's extra-info form: two picker fields, their layouts and a continue button, all
 * driven by four LiveData values of SendMoneyInternationalViewModel3. Each LiveData has a local
 * field id (0 additional info, 1 selected purpose, 2 combined form state, 3 selected source of
 * funds), and a change to it sets dirty bit 1, 2, 4 or 8. setViewModel sets bit 16 and
 * invalidateAll sets bit 32. executeBindings takes and clears the bits under the lock, re-reads
 * only the data behind the set bits, then writes the matching views. onItemClick forwards click
 * ids 1 to 3 to the view model.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;


import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue;
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse;
import qa.ooredoo.omm.data.model.responsemodel.SenderAdditionalInfo;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public final class SenderInfoBinding extends TransferFormBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Built with ids 1, 2 and 3, the same numbers onItemClick switches on. executeBindings
     * attaches 1 to inputField, 2 to amountField and 3 to clearButton.
     */
    public final com.google.android.material.datepicker.ClickCallback mCallback1;
    public final com.google.android.material.datepicker.ClickCallback mCallback2;
    public final com.google.android.material.datepicker.ClickCallback mCallback3;
    public long mDirtyFlags;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_your_info_header, 6);
        sViewsWithIds.put(R.id.divider_header, 7);
        sViewsWithIds.put(R.id.divider_seven, 8);
        sViewsWithIds.put(R.id.divider_eight, 9);
        sViewsWithIds.put(R.id.btn_progress, 10);
    }

    public SenderInfoBinding(View view)
    {
        // 11 slots: root 0, the bound views 1 to 5, and the five ids above at 6 to 10. Only slots
        // 0 to 5 are used afterwards.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 11, null, sViewsWithIds));
    }

    private SenderInfoBinding(View view, Object bindings[])
    {
        super(null, view, (ImageButton) bindings[5], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (TextInputLayout) bindings[1], (TextInputLayout) bindings[3]);
        // The invalidateAll() call at the end replaces this with 32, so the first pass runs with only the
        // full-rebind bit set.
        mDirtyFlags = -1L;
        clearButton.setTag(null);
        inputField.setTag(null);
        amountField.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        inputLayout.setTag(null);
        amountLayout.setTag(null);
        setRootTag(view);
        // The callbacks are final and made before invalidateAll, so they exist when the first pass
        // attaches them.
        mCallback2 = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
        mCallback3 = new com.google.android.material.datepicker.ClickCallback(this, 3, 1);
        mCallback1 = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int i)
    {
        // Read once into a local. With no view model set, any click falls through to break and
        // does nothing.
        SendMoneyInternationalViewModel3 sendmoneyinternationalviewmodel3 = viewModel;
        switch (i)
        {
        default:
            break;

        // Id 3, the callback on clearButton, sets true on the continue-click LiveData. Ids 2 and 1
        // open the source-of-funds and purpose pickers instead.
        case 3:
            if (sendmoneyinternationalviewmodel3 != null)
            {
                sendmoneyinternationalviewmodel3.getAdditionalContinueClick().setValue(Boolean.valueOf(true));
                return;
            }
            break;

        case 2:
            if (sendmoneyinternationalviewmodel3 != null)
            {
                sendmoneyinternationalviewmodel3.openSourceOfFundsPicker();
                return;
            }
            break;

        case 1:
            if (sendmoneyinternationalviewmodel3 != null)
            {
                sendmoneyinternationalviewmodel3.openRemitPurposePicker();
                return;
            }
            break;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Only bit 32 is set, yet every block in executeBindings tests a mask containing 32. A
            // full pass therefore refreshes all views and reattaches the field click listeners.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object obj, int i, int j)
    {
        // Field ids map to bits: 0 to 1, 1 to 2, 2 to 4 and 3 to 8. Any other field id, or a
        // change id other than 0, returns false and sets nothing.
        switch (i) {
        default:
            return false;

        case 2:
            return onChangeSenderInfoData(j);

        case 1:
            return onChangeSourceData(j);

        case 0:
            return onChangePurposeData(j);

        case 3:
            break;
        }
        androidx.lifecycle.LiveData selectedData = (androidx.lifecycle.LiveData) obj;
        if (j == 0) {
            synchronized (this) {
                mDirtyFlags = 8L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        // Only id 10 is taken; any other id is reported as not handled.
        if (10 == i)
        {
            setViewModel((SendMoneyInternationalViewModel3) obj);
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void setViewModel(SendMoneyInternationalViewModel3 sendmoneyinternationalviewmodel3)
    {
        viewModel = sendmoneyinternationalviewmodel3;
        synchronized (this) {
            // Bit 16 is in all four data masks (49, 50, 52, 56), so a new model re-registers every
            // LiveData and refreshes every bound view. The click listeners are not reattached,
            // because they need bit 32.
            mDirtyFlags = 0x10L | mDirtyFlags;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Tied to field id 2, the combined form state. Its bit 4 makes executeBindings recompute the
     * button drawable and whether the button is clickable.
     */
    public final boolean onChangeSenderInfoData(int i)
    {
        boolean flag = true;
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 4L | mDirtyFlags;
            }
        } else {
            return false;
        }
        return flag;
    }

    /**
     * Tied to field id 0, the additional-info LiveData. Its bit 1 reruns the colour and end-icon
     * work for both fields.
     */
    public final boolean onChangePurposeData(int v)
    {
        boolean returnvalue = true;
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags = 1L | mDirtyFlags;
            }
        } else {
            returnvalue = false;
        }
        return returnvalue;
    }

    /**
     * Tied to field id 1, the selected purpose. Its bit 2 refreshes inputField's text.
     */
    public final boolean onChangeSourceData(int v)
    {
        boolean returnvalue = true;
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags = 2L | mDirtyFlags;
            }
        } else {
            returnvalue = false;
        }

        return returnvalue;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        SendMoneyInternationalViewModel3 sendmoneyinternationalviewmodel3;
        String purposeOfTxn = null;
        String sourceOfFunds = null;
        String sourceOfFundsValue = null;
        String purposeValue = null;
        int purposeColor = 0;
        int sourceOfFundsColor = 0;
        boolean formValid = false;
        Drawable arrowDrawable = null;
        synchronized(this)
        {
            // Bits are copied and cleared together under the lock, so a change arriving during
            // this pass marks a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With a null model every LiveData below stays null. That drops the earlier observers,
        // sets both texts to null and picks the disabled arrow with clicks turned off.
        sendmoneyinternationalviewmodel3 = viewModel;
        // Each dirty bit marks a changed observable; only the views bound to it are refreshed.
        if((63L & dirtyFlags) != 0L)
        {
            // 49 = 32 | 16 | 1: a full rebind, a new model or a change in the additional-info
            // data.
            if((49L & dirtyFlags) != 0L)
            {
                androidx.lifecycle.LiveData additionalInfoData = null;
                if (sendmoneyinternationalviewmodel3 != null) {
                    additionalInfoData = sendmoneyinternationalviewmodel3.getAdditionalInfo();
                }
                // Registers an observer on field 0 and replaces any earlier one, so the next value
                // change comes back through onFieldChange with field id 0. Passing null only
                // unregisters.
                updateLiveDataRegistration(0, additionalInfoData);
                GetMGAdditionalInfoResponse getmgadditionalinforesponse = null;
                if (additionalInfoData != null) {
                    getmgadditionalinforesponse = (GetMGAdditionalInfoResponse) additionalInfoData.getValue();
                }
                SenderAdditionalInfo senderadditionalinfo = null;
                if(getmgadditionalinforesponse != null)
                {
                    purposeOfTxn = getmgadditionalinforesponse.getPurposeOfTxn();
                    senderadditionalinfo = getmgadditionalinforesponse.getSenderAdditionalInfoBean();
                }
                // purposeOfTxn decides only the colour and end icon of inputField; the field's
                // text comes from the selected purpose below. For example, a filled purposeOfTxn
                // gives grey_blue and an empty one gives dark.
                boolean purposeFilled = CommonUtils.isNotEmpty(purposeOfTxn);
                if((49L & dirtyFlags) != 0L)
                {
                    if(purposeFilled)
                        dirtyFlags |= 128L;
                    else
                        dirtyFlags |= 64L;
                }
                // Source of funds is read from the nested sender info here, not from the selected
                // source of funds that fills amountField's text.
                if(senderadditionalinfo != null)
                    sourceOfFunds = senderadditionalinfo.getSourceOfFunds();
                if(purposeFilled)
                    purposeColor = androidx.databinding.ViewDataBinding.getColorFromResource(inputField, R.color.grey_blue);
                else
                    purposeColor = androidx.databinding.ViewDataBinding.getColorFromResource(inputField, R.color.dark);
                boolean sourceOfFundsFilled = CommonUtils.isNotEmpty(sourceOfFunds);
                if((49L & dirtyFlags) != 0L)
                {
                    if(sourceOfFundsFilled)
                        dirtyFlags |= 512L;
                    else
                        dirtyFlags |= 256L;
                }
                if(sourceOfFundsFilled)
                    sourceOfFundsColor = androidx.databinding.ViewDataBinding.getColorFromResource(amountField, R.color.grey_blue);
                else
                    sourceOfFundsColor = androidx.databinding.ViewDataBinding.getColorFromResource(amountField, R.color.dark);
            }
            // 50 = 32 | 16 | 2: the selected purpose, whose value becomes inputField's text.
            if((50L & dirtyFlags) != 0L)
            {
                androidx.lifecycle.LiveData purposeData = null;
                if (sendmoneyinternationalviewmodel3 != null) {
                    purposeData = sendmoneyinternationalviewmodel3.getRemitPurposeSelected();
                }
                updateLiveDataRegistration(1, purposeData);
                CommonKeyValue commonKeyValue = null;
                if (purposeData != null) {
                    commonKeyValue = (CommonKeyValue) purposeData.getValue();
                }
                if(commonKeyValue != null)
                    purposeValue = commonKeyValue.getValue();
            }
            // 52 = 32 | 16 | 4: the combined form state. For example, a stored true gives the
            // enabled arrow and a clickable button, while false or no value gives the disabled
            // arrow.
            if((52L & dirtyFlags) != 0L)
            {
                androidx.lifecycle.MediatorLiveData formStateData = null;
                if (sendmoneyinternationalviewmodel3 != null) {
                    formStateData = sendmoneyinternationalviewmodel3.getCombinedFormState();
                }
                updateLiveDataRegistration(2, formStateData);
                Boolean formStateValue = null;
                if (formStateData != null) {
                    formStateValue = (Boolean) formStateData.getValue();
                }
                // safeUnbox turns a missing value into false, so the button stays off until the
                // form state holds true.
                formValid = androidx.databinding.ViewDataBinding.safeUnbox(formStateValue);
                if((52L & dirtyFlags) != 0L)
                {
                    if(formValid)
                        dirtyFlags |= 2048L;
                    else
                        dirtyFlags |= 1024L;
                }
                int arrowRes;
                if(formValid)
                    arrowRes = R.drawable.ic_right_arrow_enabled;
                else
                    arrowRes = R.drawable.ic_right_arrow_disabled;
                arrowDrawable = UiBindingHelper.getDrawableCompat(clearButton.getContext(), arrowRes);
            }
            // 56 = 32 | 16 | 8: the selected source of funds, whose value becomes amountField's
            // text.
            if((56L & dirtyFlags) != 0L)
            {
                androidx.lifecycle.LiveData sourceOfFundsData = null;
                if (sendmoneyinternationalviewmodel3 != null) {
                    sourceOfFundsData = sendmoneyinternationalviewmodel3.getSourceOfFundsSelected();
                }
                updateLiveDataRegistration(3, sourceOfFundsData);
                CommonKeyValue commonKeyValue1 = null;
                if (sourceOfFundsData != null) {
                    commonKeyValue1 = (CommonKeyValue) sourceOfFundsData.getValue();
                }
                if(commonKeyValue1 != null)
                    sourceOfFundsValue = commonKeyValue1.getValue();
            }
        }
        if((52L & dirtyFlags) != 0L)
        {
            clearButton.setImageDrawable(arrowDrawable);
            // The callback is attached on each pass, and formValid sets whether the button is
            // clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(clearButton, mCallback3, formValid);
        }
        // Only invalidateAll() sets bit 32, so the click callbacks are attached again on full rebinds, never
        // on data changes.
        if((32L & dirtyFlags) != 0L)
        {
            UiBindingHelper.setDebouncedClickListener(inputField, mCallback1);
            UiBindingHelper.setDebouncedClickListener(amountField, mCallback2);
        }
        // purposeValue is null unless the selected purpose holds a value, so the field is cleared
        // when nothing is picked.
        if((50L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(inputField, purposeValue);
        if((49L & dirtyFlags) != 0L)
        {
            inputField.setTextColor(purposeColor);
            amountField.setTextColor(sourceOfFundsColor);
            // The raw purposeOfTxn and sourceOfFunds, not the picked values, go to the end-icon
            // helper along with the string dropDownList.
            UiBindingHelper.setEndIconForValue(inputLayout, purposeOfTxn, "dropDownList");
            UiBindingHelper.setEndIconForValue(amountLayout, sourceOfFunds, "dropDownList");
        }
        // sourceOfFundsValue stays null when nothing is picked, which clears amountField.
        if((dirtyFlags & 56L) != 0L)
            TextViewBindingAdapter.setText(amountField, sourceOfFundsValue);
    }
}
