/*
 * Holds a bottom sheet section layout's title, root layout and recycler view, plus a public
 * BottomSheetData field named viewModel that has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ekyc.model.BottomSheetData;

public abstract class SectionListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public BottomSheetData viewModel;

    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public SectionListBinding(View view, TextView titleText, ConstraintLayout rootLayout, RecyclerView recyclerView, Object component) {
        super(view, 0, component);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
