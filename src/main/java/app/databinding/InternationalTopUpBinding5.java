package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

/**
 * Abstract holder for a top-up screen with a list, an icon, two containers and five texts.
 * setViewModel is left to subclasses.
 */
public abstract class InternationalTopUpBinding5 extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ImageView iconView;
    protected InternationalTopUpViewModel viewModel;

    /** With the getter, the screen's `binding.viewModel = ...` goes through setViewModel, which schedules the pass. */
    public InternationalTopUpViewModel getViewModel() {
        return viewModel;
    }


    public final LinearLayout containerStart;
    public final LinearLayout containerEnd;
    // The confirmation sheet's set-auto-pay and share rows under the names the sheet uses: the
    // containers in name order (llItuSetAutoPay, llItuShare), as the layout's ids list them too.
    public LinearLayout getLlItuSetAutoPay() { return containerStart; }
    public LinearLayout getLlItuShare() { return containerEnd; }
    public final TextView labelText;
    public final TextView valueText;
    public final TextView amountText;
    public final TextView feeText;
    public final TextView totalText;
    // The five texts under the names the status sheet's binding reads, in name order as the containers
    // above: product text, status badge, status heading, service type, status description.
    public final TextView mbundleBuyTheGift;
    public final TextView mbundleRequestTheMoney;
    public final TextView mbundleSendTheMoney;
    public final TextView textView2;
    public final TextView thisAndBundlePayTheBill;

    /**
     * The two LinearLayouts and the five TextViews are passed in a fixed order: label, value,
     * amount, fee, total. A swap still compiles, so callers must keep this order.
     */
    public InternationalTopUpBinding5(Object component, View view, RecyclerView recyclerView, ImageView iconView, LinearLayout containerStart, LinearLayout containerEnd, TextView labelText, TextView valueText, TextView amountText, TextView feeText, TextView totalText) {
        super(view, 2, component);
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.containerStart = containerStart;
        this.containerEnd = containerEnd;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.mbundleBuyTheGift = labelText;
        this.mbundleRequestTheMoney = valueText;
        this.mbundleSendTheMoney = amountText;
        this.textView2 = feeText;
        this.thisAndBundlePayTheBill = totalText;
    }

    public abstract void setViewModel(InternationalTopUpViewModel viewModel);
}
