/*
 * Holds a LinearLayout container, a RecyclerView and a text view named emptyText, plus a mutable
 * BottomSheetData reference named viewModel. The constructor only stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ekyc.model.BottomSheetData;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

public final LinearLayout container;
public final RecyclerView recyclerView;
public final TextView emptyText;

/**
 * Setting this directly does not request a rebind.
 */
public BottomSheetData viewModel;

public RecyclerListBinding2(Object bindingComponent, View rootView,
                              LinearLayout container,
                              RecyclerView recyclerView,
                              TextView emptyText) {
    super(rootView, 0, bindingComponent);
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
}

}
