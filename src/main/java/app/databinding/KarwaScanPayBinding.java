package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * Binding of fragment_karwa_qr_payment (the Karwa taxi QR payment's amount step), written from
 * EnterAmountBinding2, which passes these views, and from the payment screen and its handlers,
 * which read them under these names: the balance is titleText, the top-up limit line subtitleText
 * with its group contentGroup, the amount field's layout amountLayout.
 */
public abstract class KarwaScanPayBinding extends ViewDataBinding {
    public final FloatingActionButton btnNext;
    public final EnterAmountEditText amountInput;
    public final Group contentGroup;
    public final ImageView ivLimitTooltip;
    public final TextInputLayout amountLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public KarwaQRViewModel viewModel;

    protected KarwaScanPayBinding(Object bindingComponent, View root, FloatingActionButton btnNext,
            EnterAmountEditText amountInput, Group contentGroup, ImageView ivLimitTooltip,
            TextInputLayout amountLayout, TextView titleText, TextView subtitleText) {
        super(root, 0, bindingComponent);
        this.btnNext = btnNext;
        this.amountInput = amountInput;
        this.contentGroup = contentGroup;
        this.ivLimitTooltip = ivLimitTooltip;
        this.amountLayout = amountLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(KarwaQRViewModel viewModel);
}
