/*
 * Holds a button and three text views of a layout as final fields and declares no variables to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonDialogBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;
    public final TextView messageView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The text views arrive as title, message, subtitle, unlike the field order, so callers must
     * pass them by position in this sequence.
     */
    public MaterialButtonDialogBinding(Object bindingComponent, View root, MaterialButton button,
                                          TextView titleView, TextView messageView, TextView subtitleView) {
        super(root, 0, bindingComponent);
        this.button = button;
        this.titleView = titleView;
        this.messageView = messageView;
        this.subtitleView = subtitleView;
    }

}
