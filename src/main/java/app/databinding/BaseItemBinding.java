/*
 * Gives several row layouts one abstract binding whose image, title, subtitle and extra slots
 * point at their own concrete views, so code written against these slots can fill any of those
 * rows. Each constructor maps a different set of views onto the slots. Each one passes a local
 * field count of 0 to ViewDataBinding, so this class observes no fields itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.haipq.android.flagkit.FlagImageView;

public abstract class BaseItemBinding extends ViewDataBinding {
    public Object item;

    public final View imageView;

    public final TextView titleView;

    public final View subtitleView;

    /**
     * Unlike the other slots this one is not final, because the second and third constructors
     * leave it null.
     */
    public Object extraView;


    public BaseItemBinding(Object _bindingComponent, View _root,
                           ImageView imageView, TextView titleView,
                           TextView subtitleView, TextView extraView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;

    }

    /**
     * The extra slot and leadingIcon stay null here; the abbreviation image fills the subtitle
     * slot and the name fills the title slot.
     */
    public BaseItemBinding(Object _bindingComponent, View _root, ShapeableImageView imageView, ShapeableImageView txtAbbr, TextView txtName) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.subtitleView = txtAbbr;
        this.titleView = txtName;
    }

    /** The logo of a row that shows a flag (AirtimeBundleItemBinding). */
    public View leadingIcon;

    /** The flag is the row's image and the logo its leading icon, as AirtimeBundleItemBinding, the one caller, reads them. */
    public BaseItemBinding(Object _bindingComponent, View _root, FlagImageView txtAbbr, ShapeableImageView flagView, TextView txtName, TextView txtCode) {
        super(_root, 0, _bindingComponent);
        this.imageView = txtAbbr;
        this.leadingIcon = flagView;
        this.subtitleView = txtName;
        this.titleView = txtCode;
    }

    /**
     * Every view here is a TextView: the abbreviation becomes the title, the flag text fills the
     * image slot and the code fills the extra slot, while leadingIcon stays null.
     */
    public BaseItemBinding(Object _bindingComponent, View _root, TextView txtAbbr, TextView flagView, TextView txtName, TextView txtCode) {
        super(_root, 0, _bindingComponent);
        this.titleView = txtAbbr;
        this.imageView = flagView;
        this.subtitleView = txtName;
        this.extraView = txtCode;
    }
}
