/*
 * Holds the icon, flag image and title views of a country row for a layout with no observed fields
 * (the 0 passed to ViewDataBinding). The constructor takes icon, title, flag and component in that
 * order, which differs from the field order, so callers must follow the parameter list.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.haipq.android.flagkit.FlagImageView;

public abstract class CountryFlagBinding2 extends ViewDataBinding {
  public final ImageView ivIcon;

  public final FlagImageView fivFlag;

  public final TextView tvTitle;

  public CountryFlagBinding2(View _root, ImageView ivIcon, TextView tvTitle,
      FlagImageView fivFlag, Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.ivIcon = ivIcon;
    this.fivFlag = fivFlag;
    this.tvTitle = tvTitle;
  }
}
