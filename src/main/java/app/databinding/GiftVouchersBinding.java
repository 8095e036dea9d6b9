/*
 * Keeps the views of a gift-voucher layout in final fields that the constructor sets once: a
 * shaped image, a TabLayout with a ViewPager2, and title and subtitle text views. A public view
 * model field sits beside them, and subclasses decide through the abstract setViewModel how a
 * model is applied.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public abstract class GiftVouchersBinding extends ViewDataBinding {

    public final ShapeableImageView imageView;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ViewPager2 viewPager;

    /**
     * Null until assigned; nothing in this class writes it.
     */
    public GiftVouchersViewModel viewModel;

    public GiftVouchersBinding(Object component, View root
        , ShapeableImageView imageView
        , TabLayout tabLayout
        , TextView titleView
        , TextView subtitleView
        , ViewPager2 viewPager
    ) {
        super(root, 3, component);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(GiftVouchersViewModel viewModel);

}
