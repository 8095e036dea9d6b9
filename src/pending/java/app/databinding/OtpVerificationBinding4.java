package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.OtpEditText;

/**
 * Binding for the OTP layout with no bound variables, so only the pending-rebind flag is tracked.
 */
public final class OtpVerificationBinding4 extends OtpVerifyBinding {

    /**
     * Maps the eight listed view ids to indexes 1 to 8. Each index must stay unique.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.tv_mobile_no, 1);
        sViewsWithIds.put(R.ViewIds.edt_otp_layout, 2);
        sViewsWithIds.put(R.ViewIds.edt_otp, 3);
        sViewsWithIds.put(R.ViewIds.btn_resend, 4);
        sViewsWithIds.put(R.ViewIds.tv_resend, 5);
        sViewsWithIds.put(R.ViewIds.tv_resend_timer, 6);
        sViewsWithIds.put(R.ViewIds.btn_submit_otp, 7);
        sViewsWithIds.put(R.ViewIds.btn_progress, 8);
    }

    public OtpVerificationBinding4(Object bindingComponent, View root, ImageButton back, ImageButton btnSubmitOtp, OtpEditText edtOtp, TextInputLayout edtOtpLayout, TextView tvMobileNo, TextView tvResend, TextView tvResendTimer) {
        super(bindingComponent, root, back, btnSubmitOtp, edtOtp, edtOtpLayout, tvMobileNo, tvResend, tvResendTimer);
    }

    @Override
    public final boolean YnVtEBmwdf() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void b() {
        synchronized (this) {
            // Only zero versus non-zero is ever tested, so 1 is enough.
            mDirtyFlags = 1;
        }
        g();
    }

    @Override
    public final boolean e(Object localFieldObject, int localFieldId, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final boolean l(int variableId, Object variable) {
        // Returns true for any variable id without storing it.
        return true;
    }

    @Override
    public final void sqZsKVyrBb() {
        synchronized (this) {
            // Clearing the flag is the whole update. No view receives a value here.
            mDirtyFlags = 0;
        }
    }
}
