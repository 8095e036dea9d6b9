/*
 * Holds the views of a row that shows a flag, an icon and a label, plus flagModel for the row's
 * item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.haipq.android.flagkit.FlagImageView;

import app.base.BaseAdapterItem;

public abstract class FlagItemBindingBase extends ViewDataBinding {


    public static final int DEFAULT_FLAGS = 0;

    /**
     * Mutable and not set by the constructor, so it stays null until a caller assigns it.
     */
    public BaseAdapterItem flagModel;
    public final FlagImageView flagView;
    public final ImageView iconView;
    public final TextView labelView;

    public FlagItemBindingBase(View root, ImageView ivCheck, TextView tvCountryName,
                               FlagImageView flagImage, Object container) {

        super(root, DEFAULT_FLAGS, container);
        this.flagView = flagImage;
        this.iconView = ivCheck;
        this.labelView = tvCountryName;
    }
}
