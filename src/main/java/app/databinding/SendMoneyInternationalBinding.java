/*
 * Binds a layout with a toolbar and four text views to a SendMoneyInternationalViewModel3.
 * setViewModel, invalidateAll and changes to the two observed LiveData slots each set a bit in
 * dirtyFlags. executeBindings takes those bits and, by mask, reads the page title again into
 * subtitleText and the beneficiary message into valueText, registering each LiveData in its own
 * slot. A full bind also sets styled text on labelText and a debounced click on titleText, and
 * that click's onItemClick sets the view model's nationality state to true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

/**
 * Bits in dirtyFlags: 0x1 is remittance purpose data, 0x2 is occupation data, 0x4 is a new view
 * model and 0x8 is the full bind requested by invalidateAll().
 */
public final class SendMoneyInternationalBinding extends SendMoneyInternationalBinding4 implements ItemClickCallback {
    /**
     * Covers indices 5 to 12 of the 13-entry array; indices 0 to 4 are not listed here.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    /**
     * Id 1 is handed back to onItemClick, which does not check it.
     */
    public final ClickCallback callback;
    public SendMoneyInternationalBinding(@NonNull View view) {
        // the layout's views are mapped once and handed to the other constructor
        this(view, mapBindings(view, 13, null, viewIds));
    }
    /**
     * Each entry is cast to the type SendMoneyInternationalBinding4 expects at that position, and
     * a different view type at a used index throws ClassCastException.
     */
    private SendMoneyInternationalBinding(View view, Object[] views) {
        super(null, view,
                ((ConstraintLayout) views[10]),
                ((Toolbar) views[7]),
                ((TextView) views[4]),
                ((TextView) views[2]),
                ((TextView) views[3]),
                ((TextView) views[1]));
        // Every bit stays set until invalidateAll() narrows it to 0x8.
        dirtyFlags = -1;
        ((CoordinatorLayout) views[0]).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        labelText.setTag(null);
        valueText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the full bind it schedules has a callback to attach.
        callback = new ClickCallback(this, 1, 1);
        invalidateAll();
    }
    @Override
    public final void onItemClick(View v, int _internal_callback_id) {
        // A null view model makes the click do nothing. Otherwise getNationalityState must return
        // a MutableLiveData, or the cast throws, and a null result fails on setValue, which must
        // run on the main thread where click callbacks arrive.
        SendMoneyInternationalViewModel3 localVariable = viewModel;
        boolean bool = localVariable != null;
        if (bool) {
            Object value = localVariable.getNationalityState();
            androidx.lifecycle.MutableLiveData c = (androidx.lifecycle.MutableLiveData) value;
            c.setValue(Boolean.TRUE);
        }
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 5);
        viewIds.put(R.id.collapsingToolbar, 6);
        viewIds.put(R.id.toolbar, 7);
        viewIds.put(R.id.collapsing_layout, 8);
        viewIds.put(R.id.container, 9);
        viewIds.put(R.id.cl_success, 10);
        viewIds.put(R.id.iv_status, 11);
        viewIds.put(R.id.tv_heading, 12);
    }
    /**
     * Only field id 0 of the slot-0 LiveData marks bit 0x1; other ids return false and cause no
     * rebind.
     */
    public final boolean onChangeViewModelLiveData(int n) {
        boolean bool = n == 0;
        if (bool) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object object, int n, int v) {
        // n is the registration slot. Slot 0 (page title) is handed to onChangeViewModelLiveData,
        // slot 1 (beneficiary message) marks 0x2 for field id 0, and any other slot returns false.
        boolean bool = n != 0;
        if (!bool) {
            LiveData liveData = (LiveData) object;
            return this.onChangeViewModelLiveData(v);
        }
        if (n != 1) return false;
        LiveData localVariable = (LiveData) object;
        bool = v == 0;
        if (!bool)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Id 10 is the view-model variable; the cast throws for any other type, and other ids
        // return false.
        if (n == 10) {
            setViewModel((SendMoneyInternationalViewModel3) object);
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(@Nullable SendMoneyInternationalViewModel3 object) {
        viewModel = object;
        synchronized (this) {
            // 0x4 is in both read masks, so a new view model reads both LiveData values again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);

        requestRebind();
    }
    @Override
    public final void executeBindings() {

        long l;
        String value0 = null;
        String value1 = null;
        synchronized (this) {
            // Reading and zeroing in one locked step keeps bits set during the pass for the next
            // one.
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SendMoneyInternationalViewModel3 localVariable = viewModel;
        boolean bool = (l & 0xfL) != 0;
        if (bool) {
            // 0xd is 0x1 | 0x4 | 0x8, so the page title is read on its own change, a new view
            // model or a full bind, but not on a slot-1 change. For example, a beneficiary-message
            // change leaves the flags at 0x2, and 0x2 & 0xd = 0 leaves subtitleText alone, while
            // 0x2 & 0xe = 2 updates valueText.
            if ((l & 0xdL) != 0) {
                LiveData localVariable2;
                boolean bool1 = localVariable != null;
                if (bool1) {
                    localVariable2 = localVariable.getPageTitle();
                } else {
                    localVariable2 = null;
                }
                // Slot 0 must match the slot that onFieldChange sends to
                // onChangeViewModelLiveData, and passing null drops any earlier page-title
                // LiveData.
                updateLiveDataRegistration(0, localVariable2);
                if (localVariable2 != null) {
                    value0 = (String) localVariable2.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to the beneficiary message.
            if ((l & 0xeL) != 0) {
                LiveData localVariable2;
                boolean bool1 = localVariable != null;
                if (bool1) {
                    localVariable2 = localVariable.getBeneficiarySubmittedMsgLive();
                } else {
                    localVariable2 = null;
                }
                // Slot 1 matches the onFieldChange branch that sets 0x2.
                updateLiveDataRegistration(1, localVariable2);
                if (localVariable2 != null) {
                    value1 = (String) localVariable2.getValue();
                }
            }
        }
        // The click listener and the styled label are set only on the full bind from invalidateAll().
        bool = (l & 0x8L) != 0;
        if (bool) {
            UiBindingHelper.setDebouncedClickListener(titleText, callback);
            TextViewBindingAdapter.setText(labelText, CommonUtils.toHtmlSpanned(this.labelText.getResources().getString(R.string.txt_incase_problem_will_call_you)));
        }
        // Uses the same mask as the read, so value0 is written only when it was just read;
        // otherwise it would still be null and the write would blank the view.
        if ((l & 0xdL) != 0)
            TextViewBindingAdapter.setText(subtitleText, value0);
        if ((l & 0xeL) != 0)
            TextViewBindingAdapter.setText(valueText, value1);
    }
}
