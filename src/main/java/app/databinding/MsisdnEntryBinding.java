/*
 * Binds a phone-number entry screen's title and subtitle to the status data of a
 * SchedulePayViewModel. setViewModel() and a change in the observed statusData LiveData each set a
 * dirty bit and request a rebind. executeBindings() then reads the current status value, picks one
 * of two title strings by its biller id, and writes the ISD code into the subtitle. The dirty bits
 * are shared between these entry points and the rebind pass, guarded by the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel;
import app.topup2.SchedulePayData;

public final class MsisdnEntryBinding extends SchedulePayBinding3 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Value 1 marks a statusData change, value 2 a new view model, and value 4 the full rebind
     * from invalidateAll(). The mask 7 covers all three.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_enter_msisdn_title, 3);
        sViewsWithIds.put(R.id.iv_enter_msisdn_country_flag, 4);
        sViewsWithIds.put(R.id.et_enter_msisdn_layout, 5);
        sViewsWithIds.put(R.id.et_enter_msisdn, 6);
        sViewsWithIds.put(R.id.divder_view, 7);
        sViewsWithIds.put(R.id.tv_msisdn_error, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.btn_progress, 10);
    }

    public MsisdnEntryBinding(Object bindingComponent, View root, FloatingActionButton btnNext, TextInputEditText etEnterMsisdn, TextInputLayout etEnterMsisdnLayout, TextView title, TextView description, TextView tvError) {
        super(bindingComponent, root, btnNext, etEnterMsisdn, etEnterMsisdnLayout, title, description, tvError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 4 is assigned rather than ORed, so a pending 1 or 2 is dropped, but the
            // next pass still takes the full path because 4 is inside the mask 7.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int field, int id) {
        switch (field) {
            case 0: {
                // Local field 0 is the statusData LiveData that executeBindings registers; any
                // other field id is ignored and reports no change.
                return onChangeViewModelStatusData((androidx.lifecycle.LiveData) object, id);
            }
        }
        return false;
    }

    private boolean onChangeViewModelStatusData(androidx.lifecycle.LiveData statusData, int id) {
        switch (id) {
            // Only property id 0 counts as a change to the LiveData. It sets bit 1 and returns
            // true, and that result lets the framework schedule a rebind.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 10 is the only one this binding accepts; a value of another type makes the
        // cast throw ClassCastException.
        if (10 == variableId) {
            SchedulePayViewModel newValue = (SchedulePayViewModel) value;
            setViewModel(newValue);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(SchedulePayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Notifies listeners of id 10, the same id that setVariable routes here, before the rebind
        // is requested.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while this pass
        // runs therefore sets fresh bits and leads to another pass instead of being lost.
        long localDirty = 0;
        synchronized (this) {
            localDirty = dirtyFlags;
            dirtyFlags = 0;
        }
        SchedulePayViewModel viewModel = this.mViewModel;
        java.lang.String stringTitle = null;
        androidx.lifecycle.LiveData statusData = null;
        java.lang.String isdnCode = null;
        java.lang.String billerIdSchedulePayData = null;
        if ((localDirty & 7L) != 0) {
            if (viewModel != null) {
                statusData = viewModel.getStatusData();
            }
            // Registers local field 0 on each pass, so the binding observes whichever LiveData the
            // current view model returns; with no view model it passes null.
            updateLiveDataRegistration(0, statusData);
            // With no view model, or with a LiveData that holds null, both the biller id and the
            // ISD code stay null.
            SchedulePayData statusSchedulePayData = statusData != null ? (SchedulePayData) statusData.getValue() : null;
            if (statusSchedulePayData != null) {
                billerIdSchedulePayData = statusSchedulePayData.getBillerId();
                isdnCode = statusSchedulePayData.getIsdCode();
            }
            boolean isShahryPayMobile = false;
            // A null biller id counts as no match. For example, a null status value gives false
            // here, so the title takes the second of the two string resources below.
            isShahryPayMobile = (billerIdSchedulePayData != null) ? billerIdSchedulePayData.equals("shahry") : isShahryPayMobile;
            if ((localDirty & 7L) != 0) {
                if (isShahryPayMobile) {
                    localDirty |= 16;
                } else {
                    localDirty |= 8;
                }
            }
            // On a pass where none of bits 1, 2 and 4 is set, stringTitle stays null and the
            // guarded block below leaves the text unchanged.
            stringTitle = titleView.getResources().getString(isShahryPayMobile ? R.string.txt_shahry_numbers_only : R.string.txt_hala_numbers_only);
        }
        if ((localDirty & 7L) != 0) {
            // Runs for any of the three bits, so a new view model, a statusData change or invalidateAll() each
            // refresh both title and subtitle.
            TextViewBindingAdapter.setText(titleView, stringTitle);
            TextViewBindingAdapter.setText(subtitleView, isdnCode);
        }
    }
}
