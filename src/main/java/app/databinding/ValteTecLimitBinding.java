package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.slider.Slider;

/**
 * The binding of the sub-wallet limit screen (fragment_valtetec_limit_new), written from the screen
 * (ValteTecLimitFragment and its slider, animation and response handlers) and from its one
 * implementation, MonthlyLimitBinding, which passes the views in this order (the layout's ids in
 * alphabetical order: btn_next, btn_valtetec_confirm_limit, daily_limit_slider, ll_confirm_limit,
 * monthly_limit_slider, the scroll view, then the six value texts). The screen's helpers name the
 * same sliders and texts under other names; the getters below give those names.
 */
public abstract class ValteTecLimitBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton btnNext;
    public final AppCompatButton btnValtetecConfirmLimit;
    /** daily_limit_slider */
    public final Slider sliderLimit;
    public final LinearLayout llConfirmLimit;
    /** monthly_limit_slider */
    public final Slider sliderMax;
    public final NestedScrollView scrollView;
    /** tv_daily_limit_value */
    public final TextView tvDailyLimit;
    /** tv_daily_max_limit_value */
    public final TextView tvLimitTo;
    /** tv_daily_min_limit_value */
    public final TextView tvLimitFrom;
    /** tv_max_limit_value */
    public final TextView tvMaxTo;
    /** tv_min_limit_value */
    public final TextView tvMaxFrom;
    /** tv_monthly_limit_value */
    public final TextView tvMonthlyLimit;

    public ValteTecLimitBinding(Object _bindingComponent, View _root, ImageButton btnNext,
            AppCompatButton btnValtetecConfirmLimit, Slider sliderLimit, LinearLayout llConfirmLimit,
            Slider sliderMax, NestedScrollView scrollView, TextView tvDailyLimit, TextView tvLimitTo,
            TextView tvLimitFrom, TextView tvMaxTo, TextView tvMaxFrom, TextView tvMonthlyLimit) {
        super(_root, 0, _bindingComponent);
        this.btnNext = btnNext;
        this.btnValtetecConfirmLimit = btnValtetecConfirmLimit;
        this.sliderLimit = sliderLimit;
        this.llConfirmLimit = llConfirmLimit;
        this.sliderMax = sliderMax;
        this.scrollView = scrollView;
        this.tvDailyLimit = tvDailyLimit;
        this.tvLimitTo = tvLimitTo;
        this.tvLimitFrom = tvLimitFrom;
        this.tvMaxTo = tvMaxTo;
        this.tvMaxFrom = tvMaxFrom;
        this.tvMonthlyLimit = tvMonthlyLimit;
    }

    public Slider getMonthlySlider() { return sliderMax; }
    public Slider getMaxSlider() { return sliderMax; }
    public Slider getMonthlyLimitSlider() { return sliderMax; }
    public Slider getDailySlider() { return sliderLimit; }
    public Slider getLimitSlider() { return sliderLimit; }
    public TextView getMonthlyText() { return tvMonthlyLimit; }
    public TextView getMonthlyLimitText() { return tvMonthlyLimit; }
    public TextView getMonthlyMinText() { return tvMaxFrom; }
    public TextView getMonthlyMaxText() { return tvMaxTo; }
    public TextView getDailyText() { return tvDailyLimit; }
    public TextView getDailyLimitText() { return tvDailyLimit; }
    public TextView getDailyMinText() { return tvLimitFrom; }
    public TextView getDailyMaxText() { return tvLimitTo; }
}
