/*
 * Holds an icon and two text views, title and subtitle, for one layout, with no variables or
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextPairBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Takes the root first and the binding component last, unlike ImageTextBinding, which takes
     * the component first.
     */
    public ImageTextPairBinding(View _root, ImageView iconImage, TextView titleText, TextView subtitleText,
                                   Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
