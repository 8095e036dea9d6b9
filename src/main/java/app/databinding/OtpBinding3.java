/*
 * Binds an OTP-entry layout with no expressions. The public constructor maps the root into 12
 * slots via VIEW_IDS, passes the views to EnterOtpBinding, tags the root and invalidates, so a
 * first, empty pass clears the flag. imgResend is not in VIEW_IDS, so it is found with
 * findViewById on the root; it is null if the layout lacks R.id.img_resend. setVariable and
 * onFieldChange keep no state, so only invalidateAll sets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.OtpEditText;

public final class OtpBinding3 extends EnterOtpBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.scrollView2, 1);
    VIEW_IDS.put(R.id.img_btn_close, 2);
    VIEW_IDS.put(R.id.btn_cancel, 3);
    VIEW_IDS.put(R.id.tv_mobile_no, 4);
    VIEW_IDS.put(R.id.edt_otp_layout, 5);
    VIEW_IDS.put(R.id.edt_otp, 6);
    VIEW_IDS.put(R.id.btn_resend, 7);
    VIEW_IDS.put(R.id.tv_resend, 8);
    VIEW_IDS.put(R.id.tv_resend_timer, 9);
    VIEW_IDS.put(R.id.btn_submit_otp, 10);
    VIEW_IDS.put(R.id.btn_progress, 11);
  }

  public long dirtyFlags;

  public OtpBinding3(View root) {
    // 12 slots hold the root at 0 plus indexes 1 to 11 from VIEW_IDS.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 12, null, VIEW_IDS));
  }

  private OtpBinding3(View root, Object[] objs) {
    // Arguments follow the parent constructor's order, not the index order; for example objs[7]
    // (btn_resend) becomes the ConstraintLayout btnResend and objs[10] becomes tvSubmitOtp.
    this(null, root, (TextView) objs[4], (ImageButton) objs[2], (ImageButton) objs[3], (OtpEditText) objs[6],
        (TextInputLayout) objs[5], (ConstraintLayout) objs[7], root.findViewById(R.id.img_resend), (TextView) objs[8], (TextView) objs[9],
        (TextView) objs[10]);
    setRootTag(root);
    invalidateAll();
  }

  public OtpBinding3(Object _bindingComponent, View _root, TextView tvMobileNo, ImageButton imgBtnClose,
      ImageButton btnCancel, OtpEditText edtOtp, TextInputLayout edtOtpLayout,
      ConstraintLayout btnResend, ImageView imgResend, TextView tvResend, TextView tvResendTimer,
      TextView tvSubmitOtp) {
    super(_bindingComponent, _root, tvMobileNo, imgBtnClose, btnCancel, edtOtp, edtOtpLayout, btnResend, imgResend, tvResend, tvResendTimer, tvSubmitOtp);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 only makes hasPendingBindings true until the next pass clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every id and stores nothing.
      return true;
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    return false;
  }

  // The layout has no bound expressions, so only the flags are cleared
  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
