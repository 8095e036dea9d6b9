/*
 * Binds a voucher details view to one VoucherItem. The constructor maps twelve slots through
 * mapBindings, stores eleven TextViews, clears their tags and schedules a first pass. setVariable
 * with id 6 stores the item and marks it dirty, and executeBindings copies eleven getter values
 * into the TextViews. No field of the item is registered, so later edits to it show only after
 * setVariable or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.VoucherItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProductDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView spareSecondaryView;
    @NonNull
    public final TextView idView;
    @NonNull
    public final TextView spareTertiaryView;
    @NonNull
    public final TextView productDescView;
    @NonNull
    public final TextView productIdView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView valueTextView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final TextView valueView;
    /**
     * Bit 0x1 is a new item and 0x2 invalidateAll; executeBindings acts on either through the 0x3
     * mask.
     */
    public long mDirtyFlags;

    public VoucherItem mViewModel;


    public ProductDetailsBinding(View view) {

        super(view, 0, null);

        // With no id map, mapBindings fills the slots from the views' binding tags, which is why
        // those tags are cleared once the fields are set; slot 0 is read as the root
        // ConstraintLayout and kept in no field.
        Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, null);

        this.typeView = (android.widget.TextView) bindings[11];
        this.spareSecondaryView = (android.widget.TextView) bindings[4];
        this.idView = (android.widget.TextView) bindings[3];
        this.spareTertiaryView = (android.widget.TextView) bindings[5];
        this.descView = (android.widget.TextView) bindings[9];
        this.productIdView = (android.widget.TextView) bindings[6];
        this.valueView = (android.widget.TextView) bindings[8];
        this.amountView = (android.widget.TextView) bindings[10];
        this.productDescView = (android.widget.TextView) bindings[7];
        this.valueTextView = (android.widget.TextView) bindings[2];
        this.titleView = (android.widget.TextView) bindings[1];
        // Every bit set here is replaced by invalidateAll's 0x2 at the end of the constructor.
        mDirtyFlags = -1L;

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.typeView.setTag(null);
        this.spareSecondaryView.setTag(null);
        this.idView.setTag(null);
        this.spareTertiaryView.setTag(null);
        this.descView.setTag(null);
        this.productIdView.setTag(null);
        this.valueView.setTag(null);
        this.amountView.setTag(null);
        this.productDescView.setTag(null);
        this.valueTextView.setTag(null);
        this.titleView.setTag(null);

        // Marks the root with this binding before the first rebind is requested.
        setRootTag(view);
        invalidateAll();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is taken; the value is cast to VoucherItem, so a different type throws
        // ClassCastException, and null clears the item.
        if (6 == variableId) {
            mViewModel = (VoucherItem) variable;
            synchronized (this) {
                // The OR keeps a pending 0x2 from invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setVariable during the pass leaves
            // 0x1 for the next one.
            mDirtyFlags = 0;
        }

        // The item is read once into a local, so one pass binds all views from the same item even
        // if setVariable runs meanwhile.
        VoucherItem viewModel = mViewModel;
        java.lang.String viewModelSpareTertiary = null;
        java.lang.String viewModelProductType = null;
        java.lang.String viewModelSparePrimary = null;
        java.lang.String viewModelSpareQuaternary = null;
        java.lang.String viewModelWholesalePrice = null;
        java.lang.String viewModelProductDesc = null;
        java.lang.String viewModelSpareSecondary = null;
        java.lang.String viewModelAmount = null;
        java.lang.String viewModelSubHeading = null;
        java.lang.String viewModelProductValue = null;
        java.lang.String viewModelProductId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter value stays null, so the setText calls below clear
                // all eleven TextViews.
                if (viewModel != null) {
                    // read viewModel.getSpareTertiary()
                    viewModelSpareTertiary = viewModel.getSpareTertiary();
                    // read viewModel.getProductType()
                    viewModelProductType = viewModel.getProductType();
                    // read viewModel.getSparePrimary()
                    viewModelSparePrimary = viewModel.getSparePrimary();
                    // read viewModel.getSpareQuaternary()
                    viewModelSpareQuaternary = viewModel.getSpareQuaternary();
                    // read viewModel.getWholesalePrice()
                    viewModelWholesalePrice = viewModel.getWholesalePrice();
                    // read viewModel.getProductDesc()
                    viewModelProductDesc = viewModel.getProductDesc();
                    // read viewModel.getSpareSecondary()
                    viewModelSpareSecondary = viewModel.getSpareSecondary();
                    // read viewModel.getAmount()
                    viewModelAmount = viewModel.getAmount();
                    // read viewModel.getSubHeading()
                    viewModelSubHeading = viewModel.getSubHeading();
                    // read viewModel.getProductValue()
                    viewModelProductValue = viewModel.getProductValue();
                    // read viewModel.getProductId()
                    viewModelProductId = viewModel.getProductId();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Pairings to note: titleView shows getSpareQuaternary, descView getWholesalePrice,
            // valueTextView getSubHeading and idView getSparePrimary.
            TextViewBindingAdapter.setText(typeView, viewModelProductType);
            TextViewBindingAdapter.setText(idView, viewModelSparePrimary);
            TextViewBindingAdapter.setText(spareTertiaryView, viewModelSpareTertiary);
            TextViewBindingAdapter.setText(productIdView, viewModelProductId);
            TextViewBindingAdapter.setText(productDescView, viewModelProductDesc);
            TextViewBindingAdapter.setText(amountView, viewModelAmount);
            TextViewBindingAdapter.setText(titleView, viewModelSpareQuaternary);
            TextViewBindingAdapter.setText(spareSecondaryView, viewModelSpareSecondary);
            TextViewBindingAdapter.setText(valueView, viewModelProductValue);
            TextViewBindingAdapter.setText(descView, viewModelWholesalePrice);
            TextViewBindingAdapter.setText(valueTextView, viewModelSubHeading);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1, which loses nothing because 0x2
            // passes the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No item field is registered for observation, so this never reports a change.
        return false;
    }

}
