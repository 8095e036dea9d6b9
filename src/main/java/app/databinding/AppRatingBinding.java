/*
 * Holds the app-rating layout's submit button and input field, plus the view model that a concrete
 * subclass supplies through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import qa.ooredoo.omm.ui.apprating.AppRatingViewModel;

public abstract class AppRatingBinding extends androidx.databinding.ViewDataBinding {
    public final FloatingActionButton submitButton;
    public final TextInputEditText inputField;

    public AppRatingViewModel viewModel;

    public AppRatingBinding(Object component, View view, FloatingActionButton submitButton, TextInputEditText inputField) {
        super(view, 1, component);
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    public abstract void setViewModel(AppRatingViewModel viewModel);

    // The names the screens use for these views.
    public FloatingActionButton getBtnNext() {
        return submitButton;
    }
}
