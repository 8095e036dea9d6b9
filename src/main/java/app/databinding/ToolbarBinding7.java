/*
 * Holds a single toolbar view, taken from the constructor, for a subclass that binds the layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding7  extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;
    public ToolbarBinding7(Object bindingComponent, View view, Toolbar toolbar
    ) {
        super(view, 0, bindingComponent);
        this.toolbar = toolbar;
    }
}
