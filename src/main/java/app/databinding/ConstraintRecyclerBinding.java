/*
 * Wraps a layout of a ConstraintLayout container, a RecyclerView and a title TextView, all held as
 * final fields, plus a public, nullable BottomSheetData field that callers assign directly because
 * no setter is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ekyc.model.BottomSheetData;

public abstract class ConstraintRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @Nullable
    public BottomSheetData viewModel;

    /**
     * Unlike the other bindings here, the root view comes first and the binding component last, so
     * arguments must be passed in this order.
     */
    public ConstraintRecyclerBinding(View _root, TextView titleText, ConstraintLayout container, RecyclerView recyclerView, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
