/*
 * Abstract binding with no observable slots for a list screen: an action button, an item
 * RecyclerView, a title and a subtitle, plus an UrbanPointViewModel field with an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public abstract class UrbanPointBinding5 extends androidx.databinding.ViewDataBinding {
    public UrbanPointViewModel viewModel;

    public final RecyclerView itemsList;
    public UrbanPointBinding5(Object lock, View view, AppCompatButton button, RecyclerView recycler, TextView titleText, TextView subtitleText) {
        super(view, 0, lock);
        this.actionButton = button;
        this.itemsList = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The alias fields get the same objects as actionButton and titleText, so either name
        // reaches the same view.
        this.btnItemMakeTransfer = button;
        this.tvItemEdit = titleText;
    }

    public final TextView subtitleText;
    public final AppCompatButton actionButton;
    public final TextView titleText;

    /** The same views under the names the review screen reads (ids btn_item_make_transfer, tv_item_edit). */
    public final AppCompatButton btnItemMakeTransfer;
    public final TextView tvItemEdit;

    public abstract void setViewModel(UrbanPointViewModel viewModel);
}
