/*
 * Abstract binding holder that keeps a toolbar and its title text in final fields, so subclasses
 * and callers can use them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding5 extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final Toolbar toolbar;

    public ToolbarBinding5(View view, TextView titleView, Toolbar toolbar, Object component) {
        super(view, 0, component);
        this.titleText = titleView;
        this.toolbar = toolbar;
    }
}
