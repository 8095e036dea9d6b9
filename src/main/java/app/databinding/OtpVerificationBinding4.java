/*
 * Binds the OTP verification layout, whose views are passed up to OtpVerifyBinding. It has no
 * variables and no expressions, so its binding cycle only raises and clears one dirty flag, and
 * the static table gives each view id its index in the mapped view array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.OtpEditText;

public final class OtpVerificationBinding4 extends OtpVerifyBinding {

    /**
     * Eight ids map to indexes 1 to 8. Some of them, such as btn_resend and btn_progress, have no
     * matching constructor parameter.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds 1 after invalidateAll() until executeBindings() resets it to 0, both under the object
     * lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_mobile_no, 1);
        sViewsWithIds.put(R.id.edt_otp_layout, 2);
        sViewsWithIds.put(R.id.edt_otp, 3);
        sViewsWithIds.put(R.id.btn_resend, 4);
        sViewsWithIds.put(R.id.tv_resend, 5);
        sViewsWithIds.put(R.id.tv_resend_timer, 6);
        sViewsWithIds.put(R.id.btn_submit_otp, 7);
        sViewsWithIds.put(R.id.btn_progress, 8);
    }

    public OtpVerificationBinding4(Object bindingComponent, View root, ImageButton back, ImageButton btnSubmitOtp, OtpEditText edtOtp, TextInputLayout edtOtpLayout, TextView tvMobileNo, TextView tvResend, TextView tvResendTimer) {
        super(bindingComponent, root, back, btnSubmitOtp, edtOtp, edtOtpLayout, tvMobileNo, tvResend, tvResendTimer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, so no variable affects the views.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
