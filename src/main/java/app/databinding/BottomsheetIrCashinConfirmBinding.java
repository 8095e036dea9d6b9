package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The debit-card cash-in sheet of the international transfer (bottomsheet_ir_cashin_confirm), as
 * the pre-auth handler fills it: the message with the difference and fee, the continue button
 * that names the amount, and the decline button that dismisses the sheet. It binds no variable.
 */
public final class BottomsheetIrCashinConfirmBinding extends ViewDataBinding {

    public final TextView descriptionText;
    public final MaterialButton actionButton;
    public final MaterialButton btnBottomsheetIrCashinDecline;

    public BottomsheetIrCashinConfirmBinding(Object bindingComponent, View root,
            TextView descriptionText, MaterialButton actionButton,
            MaterialButton btnBottomsheetIrCashinDecline) {
        super(root, 0, bindingComponent);
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.btnBottomsheetIrCashinDecline = btnBottomsheetIrCashinDecline;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
