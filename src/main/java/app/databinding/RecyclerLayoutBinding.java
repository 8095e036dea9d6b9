/*
 * Abstract binding holder for a coordinator layout that contains a RecyclerView and a title text.
 * The constructor stores each view under a general name and again as rvLocalBankList and
 * txtSearchBank, so both pairs refer to the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    // The bank picker (BankListBinding) reads the same views as its bank list and search field.
    public final RecyclerView rvLocalBankList;
    public final TextView txtSearchBank;

    public RecyclerLayoutBinding(Object component, View view, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout, TextView titleView) {
        super(view, 0, component);
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleView;
        this.rvLocalBankList = recyclerView;
        this.txtSearchBank = titleView;
    }
}
