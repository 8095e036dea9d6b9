package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DashboardListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ConstraintLayout containerLayout;
    public final TextView titleText;

    /**
     * Unlike the other bindings here, the root comes first and the binding component last. The
     * views follow in title, container, list order.
     */
    public DashboardListBinding(
            View root,
            TextView titleText,
            ConstraintLayout containerLayout,
            RecyclerView recyclerView,
            Object bindingComponent
    ) {
        super(root, 0, bindingComponent);

        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    /**
     * The country screen's names for its list (the screen and its list handler read it as
     * rvCountryList and countryRecyclerView) and its search box (SearchCountryBinding2 sets it).
     */
    public RecyclerView getRvCountryList() {
        return recyclerView;
    }

    public RecyclerView getCountryRecyclerView() {
        return recyclerView;
    }

    public TextView tvSearchSmCountry;
}
