package app.databinding;

import android.view.View;

/**
 * contentView is a nested HomeBindingBase, fixed at construction.
 */
public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
    public ContentBinding(Object lock, View view, HomeBindingBase bindingBase) {
        super(view, 1, lock);
        this.contentView = bindingBase;
    }

    public final HomeBindingBase contentView;

}
