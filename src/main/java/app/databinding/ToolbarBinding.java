/*
 * Holds the Toolbar passed to the constructor as a final field and also returns it from
 * getToolBar; no binding variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ToolbarBinding(Object object, View view, Toolbar toolbar) {
        super(view, 0, object);
        this.toolbar = toolbar;
    }

    // The names the screens use for these views.
    public Toolbar getToolBar() {
        // Returns the same object as the toolbar field.
        return toolbar;
    }
}
