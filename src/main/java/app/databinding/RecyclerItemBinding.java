/*
 * Abstract data-binding holder for a layout with a title, a container and a RecyclerView, plus a
 * slot for a BottomSheetData item.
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

abstract public class RecyclerItemBinding extends ViewDataBinding {

@NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The constructor does not set this field and it is not final, so it starts null and is the
     * only field that can be reassigned.
     */
    @Nullable
    public  BottomSheetData item;
    @NonNull
    public final TextView tvTitle;

    public RecyclerItemBinding(View root, TextView tvTitle, ConstraintLayout container, RecyclerView recyclerView
            , Object bindingComponent) {
        // The constructor's parameter order differs from the order ViewDataBinding takes; zero
        // local observable fields are declared.
        super(root, 0, bindingComponent);
        this.container= container;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

}
