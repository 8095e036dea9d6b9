/*
 * Holds a layout's single title text view. It binds no variables and adds no behaviour of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;

    public TitleBinding(Object component, View view, TextView titleText) {
        super(view, 0, component);
        this.titleText = titleText;
    }
}
