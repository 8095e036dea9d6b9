package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The caller supplies every view. The references are final and never change after construction.
 */
public abstract class MaterialCardBinding extends ViewDataBinding  {

    public final MaterialButton button;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public MaterialCardBinding(Object _bindingComponent, View _root, MaterialButton button, ImageView icon, TextView title, TextView subtitle) {
        // Local field count 0, the same as the other layouts without a view model field.
        super( _root, 0,  _bindingComponent);
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** The views under the names the voucher details screen reads them by. */
    public MaterialButton getBtnBuyVoucher() {
        return button;
    }

    public TextView getStepsText() {
        return title;
    }

}
