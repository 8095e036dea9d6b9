/*
 * Holds the ten views of the MPIN entry and setup screen as public final fields for direct use.
 * The class is abstract: a subclass passes every view to the single constructor, which stores each
 * one as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.util.OtpEditText;

/**
 * Binding of activity_set_mpin (MPIN entry and MPIN setup), written from MpinSetupBinding, which
 * passes these views in the order of their ids' names.
 */
public abstract class SetMpinBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Of the three btn-prefixed fields, only btnSubmitMpin is an ImageButton. btnForgotMpin is a
     * TextView and btnSwitchAccount an ImageView, so code that depends on the view type must use
     * the declared types, not the prefix.
     */
    public final TextView btnForgotMpin;
    public final ImageButton btnSubmitMpin;
    public final ImageView btnSwitchAccount;
    public final OtpEditText edtSetupMpin;
    public final TextInputLayout edtSetupMpinLayout;
    public final ImageView imgBtnCross;
    public final ImageView imgBtnHelp;
    public final TextView tvMpinDesc;
    public final TextView tvMpinHeader;
    public final TextView tvSwitchAccount;

    /**
     * Argument order must follow the field order. The adjacent ImageViews imgBtnCross and
     * imgBtnHelp share a type, so swapping them would compile and bind the wrong icon.
     */
    public SetMpinBinding(Object bindingComponent, View root, TextView btnForgotMpin, ImageButton btnSubmitMpin,
            ImageView btnSwitchAccount, OtpEditText edtSetupMpin, TextInputLayout edtSetupMpinLayout,
            ImageView imgBtnCross, ImageView imgBtnHelp, TextView tvMpinDesc, TextView tvMpinHeader,
            TextView tvSwitchAccount) {
        super(root, 0, bindingComponent);
        this.btnForgotMpin = btnForgotMpin;
        this.btnSubmitMpin = btnSubmitMpin;
        this.btnSwitchAccount = btnSwitchAccount;
        this.edtSetupMpin = edtSetupMpin;
        this.edtSetupMpinLayout = edtSetupMpinLayout;
        this.imgBtnCross = imgBtnCross;
        this.imgBtnHelp = imgBtnHelp;
        this.tvMpinDesc = tvMpinDesc;
        this.tvMpinHeader = tvMpinHeader;
        this.tvSwitchAccount = tvSwitchAccount;
    }
}
