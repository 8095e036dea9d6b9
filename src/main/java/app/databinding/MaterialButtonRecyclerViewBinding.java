/*
 * Holds a layout's action button, item list and two text views as final fields. Two extra fields
 * expose the same button and title view under other names, so code using either name reaches the
 * same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonRecyclerViewBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final RecyclerView itemsRecyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    // The Karwa review's confirm button and edit link (btn_confirm_karwa, tv_edit) under their ids' names.
    public final MaterialButton btnConfirmKarwa;

    public final TextView tvEdit;

    public MaterialButtonRecyclerViewBinding(Object bindingComponent, View root, MaterialButton actionButton, RecyclerView itemsRecyclerView, TextView titleText, TextView subtitleText) {
        super(root, 0, bindingComponent);
        this.actionButton = actionButton;
        this.itemsRecyclerView = itemsRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // btnConfirmKarwa and actionButton point to the same object, and so do tvEdit and
        // titleText, so a change made through one name shows through the other.
        this.btnConfirmKarwa = actionButton;
        this.tvEdit = titleText;
    }
}
