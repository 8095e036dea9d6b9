package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ekyc.model.BottomSheetData;

/**
 * Binding of bottomsheet_proceed, the sheet with a proceed, a dismiss and a delete button over a
 * description, a note and a balance line (all texts from the BottomSheetData in variable 3).
 * Written from BottomSheetProceedBinding, which passes these views, and from the sheets that show
 * it, which use the three buttons.
 */
public abstract class PaymentFormBinding extends ViewDataBinding {
    public final MaterialButton btnDelete;
    public final TextView btnDismiss;
    public final MaterialButton btnProceed;
    public final TextView subtitleText;
    public final TextView noteText;
    public final TextView viewBalance;
    public BottomSheetData viewModel;

    public PaymentFormBinding(Object bindingComponent, View root, MaterialButton btnDelete, TextView btnDismiss,
                              MaterialButton btnProceed, TextView subtitleText, TextView noteText, TextView viewBalance) {
        super(root, 0, bindingComponent);
        this.btnDelete = btnDelete;
        this.btnDismiss = btnDismiss;
        this.btnProceed = btnProceed;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.viewBalance = viewBalance;
    }
}
