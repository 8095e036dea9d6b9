/*
 * Binds a gift voucher card. A GiftVoucherProduct set as variable 6 supplies the description,
 * product name and formatted sender value shown in three text views, and a click on the card goes
 * to the product's list listener with its adapter position. Bit 0x1 marks a new product and 0x2 a
 * full rebind. The text is rewritten on either bit, while the debounced click listener is attached
 * only on a full rebind, which the constructor requests after creating the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.ClickCallback;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FormatUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherProduct;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class GiftVoucherItemBinding extends CardTextBinding implements ItemClickCallback {
  /**
   * Pairs the ids of views that show no bound values with slots 4 to 9 of the mapped array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    android.util.SparseIntArray viewsWithIds =
        new android.util.SparseIntArray();
    viewsWithIds.put(R.id.ll_name_desc_section, 4);
    viewsWithIds.put(R.id.verticalGuideline, 5);
    viewsWithIds.put(R.id.horizontalGuideline, 6);
    viewsWithIds.put(R.id.empty_view_2, 7);
    viewsWithIds.put(R.id.ll_sender_amount, 8);
    viewsWithIds.put(R.id.tv_send_amount_currency, 9);
    sViewsWithIds = viewsWithIds;
  }

  public final MaterialCardView cardView;

  public final ClickCallback callback;

  /**
   * -1 sets every bit, so a pending check before invalidateAll() runs still reports work.
   */
  public long dirtyFlags = -1;

  public GiftVoucherItemBinding(View root) {
    // Ten slots: slot 0 is the card, slots 1 to 3 are the bound text views, and slots 4 to 9 come
    // from the id map.
    this(root, mapBindings(root, 10, null, sViewsWithIds));
  }

  private GiftVoucherItemBinding(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
    this.cardView = (MaterialCardView) bindings[0];
    // Clears the layout tags that mapBindings used to find these views.
    this.cardView.setTag(null);
    this.text.setTag(null);
    ((TextView) this.label).setTag(null);
    ((TextView) this.view).setTag(null);
    setRootTag(root);
    // Created before invalidateAll() requests the full rebind that attaches it to cardView.
    callback = new ClickCallback(this, 1, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Full-rebind bit only; executeBindings treats it as a reason both to refresh the text and
      // to attach the click listener.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(Object obj, int fieldId, int changeMode) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    boolean result = true;
    // 6 is the binding id of the item variable
    if (6 == variableId) {
      // The product is kept in the superclass field mBindingCallback, and executeBindings and
      // onItemClick cast it back.
      this.mBindingCallback = (GiftVoucherProduct) obj;
      synchronized(this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(6);
      requestRebind();
    }
    else {
      // Other ids are refused, so the caller learns this layout has no such variable.
      result = false;
    }
    return result;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String textValue = null;
    qa.ooredoo.omm.data.model.responsemodel.GiftVoucherProduct item = (GiftVoucherProduct) mBindingCallback;
    java.lang.String itemSenderValue = null;
    java.lang.String dataText  = null;
    java.lang.String itemProductName = null;

    // A null product leaves the three strings null, and formatAmount then receives null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.description
          dataText = item.getDescription();
          // read item.productName
          itemProductName = item.getProductName();
          // read item.senderValue
          itemSenderValue = item.getSenderValue();
        }

        // read FormatUtils.formatAmount(item.senderValue)
        textValue = FormatUtils.formatAmount(itemSenderValue);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Attaching the listener only on bit 0x2 keeps a product change from replacing it.
        UiBindingHelper.setDebouncedClickListener(this.cardView, this.callback);
    }

    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.text, dataText);
        TextViewBindingAdapter.setText((TextView) this.label, itemProductName);
        TextViewBindingAdapter.setText((TextView) this.view, textValue);
    }
  }

  @Override
  public void onItemClick(View view, int sourceId) {
    // The position passed on comes from the product, not from the callback's arguments.
    GiftVoucherProduct dataBindingItem = (GiftVoucherProduct) mBindingCallback;
    if (dataBindingItem != null) {
      OnPositionClickListener adapterCallback = dataBindingItem.getOnListItemViewClickListener();
      if (adapterCallback != null) {
        // A null product or a missing listener ends the click with no effect.
        adapterCallback.onItemClick(view, dataBindingItem.getAdapterPosition());
      }
    }
  }
}
