/*
 * Abstract binding with no observable slots around one title TextView; DEFAULT_FLAG is zero and
 * unread here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class StatusTextBinding extends androidx.databinding.ViewDataBinding {
    public StatusTextBinding(Object lock, View view, TextView title) {
        super(view, 0, lock);
        this.titleText = title;
    }

    public final TextView titleText;
    public static final int DEFAULT_FLAG = 0x0;
}
