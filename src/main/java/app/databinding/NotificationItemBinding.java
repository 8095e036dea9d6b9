/*
 * Binds one notification row, where a card, an action button and three text views show a
 * NotificationRecyclerViewData item, and onItemClick passes a tap to the item's position listener.
 * setVariable stores the item and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * copies and clears the bits, fills the texts when either bit is set, and attaches the debounced
 * card click only for bit 2.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.base.DebouncedClickKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.ClickCallback;

import app.base.BaseAdapterItem;
import app.base.NotificationRecyclerViewData;
import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class NotificationItemBinding extends ViewDataBinding implements ItemClickCallback {

    public static final int sIncludes_ = 0;

    public long mDirtyFlags;

    /**
     * May be null, in which case the texts are cleared and onItemClick does nothing.
     */
    public NotificationRecyclerViewData item;

    public final CardView cardRoot;
    public final MaterialButton actionButton;
    public final TextView statusText;
    public final TextView amountText;
    public final TextView titleText;

    public final ClickCallback clickCallback;

    public NotificationItemBinding(View root) {
        super(root, 0, null);
        // Reads five slots, and the casts below throw ClassCastException if the layout puts a
        // different view type in a slot.
        Object[] bindings = ViewDataBinding.mapBindings(root, 5, null, null);
        CardView cardRoot = (CardView) bindings[0];
        MaterialButton actionButton = (MaterialButton) bindings[4];
        TextView statusText = (TextView) bindings[1];
        TextView amountText = (TextView) bindings[3];
        TextView titleText = (TextView) bindings[2];

        this.cardRoot = cardRoot;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.amountText = amountText;
        this.titleText = titleText;

        // Every bit is set until invalidateAll() below replaces them with bit 2.
        mDirtyFlags = -1L;

        cardRoot.setTag((Object) null);
        actionButton.setTag((Object) null);
        statusText.setTag((Object) null);
        amountText.setTag((Object) null);
        titleText.setTag((Object) null);

        setRootTag(root);
        // Built before invalidateAll(), because the bit set there makes the next pass attach clickCallback to
        // the card.
        clickCallback = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int viewId) {
        BaseAdapterItem baseAdapterItem = this.item;
        if (baseAdapterItem != null) {
            OnPositionClickListener listener = baseAdapterItem.getOnListItemViewClickListener();
            if (listener != null) {
                // Nothing happens when the item or its listener is null. Otherwise the listener
                // gets the tapped view and the item's adapter position.
                listener.onPositionClick(view, baseAdapterItem.getAdapterPosition());
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them, leaving only bit 2, which
            // executeBindings treats as both a text refresh and a click setup.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object observerObj, int fieldId, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 6 is the only variable, and any other id returns false so the caller knows the value
        // was not taken.
        if (6 == variableId) {
            this.item = (NotificationRecyclerViewData) value;
            synchronized (this) {
                // Bit 1 refreshes the texts on the next pass but, unlike bit 2, does not attach
                // the click again.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        String amount = null;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock makes a change that arrives during this pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        NotificationRecyclerViewData item = this.item;
        String description = null;
        String title = null;
        String notifyType = null;

        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                amount = item.getAmount();
                notifyType = item.getNotifyType();
                description = item.getDescription();
                title = item.getTitle();
            }

            // For example, a notifyType of "QR_PAYMENT" picks the paid string, while any other
            // value, including a null item, picks the transfer-sent status string.
            boolean isQrPayment = false;
            if (notifyType != null) {
                CharSequence ref = "QR_PAYMENT";
                isQrPayment = notifyType.equals(ref);
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (isQrPayment) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            Resources res = actionButton.getResources();
            if (isQrPayment) {
                notifyType = res.getString(R.string.paid);
            } else {
                notifyType = res.getString(R.string.transfer_sent_status);
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            // The lambda returns kotlin.Unit to fit the Kotlin function type that
            // setDebouncedClick expects, and it forwards the tap to clickCallback with the card as
            // the view.
            DebouncedClickKt.setDebouncedClick(cardRoot, () -> {
                clickCallback.onClick(cardRoot);
                return kotlin.Unit.INSTANCE;
            });
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Texts are set as written: the button shows the status label, statusText the amount,
            // amountText the description and titleText the title.
            TextViewBindingAdapter.setText(actionButton, notifyType);

            TextViewBindingAdapter.setText(statusText, amount);

            TextViewBindingAdapter.setText(amountText, description);

            TextViewBindingAdapter.setText(titleText, title);
        }
    }
}
