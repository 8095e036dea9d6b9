/*
 * Binds a saved-payments screen that has two lists, and hides each list's empty-state label when
 * that list has items. A SavedPaymentsViewModel, set through setViewModel or setVariable, supplies
 * each list through a LiveData. executeBindings registers observers on those LiveData, and
 * onFieldChange records which list changed. A long bitmask holds the pending work: each change
 * sets bits and calls requestRebind. executeBindings later takes and clears the mask under the
 * object lock, recomputes only the lists whose bits are set, and writes only the matching labels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsViewModel;

public final class KarwaDpsBinding extends SavedPaymentDetailsBinding {

    public static final SparseIntArray viewIdIndexes;

    /**
     * Pending-rebind bitmask, guarded by synchronized(this): 1 means the first list (observer slot
     * 0) changed, 2 means the second list (slot 1) changed, 4 means the view model was replaced
     * and 8 means a full rebind.
     */
    public long dirtyFlags;

    @NonNull
    public final TextView tvDpsEmpty;
    @NonNull
    public final TextView tvKarwaEmpty;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.appBarLayout, 3);
        viewIdIndexes.put(R.id.collapsingToolbar, 4);
        viewIdIndexes.put(R.id.toolbar, 5);
        viewIdIndexes.put(R.id.collapsing_layout, 6);
        viewIdIndexes.put(R.id.tv_title, 7);
        viewIdIndexes.put(R.id.tv_karwa_cards_label, 8);
        viewIdIndexes.put(R.id.fl_karwa, 9);
        viewIdIndexes.put(R.id.rv_karwa, 10);
        viewIdIndexes.put(R.id.tv_dps_ids_label, 11);
        viewIdIndexes.put(R.id.rv_dps, 12);
    }
    public KarwaDpsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 13, null, viewIdIndexes));
    }

    private KarwaDpsBinding(View root, Object[] os) {
        super(null
                , root
                , (RecyclerView) os[12]
                , (RecyclerView) os[10]
                , (Toolbar) os[5]);
        AppBarLayout appBarLayout = (AppBarLayout) os[3];
        LinearLayout collapsingLayout = (LinearLayout) os[6];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) os[4];
        FrameLayout flKarwa = (FrameLayout) os[9];
        RecyclerView rvDps = (RecyclerView) os[12];
        RecyclerView rvKarwa = (RecyclerView) os[10];
        Toolbar toolbar = (Toolbar) os[5];
        TextView tvDpsIdsLabel = (TextView) os[11];
        TextView tvKarwaCardsLabel = (TextView) os[8];
        TextView tvTitle = (TextView) os[7];


        this.dirtyFlags = -1L;

        ((CoordinatorLayout) os[0]).setTag(null);
        // The two empty-state labels are the only views this binding changes after construction,
        // so they are kept in fields.
        this.tvDpsEmpty = (TextView) os[1];
        this.tvDpsEmpty.setTag(null);
        this.tvKarwaEmpty = (TextView) os[2];
        this.tvKarwaEmpty.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 is in both masks, 13 and 14, so the next pass recomputes both lists.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable( int variableId,@Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is handled; any other id returns false, so the caller knows it was
        // not set here.
        if (10 == variableId) {
            setViewModel((SavedPaymentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SavedPaymentsViewModel viewModel) {
        // The field is written before the flag, so the pass scheduled by requestRebind reads the
        // new model. Bit 4 makes both lists be re-read and their observers re-registered.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is the first list
        // and 1 the second. Only a fieldId of 0 marks a change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDpsPayments(fieldId);
            case 1 :
                // karwa payments changed
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 2;
                        changed = true;
                    }
                }
                return changed;
        }
        return false;
    }

    public final boolean onChangeViewModelDpsPayments(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means bits set while this pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SavedPaymentsViewModel viewModel = this.viewModel;
        int karwaEmptyVisibility = 0;
        int dpsEmptyVisibility;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is bits 1, 4 and 8: the first list is recomputed when it changed, the model
            // was replaced or a full rebind was asked for. Example: flags of 2 (only the second
            // list changed) give 2 & 13 = 0, so the first label is left alone.
            long dpsDirty = dirtyFlags & 13;
            if (dpsDirty != 0) {
                androidx.lifecycle.LiveData viewModelDpsPayments;
                if (viewModel != null) {
                    // read viewModel.dpsPayments
                    viewModelDpsPayments = (androidx.lifecycle.LiveData) viewModel.dpsPayments.getValue();
                } else {
                    viewModelDpsPayments = null;
                }
                // Points observer slot 0 at this LiveData and drops the one it watched before;
                // with null, the slot just stops observing.
                updateLiveDataRegistration(0, viewModelDpsPayments);

                List dpsPayments;
                if (viewModelDpsPayments != null) {
                    dpsPayments = (List) viewModelDpsPayments.getValue();
                } else {
                    dpsPayments = null;
                }

                // A null list counts as size 0, so a missing model or list shows the empty label.
                boolean hasDpsPayments = (dpsPayments != null ? dpsPayments.size() : 0) > 0;
                if (dpsDirty != 0) {
                    if (hasDpsPayments) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                dpsEmptyVisibility = hasDpsPayments ? View.GONE : View.VISIBLE;
            } else {
                dpsEmptyVisibility = 0;
            }
            long karwaDirty = dirtyFlags & 14;
            if (karwaDirty != 0) {
                androidx.lifecycle.LiveData viewModelKarwaPayments;
                if (viewModel != null) {
                    // read viewModel.karwaPayments
                    viewModelKarwaPayments = (androidx.lifecycle.LiveData) viewModel.karwaPayments.getValue();
                } else {
                    viewModelKarwaPayments = null;
                }
                updateLiveDataRegistration(1, viewModelKarwaPayments);

                List karwaPayments = null;
                if (viewModelKarwaPayments != null) {
                    karwaPayments = (List) viewModelKarwaPayments.getValue();
                }

                boolean hasKarwaPayments = (karwaPayments != null ? karwaPayments.size() : 0) > 0;
                if (karwaDirty != 0) {
                    if (hasKarwaPayments) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // karwaEmptyVisibility starts at 0, which is View.VISIBLE, so only a non-empty
                // second list changes it to GONE.
                if (hasKarwaPayments) {
                    karwaEmptyVisibility = View.GONE;
                }
            }
        } else {
            dpsEmptyVisibility = 0;
        }
        // Each label is written only when its own mask matched, so a label whose list did not
        // change is not touched.
        if ((dirtyFlags & 14) != 0) {
            this.tvKarwaEmpty.setVisibility(karwaEmptyVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            this.tvDpsEmpty.setVisibility(dpsEmptyVisibility);
        }
    }
}
