/*
 * An abstract binding base for the other-merchants screens. It holds five views and a view model
 * variable for a subclass to bind, with setViewModel left to that subclass. The constructor also
 * copies three of the views into the review-screen fields, so those fields point to the same
 * objects as confirmButton, merchantList and titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsViewModel;

public abstract class OtherMerchantsBinding2 extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final RecyclerView merchantList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    // The review screen's names: its make-transfer button, its review list and its edit link.
    public final AppCompatButton btnOtherMerchantsMakeTransfer;
    public final RecyclerView recyclerReview;
    public final TextView tvOtherMerchantsEdit;
    public OtherMerchantsViewModel viewModel;

    public OtherMerchantsBinding2(Object _bindingComponent, View _root, AppCompatButton confirmButton, RecyclerView merchantList, TextView titleText, TextView subtitleText, TextView footerText) {
        super(_root, 2, _bindingComponent);
        this.confirmButton = confirmButton;
        this.merchantList = merchantList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        // These three assignments make each review-screen field an alias of a field above, so
        // changing one view through either name changes the same view.
        this.btnOtherMerchantsMakeTransfer = confirmButton;
        this.recyclerReview = merchantList;
        this.tvOtherMerchantsEdit = titleText;
    }

    public abstract void setViewModel(OtherMerchantsViewModel viewModel);
}
