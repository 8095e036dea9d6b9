/*
 * Base for bindings whose layout exposes one MaterialButton, which the subclass locates and passes
 * in; the button is kept final for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBindingBase extends androidx.databinding.ViewDataBinding {

    public ButtonBindingBase(final Object component, final View root, final MaterialButton button) {
        super(root, 0, component);
        this.button = button;
    }

    public static final int NONE_FLAG = 0;

    public final MaterialButton button;
}
