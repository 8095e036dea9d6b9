/*
 * Binds a bottom-sheet layout's title text from a BottomSheetData variable. setVariable with id 3
 * stores the data and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings runs when
 * either bit is set and writes the data's title into titleText. Nothing is observed, so a later
 * title change inside the same object is shown only after another setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ekyc.model.BottomSheetData;

public final class PaymentDetailsBinding extends ConstraintRecyclerBinding  {

    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(qa.ooredoo.omm.R.id.view_bar, 2);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.view_divider, 3);
        viewIdToIndex.put(qa.ooredoo.omm.R.id.rv_payment_dt, 4);
    }

    /**
     * Starts at 0 because the constructor does not call invalidateAll, so no bind happens until a
     * variable is set or invalidateAll runs.
     */
    public long dirtyFlags;

    public PaymentDetailsBinding(View root,  android.widget.TextView titleText,
                            androidx.constraintlayout.widget.ConstraintLayout clBase,
                            androidx.recyclerview.widget.RecyclerView bottomSheetRecyclerView,
                            Object doNotUse3) {
        super(root, titleText, clBase, bottomSheetRecyclerView, doNotUse3
            );
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock before the data is read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        BottomSheetData viewModel = this.viewModel;

        // With a null data object, title stays null and null is handed to setText.
        if((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object,
        int fieldId, int bodyInt ) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (3 == variableId) {
                // The cast accepts null, while a value of another type throws ClassCastException.
                this.viewModel = (BottomSheetData) variable;
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(3);

                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }


}
