/*
 * An abstract binding base whose constructor only stores a title text view and a toolbar, for
 * subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class TitleToolbarBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final Toolbar toolbar;

    public TitleToolbarBinding2(View _root, TextView titleText, Toolbar toolbar, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
