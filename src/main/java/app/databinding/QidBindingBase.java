/*
 * Holds the twelve views of the QID or passport entry screen as public final fields, so callers
 * use each view directly without looking it up. The class is abstract: a subclass hands all twelve
 * views to the one constructor, which stores each one as given, and no field changes after that.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.util.QidEditText;

/**
 * Binding of activity_enter_qid (QID or passport entry), written from QidBinding, which passes these
 * views in the order of their ids' names.
 */
public abstract class QidBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageButton btnQidRedirect;
    public final ImageButton btnSubmitQid;
    public final EditText etEnterPassport;
    /**
     * Typed as QidEditText rather than EditText, so callers can use that type's own methods
     * without a cast; etEnterPassport beside it stays a plain EditText.
     */
    public final QidEditText etEnterQid;
    public final TextInputLayout etEnterQidLayout;
    public final ImageButton imgBtnClose;
    public final LinearLayout llQidAction;
    public final TextView tvPassportError;
    public final TextView tvQidDesc;
    public final TextView tvQidPpTitle;
    public final TextView tvQidRedirectLink;
    public final TextView tvTermsAndConditions;

    /**
     * Several parameters share a type (three ImageButtons and five TextViews), so passing two of
     * them in swapped order still compiles and silently binds the wrong view.
     */
    public QidBindingBase(Object bindingComponent, View root, ImageButton btnQidRedirect, ImageButton btnSubmitQid,
            EditText etEnterPassport, QidEditText etEnterQid, TextInputLayout etEnterQidLayout, ImageButton imgBtnClose,
            LinearLayout llQidAction, TextView tvPassportError, TextView tvQidDesc, TextView tvQidPpTitle,
            TextView tvQidRedirectLink, TextView tvTermsAndConditions) {
        super(root, 0, bindingComponent);
        this.btnQidRedirect = btnQidRedirect;
        this.btnSubmitQid = btnSubmitQid;
        this.etEnterPassport = etEnterPassport;
        this.etEnterQid = etEnterQid;
        this.etEnterQidLayout = etEnterQidLayout;
        this.imgBtnClose = imgBtnClose;
        this.llQidAction = llQidAction;
        this.tvPassportError = tvPassportError;
        this.tvQidDesc = tvQidDesc;
        this.tvQidPpTitle = tvQidPpTitle;
        this.tvQidRedirectLink = tvQidRedirectLink;
        this.tvTermsAndConditions = tvTermsAndConditions;
    }
}
