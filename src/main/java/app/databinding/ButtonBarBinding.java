/*
 * Holds the views of a bar with two buttons, an icon and a title. The constructor stores each view
 * once, and screens then read them either through the public fields or through the getter names
 * below.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ButtonBarBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final ImageView iconView;

    public final TextView titleView;

    public ButtonBarBinding(Object _bindingComponent, View _root, AppCompatButton primaryButton, AppCompatButton secondaryButton, ImageView iconView, TextView titleView) {
        // Passes 0 as the observable-field count, so this binding watches no LiveData or
        // observable fields of its own.
        super(_root, 0, _bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    // The names the screens use for these views.
    public AppCompatButton getBtnAccept() {
        return primaryButton;
    }
    public AppCompatButton getBtnReject() {
        return secondaryButton;
    }
    public ImageView getImgFontQid() {
        return iconView;
    }
    public TextView getTitle() {
        return titleView;
    }
}
