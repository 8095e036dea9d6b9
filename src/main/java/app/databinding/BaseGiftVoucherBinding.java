package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the row bindings that hand in three views (DwSalaryHistoryItemBinding,
 * ProductItemBinding2, RecipientSkeletonBinding, BillPayScheduleBinding), written from them: the
 * views in the order they pass them, and the row's item their variable 6 keeps.
 */
public abstract class BaseGiftVoucherBinding extends ViewDataBinding {
    public final View view;
    public final View label;
    public final TextView text;
    /** The row's item. */
    public Object mBindingCallback;

    public BaseGiftVoucherBinding(Object bindingComponent, View root, View view, View label, TextView text) {
        super(root, 0, bindingComponent);
        this.view = view;
        this.label = label;
        this.text = text;
    }
}
