/*
 * Binds the phone-number entry screen. It finds its views by slot in the inflated layout, keeps a
 * view model, and on each pass copies the recipient number from the static TransactionHolder into
 * the input field. setViewModel and invalidateAll record bits in dirtyFlags under the instance
 * lock and request a rebind. executeBindings takes and clears those bits, writes the text for
 * either bit, and attaches the text watcher only on the 0x2 pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.buyoffer.TransactionHolder;
import app.buyoffer.UpBuyOfferModel;

public final class EnterMsisdnBinding2 extends UrbanPointBinding9  {

    /**
     * Maps layout view ids to slots in the array that mapBindings returns. Slot 0 (the root
     * layout) and slot 1 (the input field) are not in this map.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tv_enter_msisdn_title, 2);
        idToIndex.put(R.id.tv_enter_msisdn_desc, 3);
        idToIndex.put(R.id.iv_enter_msisdn_country_flag, 4);
        idToIndex.put(R.id.tv_enter_msisdn_isd_code, 5);
        idToIndex.put(R.id.et_enter_msisdn_layout, 6);
        idToIndex.put(R.id.divder_view, 7);
        idToIndex.put(R.id.tv_msisdn_error, 8);
        idToIndex.put(R.id.btn_next, 9);
        idToIndex.put(R.id.btn_progress, 10);
    }

    public final DispatchingListener listener;
    
    public long dirtyFlags;

    public EnterMsisdnBinding2(View rootView){
        // The array needs 11 slots because the highest slot used is 10.
        this(rootView, ViewDataBinding.mapBindings(rootView, 11, null, idToIndex));
    }
    
    private EnterMsisdnBinding2(View rootView, Object[] bindings) {
        // Slots 9, 1, 6 and 8 (next button, input field, input layout and error text) go to
        // UrbanPointBinding9, which holds them as fields such as inputField.
        super(null, rootView, (FloatingActionButton) bindings[9], (TextInputEditText) bindings[1], (TextInputLayout) bindings[6],
                (TextView) bindings[8]);
        // These views are cast from their slots but only held in locals, so the binding keeps no
        // reference to them.
        final ProgressBar progressBar = (ProgressBar) bindings[10];
        final View divder = (View) bindings[7];
        final ImageView imageCountryFlag = (ImageView) bindings[4];
        final TextView textDesc = (TextView) bindings[3];
        final TextView textIsd = (TextView) bindings[5];
        final TextView textTitle = (TextView) bindings[2];
        // The tags are cleared on the input field and the root layout before setRootTag ties the
        // root to this binding.
        this.inputField.setTag(null);
        final ConstraintLayout layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        setRootTag(rootView);
        // Created before invalidateAll() so that the first pass with bit 0x2 has a listener to attach.
        this.listener = new DispatchingListener(23, this);
        dirtyFlags = -1;
        // Replaces the -1 with 0x2 and schedules the first pass, which sets the input text and
        // attaches the watcher.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(Object observable, int index, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled, and its value must be an UrbanPointViewModel or the cast throws.
        // Any other id returns false and stores nothing.
        if (10 == variableId) {
            setViewModel((UrbanPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UrbanPointViewModel viewmodel) {
        this.viewModel = viewmodel;
        synchronized (this) {
            // Bit 0x1 marks a view model change, while invalidateAll() uses 0x2 for the initial pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change made while the views are
            // being written then sets a fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UrbanPointViewModel viewModel = this.viewModel;
        String viewModelBeneficiaryMsisdn = null;
        UpBuyOfferModel transactionHolderCurrent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The number comes from the static TransactionHolder.upBuyOfferModel, and the view
                // model only gates the read. With a null view model the input text is set to null
                // even when the holder has a model.
                if (viewModel != null) {
                    transactionHolderCurrent = TransactionHolder.upBuyOfferModel;
                }
                if (transactionHolderCurrent != null) {
                    // read TransactionHolder.current.recipientNumber
                    viewModelBeneficiaryMsisdn = transactionHolderCurrent.getRecipientNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelBeneficiaryMsisdn);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on the 0x2 pass, so setViewModel, which sets only 0x1, never attaches the
            // listener a second time.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, this.listener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. The text is still rewritten
            // because 0x2 falls inside the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
