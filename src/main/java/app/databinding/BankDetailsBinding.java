/*
 * Binds one CommonReviewListHeadingSubHeading review item onto a layout of text views: heading,
 * subheading, amount, fee, currency and validity text. It also hides groups of views when validity
 * or fee is an empty string. setVariable stores the item under variable id 6 and marks bit 1, and
 * invalidateAll marks bit 2; both request a rebind. executeBindings then takes and clears the
 * flags under the object's lock and writes the views when either bit is present. No observable
 * fields are tracked, so edits inside the item reach the views only through another setVariable or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model3.CommonReviewListHeadingSubHeading;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BankDetailsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Bit 1 marks a new bankDetails and bit 2 a full invalidation. executeBindings acts only when
     * one of them is set, and clears the whole field under the object's lock.
     */
    public long dirtyFlags;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    /**
     * The item read by executeBindings. It may be null: then every text is set to null, and both
     * empty checks fail, so every view stays VISIBLE.
     */
    public CommonReviewListHeadingSubHeading bankDetails;
    public final TextView txtAccountNumber;
    public final TextView txtAccountNumberValue;
    public final TextView txtBankName;
    public final TextView txtBankNameValue;
    public final TextView txtBranch;
    public final TextView txtBranchValue;
    public final TextView txtCurrency;
    public final TextView txtCurrencyValue;
    public final TextView txtRouting;

    public BankDetailsBinding(View root) {
        // Thirteen slots, one per view. No id-to-index table is passed, so every view is located
        // by its tag.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 13, null, null));
    }

    private BankDetailsBinding(View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to handle.
        super(root, 0, null);
        this.txtAccountNumber = (TextView) bindings[6];
        this.txtAccountNumberValue = (TextView) bindings[5];
        this.txtBankName = (TextView) bindings[11];
        this.txtBankNameValue = (TextView) bindings[8];
        this.txtBranch = (TextView) bindings[10];
        this.txtBranchValue = (TextView) bindings[2];
        this.txtCurrency = (TextView) bindings[7];
        this.txtCurrencyValue = (TextView) bindings[9];
        this.txtRouting = (TextView) bindings[1];
        // Overwritten by invalidateAll() at the end of this constructor, which leaves only bit 2 set.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[12];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtAccountNumber.setTag(null);
        this.txtAccountNumberValue.setTag(null);
        this.txtBankName.setTag(null);
        this.txtBankNameValue.setTag(null);
        this.txtBranch.setTag(null);
        this.txtBranchValue.setTag(null);
        this.txtCurrency.setTag(null);
        this.txtCurrencyValue.setTag(null);
        this.txtRouting.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass can write all of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean success = true;
        if (6 == variableId) {
            bankDetails = (CommonReviewListHeadingSubHeading) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int fieldId, int state) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock. A setVariable that races with this pass
     * then re-marks the binding for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        CommonReviewListHeadingSubHeading bankDetails;
        String amount;
        String fee;
        String heading;
        boolean tempBoolean4;
        boolean tempBoolean3;
        String currency;
        String subHeading;
        String txtAccountNumberValueAndroidString;
        int txtAccountNumberValueAndroidVISIBLEGONE;
        int txtAccountNumberAndroidVISIBLEGONE;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        bankDetails = this.bankDetails;
        // Mask 3 covers bit 1 (new item) and bit 2 (invalidateAll); either one forces a full read
        // of the item.
        if ((dirtyFlags & 3) != 0) {
            if (bankDetails != null) {
                amount = bankDetails.amount;
                fee = bankDetails.fee;
                currency = bankDetails.currency;
                heading = bankDetails.heading;
                subHeading = bankDetails.subHeading;
                txtAccountNumberValueAndroidString = bankDetails.validity;
            } else {
                txtAccountNumberValueAndroidString = amount = fee = currency = heading = subHeading = null;
            }
            // Only an empty validity hides its view; null counts as present. Example: validity ""
            // makes tempBoolean3 true, and mboundView2 becomes GONE, while a null validity leaves
            // it VISIBLE.
            if (txtAccountNumberValueAndroidString != null) {
                tempBoolean3 = txtAccountNumberValueAndroidString.equals("");
            } else {
                tempBoolean3 = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (tempBoolean3) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // Same rule for fee: fee "" hides the fee-related views written below, while fee null
            // or "12.00" keeps them VISIBLE.
            if (fee != null) {
                tempBoolean4 = fee.equals("");
            } else {
                tempBoolean4 = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (tempBoolean4) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            txtAccountNumberAndroidVISIBLEGONE = (tempBoolean3) ? View.GONE : View.VISIBLE;
            txtAccountNumberValueAndroidVISIBLEGONE = (tempBoolean4) ? View.GONE : View.VISIBLE;
        } else {
            // Placeholder values. The view writes below use the same mask, so they never run with
            // these.
            txtAccountNumberAndroidVISIBLEGONE = 0;
            txtAccountNumberValueAndroidVISIBLEGONE = 0;
            txtAccountNumberValueAndroidString = null;
            amount = null;
            fee = null;
            currency = null;
            heading = null;
            subHeading = null;
        }
        // mboundView2 shows the validity text and follows its own check. mboundView4 and the
        // txtAccountNumber, txtBankName, txtBranch, txtCurrency and txtCurrencyValue views all
        // share the fee check's visibility.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, txtAccountNumberValueAndroidString);
            this.mboundView2.setVisibility(txtAccountNumberAndroidVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView3, amount);
            this.mboundView4.setVisibility(txtAccountNumberValueAndroidVISIBLEGONE);
            this.txtAccountNumber.setVisibility(txtAccountNumberValueAndroidVISIBLEGONE);
            TextViewBindingAdapter.setText(this.txtAccountNumberValue, fee);
            this.txtBankName.setVisibility(txtAccountNumberValueAndroidVISIBLEGONE);
            TextViewBindingAdapter.setText(this.txtBankNameValue, currency);
            this.txtBranch.setVisibility(txtAccountNumberValueAndroidVISIBLEGONE);
            TextViewBindingAdapter.setText(this.txtBranchValue, subHeading);
            this.txtCurrency.setVisibility(txtAccountNumberValueAndroidVISIBLEGONE);
            this.txtCurrencyValue.setVisibility(txtAccountNumberValueAndroidVISIBLEGONE);
            TextViewBindingAdapter.setText(this.txtRouting, heading);
        }
    }
}
