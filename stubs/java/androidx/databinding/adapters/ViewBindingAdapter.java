// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters, which no registry
// serves), with the adapter the binding classes call: a click listener together with the view's clickable state.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    /** android:onClick with android:clickable: sets the listener, then whether the view takes clicks. */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
