/*
 * Keeps a reference to a layout's Toolbar for subclasses; with 0 local field slots the base
 * observes nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding6 extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding6(Object _bindingComponent, View _root, Toolbar toolbar) {
        super(_root, 0, _bindingComponent);
        this.toolbar = toolbar;
    }
}
