/*
 * Holds a button, an image and a scroll container from a layout as final fields, with
 * getBtnTakePic as a second name for the button.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public abstract class NestedScrollBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;
    public final ImageView imageView;
    public final NestedScrollView scrollContainer;

    public NestedScrollBinding(Object bindingComponent, View root, MaterialButton actionButton,
                                  ImageView imageView, NestedScrollView scrollContainer) {
        super(root, 0, bindingComponent);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.scrollContainer = scrollContainer;
    }

    // The names the screens use for these views.
    public MaterialButton getBtnTakePic() {
        // Returns the same object as actionButton, so a change made through either name affects
        // one view.
        return actionButton;
    }
}
