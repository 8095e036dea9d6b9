/*
 * Binds the recurring-payments screen to a RecurringPaymentsViewModel: four observed lists decide
 * the visibility of four containers, and four buttons send a payment-type string back to the view
 * model. Observer callbacks land in onFieldChange, which sets one dirty bit per list; setViewModel
 * and invalidateAll set their own bits and request a rebind. executeBindings snapshots and clears
 * the bits under the lock, then re-reads and re-registers only the lists whose masks are dirty. It
 * updates only the affected views, and it attaches click listeners only after a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;

import java.util.List;

import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel;

public final class RecurringPaymentsBinding extends RecurringPaymentsBindingBase implements ItemClickCallback {

    /**
     * Holds slots 9 to 31 only; the constructor reads slots 0 to 8 as the root ConstraintLayout
     * and the eight TextViews whose tags it then clears.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 32. Bit
     * layout: 1 shahry list, 2 intl payments list, 4 hala list, 8 intl top-up list, 16 view model,
     * 32 full invalidation.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with id 2; the ids 1 to 4 given to the four callbacks are the
     * flag values onItemClick handles.
     */
    public final ClickCallback halaClickListener;
    public final ClickCallback intlTopUpClickListener;
    public final ClickCallback intlPaymentsClickListener;
    public final ClickCallback shahryClickListener;

    static {
        VIEW_INDEX_MAP.put(R.id.recurring_view1, 9);
        VIEW_INDEX_MAP.put(R.id.iv_shahry_label, 10);
        VIEW_INDEX_MAP.put(R.id.tv_shahry_label, 11);
        VIEW_INDEX_MAP.put(R.id.recurring_view2, 12);
        VIEW_INDEX_MAP.put(R.id.rv_shahry, 13);
        VIEW_INDEX_MAP.put(R.id.barrier_shahry, 14);
        VIEW_INDEX_MAP.put(R.id.recurring_view3, 15);
        VIEW_INDEX_MAP.put(R.id.iv_hala_label, 16);
        VIEW_INDEX_MAP.put(R.id.tv_hala_label, 17);
        VIEW_INDEX_MAP.put(R.id.recurring_view4, 18);
        VIEW_INDEX_MAP.put(R.id.rv_hala, 19);
        VIEW_INDEX_MAP.put(R.id.barrier_hala, 20);
        VIEW_INDEX_MAP.put(R.id.recurring_view5, 21);
        VIEW_INDEX_MAP.put(R.id.iv_intl_topup_label, 22);
        VIEW_INDEX_MAP.put(R.id.tv_intl_topup_label, 23);
        VIEW_INDEX_MAP.put(R.id.recurring_view6, 24);
        VIEW_INDEX_MAP.put(R.id.rv_intl_top_up, 25);
        VIEW_INDEX_MAP.put(R.id.barrier_intl_top_up, 26);
        VIEW_INDEX_MAP.put(R.id.recurring_view7, 27);
        VIEW_INDEX_MAP.put(R.id.iv_intl_payment_label, 28);
        VIEW_INDEX_MAP.put(R.id.tv_intl_payment_label, 29);
        VIEW_INDEX_MAP.put(R.id.recurring_view8, 30);
        VIEW_INDEX_MAP.put(R.id.rv_intl_payment, 31);
    }

    public RecurringPaymentsBinding(View root) {
        // 32 is the slot count, indices 0 to 31, the highest being rv_intl_payment.
        this(root, ViewDataBinding.mapBindings(root, 32, null, VIEW_INDEX_MAP));
    }

    private RecurringPaymentsBinding(View root, Object[] bindings) {
        // Argument order follows the superclass signature: the four RecyclerViews come from slots
        // 19, 31, 25 and 13, and the eight TextViews from slots 1 to 8.
        super(null, root, (RecyclerView) bindings[19], (RecyclerView) bindings[31], (RecyclerView) bindings[25],
                (RecyclerView) bindings[13], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.halaContainer.setTag(null);
        this.intlTopUpContainer.setTag(null);
        this.intlPaymentsContainer.setTag(null);
        this.shahryContainer.setTag(null);
        this.halaButton.setTag(null);
        this.intlPaymentsButton.setTag(null);
        this.intlTopUpButton.setTag(null);
        this.shahryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.halaClickListener = new ClickCallback(this, 2, 1);
        this.intlTopUpClickListener = new ClickCallback(this, 3, 1);
        this.intlPaymentsClickListener = new ClickCallback(this, 4, 1);
        this.shahryClickListener = new ClickCallback(this, 1, 1);
        // Called after the callbacks are built, so the pass it schedules, carrying bit 32, has
        // listeners to attach.
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int flag) {
        if (flag != 1) {
            if (flag != 2) {
                if (flag != 3) {
                    if (flag == 4) {
                        RecurringPaymentsViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            viewModel.selectPaymentType("INTL_PAYMENTS");
                        }
                    }
                } else {
                    RecurringPaymentsViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.selectPaymentType("INTL_TOPUP");
                    }
                }
            } else {
                RecurringPaymentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectPaymentType("HALA_TOPUP");
                }
            }
        } else {
            RecurringPaymentsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.selectPaymentType("shahry");
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that every writer of mDirtyFlags uses.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 32 alone. Because 32 lies in every list mask and in
            // 0x20, the next pass re-reads all four lists and re-attaches the click listeners.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Slots 0 to 3 are the LiveData registrations made in executeBindings, and each maps to
        // one dirty bit: 1, 2, 4 and 8. Only fieldId 0 marks a bit; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeShahryList(fieldId);
            case 1:
                return onChangeIntlPaymentsList(fieldId);
            case 2:
                return onChangeHalaList(fieldId);
            case 3:
                // Slot 3 is the intl top-up list registered in executeBindings; it is handled
                // inline rather than through a helper and sets bit 8.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean returnTrue = false;
        // 10 is the only variable id this binding accepts; every other id returns false.
        if (10 == variableId) {
            setViewModel((RecurringPaymentsViewModel) variable);
            return true;
        }
        return returnTrue;
    }

    @Override
    public final void setViewModel(RecurringPaymentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 lies in all four list masks but not in 0x20, so a new view model refreshes
            // every container's visibility without re-attaching the click listeners.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(10);
        this.requestRebind();
    }

    /**
     * Reached from onFieldChange slot 0; bit 1 is contained only in the shahry mask 0x31.
     */
    public final boolean onChangeShahryList(int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from onFieldChange slot 1; bit 2 is contained only in the intl payments mask 0x32.
     */
    public final boolean onChangeIntlPaymentsList(int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from onFieldChange slot 2; bit 4 is contained only in the hala mask 0x34.
     */
    public final boolean onChangeHalaList(int flag) {
        if (flag == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a change that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecurringPaymentsViewModel viewModel = this.viewModel;
        int shahryVisibility;
        int intlPaymentsVisibility;
        int halaVisibility;
        int intlTopUpVisibility;
        // A view is hidden (GONE) while its list has items
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is bits 1, 16 and 32: the shahry list itself, a new view model, or a full
            // invalidation. The other three masks swap bit 1 for 2, 4 or 8.
            long shahryDirty = dirtyFlags & 0x31L;
            if (shahryDirty != 0L) {
                LiveData shahryList = null;
                if (viewModel != null) {
                    // The view model's shahryList holds a LiveData that is itself observed.
                    // Registering it in slot 0 replaces whatever slot 0 watched before, so after a
                    // view-model change the old list no longer feeds onFieldChange.
                    shahryList = (LiveData) viewModel.shahryList.getValue();
                }
                updateLiveDataRegistration(0, shahryList);
                List list = null;
                if (shahryList != null) {
                    list = (List) shahryList.getValue();
                }
                // A null view model, null LiveData or null list all count as size 0. With 3 items,
                // hasItems is true and the result is GONE; with 0 items, it is VISIBLE.
                boolean hasItems = (list != null ? list.size() : 0) > 0;
                if (shahryDirty != 0L) {
                    // These bits (256 to 8192) go into the local copy only. No later mask reaches
                    // above 0x3f, so they do not change which views are updated.
                    dirtyFlags |= hasItems ? 512L : 256L;
                }
                shahryVisibility = hasItems ? View.GONE : View.VISIBLE;
            } else {
                // 0 equals View.VISIBLE, but this default is never applied: the matching setter
                // below runs under the same mask, which is clear here.
                shahryVisibility = 0;
            }
            long intlPaymentsDirty = dirtyFlags & 0x32L;
            if (intlPaymentsDirty != 0L) {
                LiveData intlPaymentsList = null;
                if (viewModel != null) {
                    intlPaymentsList = (LiveData) viewModel.intlPaymentsList.getValue();
                }
                updateLiveDataRegistration(1, intlPaymentsList);
                List list = null;
                if (intlPaymentsList != null) {
                    list = (List) intlPaymentsList.getValue();
                }
                boolean hasItems = (list != null ? list.size() : 0) > 0;
                if (intlPaymentsDirty != 0L) {
                    dirtyFlags |= hasItems ? 128L : 64L;
                }
                intlPaymentsVisibility = hasItems ? View.GONE : View.VISIBLE;
            } else {
                intlPaymentsVisibility = 0;
            }
            long halaDirty = dirtyFlags & 0x34L;
            if (halaDirty != 0L) {
                LiveData halaList = null;
                if (viewModel != null) {
                    halaList = (LiveData) viewModel.halaList.getValue();
                }
                updateLiveDataRegistration(2, halaList);
                List list = null;
                if (halaList != null) {
                    list = (List) halaList.getValue();
                }
                boolean hasItems = (list != null ? list.size() : 0) > 0;
                if (halaDirty != 0L) {
                    dirtyFlags |= hasItems ? 8192L : 4096L;
                }
                halaVisibility = hasItems ? View.GONE : View.VISIBLE;
            } else {
                halaVisibility = 0;
            }
            long intlTopUpDirty = dirtyFlags & 0x38L;
            if (intlTopUpDirty != 0L) {
                LiveData intlTopUpList = null;
                if (viewModel != null) {
                    intlTopUpList = (LiveData) viewModel.intlTopUpList.getValue();
                }
                // Slot 3 feeds the inline case 3 in onFieldChange, which sets bit 8.
                updateLiveDataRegistration(3, intlTopUpList);
                List list = null;
                if (intlTopUpList != null) {
                    list = (List) intlTopUpList.getValue();
                }
                boolean hasItems = (list != null ? list.size() : 0) > 0;
                if (intlTopUpDirty != 0L) {
                    dirtyFlags |= hasItems ? 2048L : 1024L;
                }
                intlTopUpVisibility = hasItems ? View.GONE : View.VISIBLE;
            } else {
                intlTopUpVisibility = 0;
            }
        } else {
            intlTopUpVisibility = 0;
            halaVisibility = 0;
            intlPaymentsVisibility = 0;
            shahryVisibility = 0;
        }

        if ((dirtyFlags & 0x31L) != 0L) {
            // Each setter is guarded by the same mask that computed its value, so a default 0 from
            // a branch that was not recomputed is never written.
            this.halaContainer.setVisibility(shahryVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.intlTopUpContainer.setVisibility(halaVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.intlPaymentsContainer.setVisibility(intlPaymentsVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.shahryContainer.setVisibility(intlTopUpVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Runs only with bit 32, meaning after invalidateAll. Each button gets a debounced
            // listener bound to its own callback id.
            UiBindingHelper.setDebouncedClickListener(this.halaButton, halaClickListener);
            UiBindingHelper.setDebouncedClickListener(this.intlPaymentsButton, intlPaymentsClickListener);
            UiBindingHelper.setDebouncedClickListener(this.intlTopUpButton, intlTopUpClickListener);
            UiBindingHelper.setDebouncedClickListener(this.shahryButton, shahryClickListener);
        }
    }
}
