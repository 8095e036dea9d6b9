/*
 * Holds a scrolling detail layout's two image buttons, its image, its NestedScrollView and its
 * title, all fixed at construction. The accessors alias fields under other names: getBtnRetake
 * returns backButton and getBtnNext returns closeButton. A listener set through either name
 * therefore lands on the same button.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollableDetailBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final ImageView image;
    public final NestedScrollView scrollView;
    public final TextView title;

    public ScrollableDetailBinding(Object obj, View root,
            ImageButton backButton,
            ImageButton closeButton,
            ImageView image,
            NestedScrollView scrollView,
            TextView title) {
        super(root, 0, obj);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.image = image;
        this.scrollView = scrollView;
        this.title = title;
    }

    // The names the screens use for these views.
    public ImageView getIvPhotoView() {
        return image;
    }
    public ImageButton getBtnRetake() {
        return backButton;
    }
    public ImageButton getBtnNext() {
        return closeButton;
    }
}
