/*
 * Holds a scrollable form's text view, AppCompatButton, image view and ScrollView as final fields
 * for subclasses. The base constructor gets 0 local field slots, so this class observes nothing
 * itself and leaves all binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ScrollView scrollView;

    public ScrollableFormBinding(Object _bindingComponent, View _root, TextView textView, AppCompatButton button, ImageView imageView, ScrollView scrollView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
        this.button = button;
        this.imageView = imageView;
        this.scrollView = scrollView;
    }
}
