package io.talbevo.sdk;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chaos.view.PinView;

/** Binding of the registry lookup's OTP step (fragment_lookup_otp): toolbar, the code boxes, the
 *  time remaining or the resend row, the error text and the submit button. */
public final class LookupOtpBinding {
  public final View rootView;
  public final ToolbarBinding toolbar;
  public final PinView pinView;
  public final TextView timeRemaining;
  public final View resendView;
  public final Button btnResend;
  public final TextView errEnterOtp;
  public final Button btnSubmit;

  private LookupOtpBinding(View rootView) {
    this.rootView = rootView;
    this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    this.pinView = rootView.findViewById(R.id.pinView);
    this.timeRemaining = rootView.findViewById(R.id.timeRemaining);
    this.resendView = rootView.findViewById(R.id.resendView);
    this.btnResend = rootView.findViewById(R.id.btnResend);
    this.errEnterOtp = rootView.findViewById(R.id.errEnterOtp);
    this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
  }

  public View getRoot() {
    return rootView;
  }

  public static LookupOtpBinding bind(View rootView) {
    return new LookupOtpBinding(rootView);
  }
}
