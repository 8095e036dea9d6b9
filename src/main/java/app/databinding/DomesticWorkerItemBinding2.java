/*
 * Serves list-item layouts 0 to 3 from one binding class, chosen by layoutId: layout 0 shows a
 * heading, layout 1 a worker name, and layouts 2 and 3 a heading, a subheading and an amount. Each
 * overridden method dispatches on layoutId to a private helper, and the code after each switch
 * handles layout 3 and any higher id. setVariable stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings then reads and clears the flags under the lock and writes the texts.
 * Layouts 0 and 1 also attach a click callback to their root container on full rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import app.model.PaymentListHeadingSubHeading;
import app.model.PaymentStatusList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup.ItuReviewAndConfirmationUiData;
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class DomesticWorkerItemBinding2 extends ViewDataBinding implements ItemClickCallback {

    // Selects which of the item layouts served by this class is bound.
    public int layoutId;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means invalidateAll() asked for a full rebind. Each update
     * reads and clears all bits under the lock.
     */
    public long mDirtyFlags;

    /**
     * The first text view of every layout: the heading for layouts 0, 2 and 3, and the worker name
     * for layout 1.
     */
    public final TextView nameText;
    /**
     * Holds the item for layouts 0 and 1, and the subheading TextView for layouts 2 and 3. Each
     * reader casts it to the type its layout expects.
     */
    public Object mData;
    /**
     * The root container for layout 0 (a RelativeLayout) and layout 1 (a ConstraintLayout), and
     * the amount TextView for layouts 2 and 3.
     */
    public View rootView;
    /**
     * Holds the ClickCallback instance for layouts 0 and 1, and the item for layouts 2 and 3.
     */
    public Object mOldValue;

    /**
     * Stores the views only. Unlike the View-based constructor, it neither clears tags nor calls
     * invalidateAll().
     */
    public DomesticWorkerItemBinding2(Object bindingComponent, View root, TextView nameText, int layoutId) {
        super(root, 0, bindingComponent);
        this.layoutId = layoutId;
        this.nameText = nameText;
    }

    /**
     * Stores the supplied views in the same way, and also fills the two extra text slots that
     * layouts 2 and 3 read.
     */
    public DomesticWorkerItemBinding2(Object bindingComponent, View root, TextView nameText, TextView data, TextView rootView, int layoutId) {
        super(root, 0, bindingComponent);
        this.layoutId = layoutId;
        this.nameText = nameText;
        this.mData = data;
        this.rootView = rootView;
    }

    public DomesticWorkerItemBinding2(View root, int layoutId) {
        // Layouts 2 and 3 map four views (the root plus three texts) and the others map two (the
        // root plus the name), so mapBindings is asked for that many slots. For example, layoutId
        // 3 maps 4 entries and the constructor reads indexes 0 to 3.
        this(root, layoutId, ViewDataBinding.mapBindings(root, layoutId == 2 || layoutId == 3 ? 4 : 2, null, null));
    }

    // Takes the views mapped from the root for the given layout variant.
    private DomesticWorkerItemBinding2(View root, int layoutId, Object[] bindings) {
        super(root, 0, null);
        this.layoutId = layoutId;
        // Index 1 is the name text in every layout, so it is read before the switch.
        this.nameText = (TextView) bindings[1];
        switch (layoutId) {
            case 1: {
                // Replaced by 2 when invalidateAll() runs at the end of this branch.
                mDirtyFlags = -1L;
                // Removes the tags mapBindings used to find the views. setRootTag then tags the
                // root with this binding.
                nameText.setTag(null);
                (rootView = (ConstraintLayout) bindings[0]).setTag(null);
                setRootTag(root);
                // Created once here, and passed with the root to UiBindingHelper.setDebouncedClickListener only while bit 0x2
                // is dirty.
                mOldValue = new ClickCallback(this, 1, 1);
                // Schedules the first full rebind with flags 2, which both sets the text and
                // attaches the click callback.
                invalidateAll();
                return;
            }
            case 2:
            case 3: {
                // The subheading and amount texts sit at indexes 2 and 3 of the four mapped views.
                mData = (TextView) bindings[2];
                rootView = (TextView) bindings[3];
                mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                nameText.setTag(null);
                ((TextView) mData).setTag(null);
                ((TextView) rootView).setTag(null);
                setRootTag(root);
                // No click callback is created for these layouts, and mOldValue stays null until
                // setVariable stores an item.
                invalidateAll();
                return;
            }
            // Any layoutId other than 1, 2 or 3, including 0, uses a RelativeLayout root and a
            // click callback.
            default: {
                mDirtyFlags = -1L;
                (rootView = (RelativeLayout) bindings[0]).setTag(null);
                nameText.setTag(null);
                setRootTag(root);
                mOldValue = new ClickCallback(this, 1, 1);
                invalidateAll();
                return;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Layouts 0 to 2 use helpers with the same body. Layout 3 and any other id reach the
        // shared check below. All of them report whether any dirty bit is set.
        switch (layoutId) {
            case 0: {
                return hasPendingRegion();
            }
            case 1: {
                return hasPendingWorker();
            }
            case 2: {
                return hasPendingStatus();
            }
            default:
                break;
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Every branch replaces the flags with exactly 2 and drops any pending 0x1, because every
        // update masks with 0x3, so bit 0x2 alone already rewrites everything bit 0x1 would.
        switch (layoutId) {
            case 0: {
                requestRegionRebind();
                return;
            }
            case 1: {
                requestWorkerRebind();
                return;
            }
            case 2: {
                requestStatusRebind();
                return;
            }
            default:
                break;
        }
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldChangeFlags) {
        // No layout observes fields, so every branch returns false and a field change never
        // triggers a rebind.
        switch (layoutId) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is accepted. Any other id returns false and leaves the flags
        // unchanged. Layout 3 and any id above 3 store the item in mOldValue as a
        // PaymentStatusList.
        switch (layoutId) {
            case 0: {
                return onChangeRegionViewModel(variableId, variable);
            }
            case 1: {
                return onChangeWorkerViewModel(variableId, variable);
            }
            case 2: {
                return onChangeStatusViewModel(variableId, variable);
            }
            default:
                break;
        }
        boolean variableSet = true;
        if (6 == variableId) {
            mOldValue = (PaymentStatusList) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            // requestRebind runs outside the lock, after the bit is set, so the queued update sees
            // the new bit.
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        switch (layoutId) {
            case 0: {
                updateRegionBinding();
                return;
            }
            case 1: {
                updateWorkerBinding();
                return;
            }
            case 2: {
                updateStatusBinding();
                return;
            }
            default:
                break;
        }
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setVariable that arrives during the
            // update sets a fresh bit and causes another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentStatusList item = (PaymentStatusList) mOldValue;
        String heading = null;
        String subHeading = null;
        String amount = null;
        // Both the item bit 0x1 and the full-rebind bit 0x2 refresh the texts. With a null item,
        // all three views are set to null.
        long fieldSet = dirtyFlags & 0x3L;
        if (fieldSet != 0) {
            if (item != null) {
                heading = item.denominationValue;
                subHeading = item.denominationDescription;
                amount = item.denominationAmount;
            }
        }
        if (fieldSet != 0) {
            TextViewBindingAdapter.setText(nameText, heading);
            TextViewBindingAdapter.setText(((TextView) mData), subHeading);
            TextViewBindingAdapter.setText(((TextView) rootView), amount);
        }
    }

    private boolean hasPendingRegion() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean hasPendingWorker() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean hasPendingStatus() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private void updateRegionBinding() {
        String region;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Layout 0 keeps its item in mData. rootView holds the container.
        PaymentListHeadingSubHeading item = (PaymentListHeadingSubHeading) mData;
        long fieldSet = dirtyFlags & 0x3L;
        if (fieldSet != 0) {
            region = (item != null) ? item.getHeading() : null;
        } else {
            region = null;
        }
        // Bit 0x2 is set only by invalidateAll(), so the ClickCallback instance is reapplied on a full rebind, not when
        // only the item changes. For example, flags 2 run both blocks, while flags 1 run only the
        // text.
        if ((dirtyFlags & 0x2L) != 0) {
            UiBindingHelper.setDebouncedClickListener(((RelativeLayout) rootView),
                    ((ClickCallback) mOldValue));
        }
        if (fieldSet != 0) {
            TextViewBindingAdapter.setText(nameText, region);
        }
    }

    private void updateWorkerBinding() {
        String workerName;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DomesticWorkers item = (DomesticWorkers) mData;
        long fieldSet = dirtyFlags & 0x3L;
        // A null worker clears the name text whenever a rebind is due.
        if (fieldSet != 0 && item != null) {
            workerName = item.getDwName();
        } else {
            workerName = null;
        }
        if (fieldSet != 0) {
            TextViewBindingAdapter.setText(nameText, workerName);
        }
        // As in layout 0, the callback is reapplied only when bit 0x2 is set by a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            UiBindingHelper.setDebouncedClickListener(((ConstraintLayout) rootView),
                    ((ClickCallback) mOldValue));
        }
    }

    private void updateStatusBinding() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Layout 2 keeps its item in mOldValue, because mData holds the subheading view there.
        ItuReviewAndConfirmationUiData viewModel = (ItuReviewAndConfirmationUiData) mOldValue;
        String heading = null;
        String subHeading = null;
        String amount = null;
        boolean valueNull = false;
        int visibility = 0;

        long fieldSet = dirtyFlags & 0x3L;
        if (fieldSet != 0) {
            if (viewModel != null) {
                heading = viewModel.getHeading();
                subHeading = viewModel.getSubHeading();
                amount = viewModel.getAmount();
            }
            // Only an amount of exactly "0" hides the amount view. A null amount, or any other
            // text including "0.00", shows it. For example, "0" gives GONE and "15" gives VISIBLE.
            valueNull = (amount != null) ? amount.equals("0") : false;

            if (fieldSet != 0) {
                if (valueNull) {
                    // Bits 0x8 and 0x4 record which visibility was chosen. They are set only in
                    // the local copy, and the check below masks them out with 0x3.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if (valueNull) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        }

        // The amount view's visibility is reset on every text rewrite, so a view that was hidden
        // for "0" becomes visible again when a nonzero amount is bound.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(nameText, heading);
            TextViewBindingAdapter.setText(((TextView) mData), subHeading);
            TextViewBindingAdapter.setText(((TextView) rootView), amount);
            ((TextView) rootView).setVisibility(visibility);
        }
    }

    /**
     * The three request helpers share one shape: they replace the flags with 2 under the lock,
     * then schedule the rebind outside it.
     */
    private void requestRegionRebind() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private void requestWorkerRebind() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private void requestStatusRebind() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private boolean onChangeRegionViewModel(int variableId, Object variable) {
        boolean updated = true;
        // Stores the region item in mData. Bit 0x1 then rewrites the heading without reapplying
        // ClickCallback.
        if (6 == variableId) {
            mData = (PaymentListHeadingSubHeading) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            updated = false;
        }
        return updated;
    }

    /**
     * Same as the heading handler, but for layout 1, whose DomesticWorkers item is stored in
     * mData.
     */
    private boolean onChangeWorkerViewModel(int variableId, Object variable) {
        boolean updated = true;
        if (6 == variableId) {
            mData = (DomesticWorkers) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            updated = false;
        }
        return updated;
    }

    /**
     * Layout 2 stores its item in mOldValue, the field that updateStatusBinding reads.
     */
    private boolean onChangeStatusViewModel(int variableId, Object variable) {
        boolean updated = true;
        if (6 == variableId) {
            mOldValue = (ItuReviewAndConfirmationUiData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            updated = false;
        }
        return updated;
    }

    /**
     * Takes the item's own click listener and passes it the clicked view and the item's adapter
     * position. A null item or a null listener makes the click do nothing.
     */
    @Override
    public void onItemClick(View rootView, int position) {
        switch (layoutId) {
            case 0: {
                BaseAdapterItem item = (PaymentListHeadingSubHeading) mData;
                if (item != null) {

                    OnPositionClickListener listener = item.getOnListItemViewClickListener();
                    if (listener != null) {
                        listener.onPositionClick(rootView, item.getAdapterPosition());
                    }

                }
                return;
            }
            // Every layout other than 0 reads mData as a DomesticWorkers item.
            default: {
                BaseAdapterItem workers = (DomesticWorkers) mData;
                if (workers != null) {

                    OnPositionClickListener listener = workers.getOnListItemViewClickListener();
                    if (listener != null) {
                        listener.onPositionClick(rootView, workers.getAdapterPosition());
                    }

                }
                return;
            }
        }
    }
}
