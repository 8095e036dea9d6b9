/*
 * Abstract binding that holds an image view, a progress bar and a recycler view for subclasses. It
 * passes 0 local field slots to ViewDataBinding, so it observes nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("all")
public abstract class ListBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ListBindingBase(Object bindingComponent, View root,
                           ImageView imageView, ProgressBar progressBar,
                           RecyclerView recyclerView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
