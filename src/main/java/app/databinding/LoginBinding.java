package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.R;

/**
 * Binding of activity_login (the mobile number screen), written from LoginMobileNumberBinding,
 * which passes these views, and from LoginActivity and its handlers, which also use the
 * activate-wallet button and the clear icon.
 */
public abstract class LoginBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialButton btnSubmitLogin;
    public final ImageView countryIconDown;
    public final ImageButton btnNeedHelp;
    public final FlagImageView countryFlag;
    public final ImageView countrySpinner;
    public final TextView tvTitleMobileNum;
    public final EditText edtMobileNo;
    public final Group groupNeedHelp;
    public final Group groupLoginOption;
    public final TextView tvDescMobileNum;
    public final TextView tvMsisdnError;
    public final TextView tvNeedHelp;
    public final TextView tvLoginOptionDesc;
    public final TextView tvLoginOption;
    public final MaterialButton btnActivateWallet;
    public final ImageView ivClear;
    /** The picked country's ISD code beside the flag (FragmentCallbackAdapter kind 10 sets it). */
    public final TextView countryIsdInput;

    public LoginBinding(Object bindingComponent, View root, MaterialButton btnSubmitLogin, ImageView countryIconDown,
            ImageButton btnNeedHelp, FlagImageView countryFlag, ImageView countrySpinner, TextView tvTitleMobileNum,
            EditText edtMobileNo, Group groupNeedHelp, Group groupLoginOption, TextView tvDescMobileNum,
            TextView tvMsisdnError, TextView tvNeedHelp, TextView tvLoginOptionDesc, TextView tvLoginOption) {
        super(root, 0, bindingComponent);
        this.btnSubmitLogin = btnSubmitLogin;
        this.countryIconDown = countryIconDown;
        this.btnNeedHelp = btnNeedHelp;
        this.countryFlag = countryFlag;
        this.countrySpinner = countrySpinner;
        this.tvTitleMobileNum = tvTitleMobileNum;
        this.edtMobileNo = edtMobileNo;
        this.groupNeedHelp = groupNeedHelp;
        this.groupLoginOption = groupLoginOption;
        this.tvDescMobileNum = tvDescMobileNum;
        this.tvMsisdnError = tvMsisdnError;
        this.tvNeedHelp = tvNeedHelp;
        this.tvLoginOptionDesc = tvLoginOptionDesc;
        this.tvLoginOption = tvLoginOption;
        this.btnActivateWallet = root.findViewById(R.id.btn_activate_wallet);
        this.ivClear = root.findViewById(R.id.iv_clear);
        this.countryIsdInput = root.findViewById(R.id.country_isd_input);
    }

    /** The flag and the number field under the names the country-result case reads (FragmentCallbackAdapter kind 10). */
    public FlagImageView getCountryPicker() { return countryFlag; }
    public EditText getPhoneInput() { return edtMobileNo; }
    public EditText getPhoneEditText() { return edtMobileNo; }
}
