package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBindingBase extends ViewDataBinding {

    public final View firstView;
    public final View secondView;
    public Object bindingComponent;
    /** The row's item, as the subclasses' setVariable sets it (RecipientItemBinding: a RecipientInfo). */
    public Object mListItemViewModel;
    /** The row's item under the name the service and country rows (ServiceItemBinding, CountryItemBinding) keep it by. */
    public Object item;
    /** The icon and title of a row made with the image constructor, as the service rows name them. */
    public View ivIcon;
    public View tvTitle;

    /**
     * The order is swapped here: the last TextView argument becomes firstView and the one before
     * it becomes secondView.
     */
    public ListItemBindingBase(Object t, View rootView, TextView textView2,
            TextView textView) {
        super(rootView,0, t);
        this.firstView = textView;
        this.secondView = textView2;

    }


    /**
     * Here the order is kept: imageView becomes firstView and divider becomes secondView.
     */
    public ListItemBindingBase(Object t, View rootView, ImageView imageView,
            View divider) {
        super(rootView,0, t);
        this.firstView = imageView;
        this.secondView = divider;
        this.ivIcon = imageView;
        this.tvTitle = divider;

    }



    // The names CountryFlagItemBinding reads its two views by (built with the icon and the name).
    public ImageView getIconImage() {
        return (ImageView) firstView;
    }
    public TextView getNameText() {
        return (TextView) secondView;
    }
}
