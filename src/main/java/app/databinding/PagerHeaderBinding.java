package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for a pager header: a title, left, right and close icons, an action button and a
 * ViewPager2. It declares no bound variable. The three ImageView arguments share a type, so
 * swapping them still compiles.
 */
public abstract class PagerHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView closeIcon;
    public final ViewPager2 pager;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;

    public PagerHeaderBinding(Object component, View view, TextView titleText, ImageView leftIcon, ImageView rightIcon, ImageView closeIcon, MaterialButton actionButton, ViewPager2 pager) {
        super(view, 0x0, component);
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.pager = pager;
    }

    /** The onboarding page dots under the names the page callback reads (PageChangeDispatcher kind 2): iv_one and
     * iv_two are closeIcon and rightIcon (OnboardingBinding), iv_three is looked up in the root. */
    public ImageView getIvOne() { return closeIcon; }
    public ImageView getIvTwo() { return rightIcon; }
    public ImageView getIvThree() { return getRoot().findViewById(qa.ooredoo.omm.R.id.iv_three); }
}
