/*
 * Abstract binding base that holds five views, two images, two RelativeLayouts and a Toolbar, each
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

public abstract class ContentLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView backImage;
    public final ImageView logoImage;
    public final RelativeLayout ralySetEnglish;
    public final RelativeLayout rlaySetArabic;
    public final Toolbar toolbar;

    public ContentLayoutBinding(Object bindingComponent, View root, ImageView backImage
        , ImageView logoImage
        , RelativeLayout ralySetEnglish
        , RelativeLayout rlaySetArabic
        , Toolbar toolbar) {
        super(root, 0, bindingComponent);
        // The fields are final, so these references stay fixed for the binding's life; subclasses
        // read them but cannot replace them.
        this.backImage = backImage;
        this.logoImage = logoImage;
        this.ralySetEnglish = ralySetEnglish;
        this.rlaySetArabic = rlaySetArabic;
        this.toolbar = toolbar;
    }

}
