/*
 * Abstract base binding that holds a single banner ImageView and registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class SingleImageBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView ivBanner;

    public SingleImageBinding(Object bindingComponent, View root, ImageView ivBanner) {
        super(root, 0, bindingComponent);

        this.ivBanner = ivBanner;
    }
}
