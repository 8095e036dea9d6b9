/*
 * Holds the views of a layout with a button, a list, title, subtitle and footer texts and an edit
 * link, so screens can reach them as fields; the constructor only stores the views it is given and
 * binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRecyclerBinding2 extends ViewDataBinding {

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView footerView;

    /** The confirm button under the name the review screens use (the same view as button). */
    public final MaterialButton btnConfirm;

    /** The review screens' edit link (tv_edit). */
    public final TextView tvEdit;

    /**
     * Each view is stored as given, null included; no argument is checked here.
     */
    public ButtonRecyclerBinding2(Object bindingComponent, View root, MaterialButton button, RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView footerView, TextView tvEdit) {
        super(root, 0, bindingComponent);

        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.btnConfirm = button;
        this.tvEdit = tvEdit;

    }
}
