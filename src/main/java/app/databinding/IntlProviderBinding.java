/*
 * Binds the provider-choice screen of international payments: two texts are formatted from string
 * resources with the service type of the selected category. The public constructor maps the root's
 * views into a five-slot array, hands the list and two text views to RecyclerTextBinding2, clears
 * their tags and calls invalidateAll. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2;
 * either one makes executeBindings walk from CountryListProvider.defaultPayments to the selected
 * category and its service type, then write both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.CountryListProvider;
import app.data.model.IntlPaymentsData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.TFServices;
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;

public final class IntlProviderBinding extends RecyclerTextBinding2 {

    /**
     * Maps the empty view and the provider list to slots 3 and 4 of the bindings array; the
     * constructor itself reads slots 0, 1, 2 and 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView1, 3);
        sViewsWithIds.put(R.id.rvIntlPaymentsProvider, 4);
    }

    public IntlProviderBinding(View root) {
        // The array size 5 is the highest slot index, 4, plus one.
        this(null, root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }
    private IntlProviderBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Called last, so the first bind runs on a fully built object.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstTextFName = null;
        IntlPaymentsData datacountryListProvider = null;
        TFServices selectedCategory = null;
        java.lang.String selectedCategoryServiceType = null;
        java.lang.String secondTextSTxtChooseYourProvide = null;
        InternationalPaymentsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // the selected category is read from the shared payments data once a view model is set
            if (viewModel != null) {
                // The value comes from the static CountryListProvider.defaultPayments, not from
                // the view model, so changing the selection there updates the texts only after a
                // later setViewModel or invalidateAll().
                datacountryListProvider = CountryListProvider.defaultPayments;
            }


            // Each null step leaves the service type null, and both texts are still formatted,
            // with a null argument.
            if (datacountryListProvider != null) {
                selectedCategory = datacountryListProvider.getSelectedCategory();
            }


            if (selectedCategory != null) {
                selectedCategoryServiceType = selectedCategory.getServiceType();
            }


            // Formatting runs even when every lookup was null, so both texts are rewritten on
            // every dirty pass.
            firstTextFName = String.format(this.firstText.getResources().getString(R.string.txt_choose_the_provider), selectedCategoryServiceType);


            secondTextSTxtChooseYourProvide = String.format(this.secondText.getResources().getString(R.string.txt_choose_your_provider), selectedCategoryServiceType);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, firstTextFName);
            TextViewBindingAdapter.setText(this.secondText, secondTextSTxtChooseYourProvide);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the view model's variable id; any other id returns false.
        if (10 == variableId) {
            setViewModel((InternationalPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(InternationalPaymentsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll, and the lock pairs with the clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * With every bit set at construction, hasPendingBindings is true from the start; the
     * constructor's invalidateAll then narrows the word to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
