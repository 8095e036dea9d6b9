/*
 * Holds a flag image, an icon view from the flag-kit library and a country name text for one
 * layout, with no variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.haipq.android.flagkit.FlagImageView;

public abstract class CountryFlagBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ImageView flagImage;
    public final FlagImageView flagIcon;
    public final TextView countryName;
    /**
     * The constructor takes the root first, the binding component last and the name before the
     * icon, so callers must pass arguments in that order rather than field order.
     */
    public CountryFlagBinding(View _root, ImageView flagImage, TextView countryName, FlagImageView flagIcon,
          Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.flagImage = flagImage;
        this.flagIcon = flagIcon;
        this.countryName = countryName;
    }

}
