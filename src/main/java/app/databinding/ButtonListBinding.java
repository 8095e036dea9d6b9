/*
 * Holds a layout's MaterialButton and RecyclerView as final fields set once by the constructor,
 * and exposes the same button object through a second accessor.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;
    public final RecyclerView list;

    /**
     * Subclasses pass views that are already found; obj and root go on to the data-binding base.
     */
    public ButtonListBinding(Object obj, View root,
            MaterialButton button,
            RecyclerView list) {
        super(root, 0, obj);
        this.button = button;
        this.list = list;
    }

    /** The button under the name the voucher review screen reads it by. */
    public MaterialButton getBtnVoucherConfirm() {
        return button;
    }
}
