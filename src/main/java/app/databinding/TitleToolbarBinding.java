/*
 * Holds a title text view and a toolbar for subclasses to bind; its constructor takes the root
 * view first and the binding component last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class TitleToolbarBinding  extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;
    public final Toolbar toolbar;
    public TitleToolbarBinding(View view, TextView titleText, Toolbar toolbar, Object bindingComponent
    ) {
        super(view, 0, bindingComponent);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
