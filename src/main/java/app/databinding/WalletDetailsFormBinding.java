/*
 * Binds the wallet-details form for a recipient: header group, profile image and names, three
 * labelled name and wallet-number inputs, a second wallet-number input, dividers, and the delete,
 * next and progress buttons. The id map assigns 23 views to slots 1 to 23, and the constructor
 * passes fifteen views to WalletP2PBinding. No variables or observables are bound, so the class
 * only tracks one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class WalletDetailsFormBinding extends WalletP2PBinding {

  /**
   * A view whose id is not listed here gets no slot in the bindings array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_who_recipt, 1);
    sViewsWithIds.put(R.id.group_recipient_mgmt_header, 2);
    sViewsWithIds.put(R.id.iv_profile, 3);
    sViewsWithIds.put(R.id.recipient_name, 4);
    sViewsWithIds.put(R.id.recipient_mgmt_exchange_house, 5);
    sViewsWithIds.put(R.id.divider_profile, 6);
    sViewsWithIds.put(R.id.wallet_details_form_header, 7);
    sViewsWithIds.put(R.id.divider_header, 8);
    sViewsWithIds.put(R.id.text_layout_wallet_number, 9);
    sViewsWithIds.put(R.id.et_text_layout_wallet_number, 10);
    sViewsWithIds.put(R.id.divider_one, 11);
    sViewsWithIds.put(R.id.text_layout_first_name, 12);
    sViewsWithIds.put(R.id.et_text_layout_first_name, 13);
    sViewsWithIds.put(R.id.divider_two, 14);
    sViewsWithIds.put(R.id.text_layout_last_name, 15);
    sViewsWithIds.put(R.id.et_text_layout_last_name, 16);
    sViewsWithIds.put(R.id.divider_three, 17);
    sViewsWithIds.put(R.id.layout_wallet_number, 18);
    sViewsWithIds.put(R.id.et_wallet_number, 19);
    sViewsWithIds.put(R.id.divider_four, 20);
    sViewsWithIds.put(R.id.btn_delete, 21);
    sViewsWithIds.put(R.id.btn_wallet_details_next, 22);
    sViewsWithIds.put(R.id.btn_progress, 23);
  }

  /**
   * 0x1 after invalidateAll and zero after executeBindings. hasPendingBindings treats any nonzero
   * value as pending.
   */
  public long mDirtyFlags;

  /**
   * The arguments are forwarded in this exact order. Four of them are TextInputEditText and three
   * are TextInputLayout, so swapping two of the same type still compiles but wires the wrong
   * views.
   */
  public WalletDetailsFormBinding(Object _bindingComponent, View _root,
      MaterialButton btnWalletDetailsNext, ImageButton btnDelete,
      ConstraintLayout clWhoRecipt, TextInputEditText etTextLayoutFirstName,
      TextInputEditText etTextLayoutLastName, TextInputEditText etTextLayoutWalletNumber,
      TextInputEditText etWalletNumber, Group groupRecipientMgmtHeader,
      ImageView ivProfile, TextInputLayout layoutWalletNumber,
      TextView recipientMgmtExchangeHouse, TextView recipientName,
      TextInputLayout textLayoutFirstName, TextInputLayout textLayoutLastName,
      TextInputLayout textLayoutWalletNumber) {
    super(_bindingComponent, _root, btnWalletDetailsNext, btnDelete, clWhoRecipt, etTextLayoutFirstName, etTextLayoutLastName, etTextLayoutWalletNumber, etWalletNumber, groupRecipientMgmtHeader, ivProfile, layoutWalletNumber, recipientMgmtExchangeHouse, recipientName, textLayoutFirstName, textLayoutLastName, textLayoutWalletNumber);
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Sets the flag and schedules a pass that only clears it, since executeBindings applies no
   * values.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Any variable id returns true without anything being stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }

}
