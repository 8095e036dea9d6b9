/*
 * Binding for a transfer review screen that only holds references to its views and binds no data.
 * The static map gives layout ids to slots 1 through 47 of the view array. The constructor takes
 * the already-resolved views and passes them all, in the same order, to
 * FragmentReviewTransferBinding. Every binding hook is reduced to dirty-flag bookkeeping:
 * invalidateAll raises one bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import qa.ooredoo.omm.R;

public final class SendMoneyReviewBinding extends FragmentReviewTransferBinding {
  /**
   * Each of the 47 entries pairs one resource id with a fixed index; slot 0 is not in the map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Zero at construction, since the constructor neither invalidates nor requests a bind; 0x1 is
   * the only bit ever set.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.rewardsLayout, 1);
    sViewsWithIds.put(R.id.imgReward, 2);
    sViewsWithIds.put(R.id.txtReward, 3);
    sViewsWithIds.put(R.id.ns_ir_review, 4);
    sViewsWithIds.put(R.id.llay_main_review_transfer, 5);
    sViewsWithIds.put(R.id.llay_bank_detail, 6);
    sViewsWithIds.put(R.id.img_bank_heading_review, 7);
    sViewsWithIds.put(R.id.txt_bank_heading_review, 8);
    sViewsWithIds.put(R.id.txt_bank_detail_edit, 9);
    sViewsWithIds.put(R.id.cns_upi_detail, 10);
    sViewsWithIds.put(R.id.text_layout_upi_id, 11);
    sViewsWithIds.put(R.id.et_text_layout_upi_id, 12);
    sViewsWithIds.put(R.id.divider_two, 13);
    sViewsWithIds.put(R.id.text_layout_registered_name, 14);
    sViewsWithIds.put(R.id.et_text_layout_registered_name, 15);
    sViewsWithIds.put(R.id.review_transfer_bank, 16);
    sViewsWithIds.put(R.id.llay_transfer_detail, 17);
    sViewsWithIds.put(R.id.img_transfer, 18);
    sViewsWithIds.put(R.id.txt_transferdetail_edit, 19);
    sViewsWithIds.put(R.id.txt_you_pay, 20);
    sViewsWithIds.put(R.id.txt_pay_amount, 21);
    sViewsWithIds.put(R.id.txt_qar_txt, 22);
    sViewsWithIds.put(R.id.txt_total_amt, 23);
    sViewsWithIds.put(R.id.txt_recive, 24);
    sViewsWithIds.put(R.id.txt_recive_amount, 25);
    sViewsWithIds.put(R.id.txt_reciverCurency, 26);
    sViewsWithIds.put(R.id.txt_exchange_rate, 27);
    sViewsWithIds.put(R.id.txt_qar_amount, 28);
    sViewsWithIds.put(R.id.qar, 29);
    sViewsWithIds.put(R.id.txt_php_amount, 30);
    sViewsWithIds.put(R.id.txt_php, 31);
    sViewsWithIds.put(R.id.llay_recipient_details, 32);
    sViewsWithIds.put(R.id.img_user, 33);
    sViewsWithIds.put(R.id.txt_recipient_detail_edit, 34);
    sViewsWithIds.put(R.id.review_recipient_info, 35);
    sViewsWithIds.put(R.id.relationship_divider, 36);
    sViewsWithIds.put(R.id.raly_relation, 37);
    sViewsWithIds.put(R.id.text_relationship, 38);
    sViewsWithIds.put(R.id.edt_text_layout_relationship, 39);
    sViewsWithIds.put(R.id.llay_offer_details, 40);
    sViewsWithIds.put(R.id.img_offer, 41);
    sViewsWithIds.put(R.id.txt_offer_detail_edit, 42);
    sViewsWithIds.put(R.id.raly_offer, 43);
    sViewsWithIds.put(R.id.tv_offer_title, 44);
    sViewsWithIds.put(R.id.tv_offer_desc, 45);
    sViewsWithIds.put(R.id.llay_button_send_transfet, 46);
    sViewsWithIds.put(R.id.btn_send_transfer, 47);
  }

  public SendMoneyReviewBinding(Object _bindingComponent, View _root, MaterialButton btnSendTransfer,
      ConstraintLayout cnsUpiDetail, ConstraintLayout rewardsLayout,
      TextView imgBankHeadingReview, TextInputEditText etTextLayoutUpiId,
      TextInputEditText etTextLayoutRegisteredName, ImageView imgReward,
      LinearLayout lLayBankDetail, LinearLayout llayTransferDetail,
      LinearLayout lllayRecipientDetails, NestedScrollView nsIrReview, RelativeLayout ralyRelation,
      View relationshipDivider, LinearLayout llayOfferDetails, LinearLayout llayButtonSendTransfet,
      LinearLayout llayMainReviewTransfer, TextView txtYouPay, TextView txtPayAmount,
      TextView txtQarTxt, TextView txtTotalAmt, TextView txtRecive, TextView txtReciveAmount,
      TextView txtReciverCurney, TextView txtExchangeRate, TextView txtQarAmount, TextView qar,
      TextView txtPhpAmount, TextView txtPhp, TextView tvOfferTitle, TextView tvOfferDesc,
      TextView txtReward) {
    // Only the superclass stores these views; this class keeps none of them in its own fields.
    super(_bindingComponent, _root, btnSendTransfer, cnsUpiDetail, rewardsLayout,
        imgBankHeadingReview, etTextLayoutUpiId, etTextLayoutRegisteredName, imgReward, lLayBankDetail, llayTransferDetail,
        lllayRecipientDetails, nsIrReview, ralyRelation, relationshipDivider, llayOfferDetails, llayButtonSendTransfet,
        llayMainReviewTransfer, txtYouPay, txtPayAmount, txtQarTxt, txtTotalAmt, txtRecive, txtReciveAmount, txtReciverCurney,
        txtExchangeRate, txtQarAmount, qar, txtPhpAmount, txtPhp, tvOfferTitle, tvOfferDesc, txtReward);
  }

  @Override
  public final void executeBindings() {
    // Nothing is read or written on any view. Consuming the flag under the lock is the whole bind,
    // and afterwards hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock as the writers, so a bit set on another thread by invalidateAll is
    // seen here.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed; with only one bit in use, the result is the same either way.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // No LiveData or observable is ever registered, so a change callback is never acted on and no
    // rebind is requested from it.
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id and discards the value, so a caller that sets a variable on this
    // layout gets no failure signal.
    return true;
  }

}
