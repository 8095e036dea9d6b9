/*
 * Binds one payment-card row. The constructor maps four views, passes the card-type image and
 * number text to ListItemBindingBase, and ends with invalidateAll(). setVariable() stores a
 * PaymentCustomerDetails in mData, and executeBindings() passes its third-party id through
 * CommonUtils.formatDigitsGroup into the number text. onItemClick() forwards a row click to the
 * item's position listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.PaymentCustomerDetails;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

/**
 * Row binding for a payment card. dirtyFlags bit 1 follows l() storing data, and bit 2 comes from
 * invalidateAll(). The card number is rebound on either bit, the click listener only on bit 2.
 */
public final class PaymentCardBinding
        extends ListItemBindingBase
        implements ItemClickCallback {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 3 is found by this id; the constructor reads slots 0 to 2.
        viewIdMap.put(R.id.tv_card_number_label, 3);
    }

    public final ClickCallback clickListener;

    public long dirtyFlags;

    public PaymentCardBinding(View root) {
        // Four slots: the card root at 0, the number text at 1, the type image at 2 and the
        // id-mapped label at 3.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, viewIdMap));
    }

    private PaymentCardBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[2], (TextView) bindings[1]);
        // Replaced by 2 when invalidateAll() runs at the end of this constructor.
        dirtyFlags = -1L;

        imageViewCardType.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        tvCardNumber.setTag(null);
        setRootTag(root);
        clickListener = new ClickCallback(this, 1, 1);

        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The position passed on is the item's stored adapter position, not the position argument;
        // with no data or no listener, the click is dropped.
        BaseAdapterItem model = (PaymentCustomerDetails) mData;
        if (model != null) {
            OnPositionClickListener listener = model.getOnListItemViewClickListener();
            if (listener != null) {
                listener.onPositionClick(view, model.getAdapterPosition());
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment of 2 is enough, since every branch in executeBindings() accepts
            // bit 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object lifecycleOwner, int fieldId, int state) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean bound = false;
        // Id 6 is the row data; other ids return false.
        if (6 == variableId) {
            bound = true;
            mData = (PaymentCustomerDetails) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return bound;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String rowId = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentCustomerDetails model = (PaymentCustomerDetails) mData;
        // A null model still reaches the formatter, with a null id.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                rowId = model.getThirdPartyId();
            }
            rowId = CommonUtils.formatDigitsGroup(rowId);
        }
        if ((dirtyFlags & 2) != 0) {
            // Attached only on bit 2, so storing a new row item does not re-register the listener;
            // the listener reads mData only when the click happens.
            UiBindingHelper.setDebouncedClickListener((ImageView) imageViewCardType, clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText((TextView) tvCardNumber, rowId);
        }
    }
}
