/*
 * Abstract binding for the gift vouchers header: a container, a flag image, a toolbar, a title
 * text and a country picker view, plus a GiftVouchersViewModel slot. Subclasses fill the view
 * model through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public abstract class GiftVouchersBinding2 extends ViewDataBinding  {

    public final LinearLayout container;

    public final FlagImageView flagImage;

    public final MaterialToolbar toolbar;

    public final TextView titleText;

    /** The country picker beside the toolbar (flag and country name), shown on the vouchers home only. */
    public final View countryMenuItem;

    public GiftVouchersViewModel mViewModel;

    public GiftVouchersBinding2(Object _bindingComponent, View _root, LinearLayout container, FlagImageView flagImage, MaterialToolbar toolbar, TextView titleText) {
        // A local field count of 1 lets a subclass observe one field, which is more than the other
        // abstract bindings here allow.
        super( _root, 1,  _bindingComponent);
        this.container = container;
        this.flagImage = flagImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        // This view is found by id instead of being passed in. findViewById returns null when the
        // layout has no country_menu_item, so any reader must handle null.
        this.countryMenuItem = _root.findViewById(qa.ooredoo.omm.R.id.country_menu_item);
    }

    public abstract void setViewModel(GiftVouchersViewModel viewModel);
}
