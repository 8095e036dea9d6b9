/*
 * Holds the splash screen's container, action button and text view, plus a presenter field that a
 * subclass sets through setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.splashscreen.SplashPresenter;

public abstract class SplashScreenBindingBase extends ViewDataBinding {

    public SplashPresenter presenter;
    public final MaterialButton actionButton;
    public final ConstraintLayout container;
    public final TextView actionText;

    public SplashScreenBindingBase(Object container, View root, ConstraintLayout mainContainer,
                                   MaterialButton btnTryAgain, TextView tvAppVersion) {
        // Passes 2 where the other bindings here pass 0; what that value controls is decided by
        // the ViewDataBinding base.
        super(root, 2, container);
        this.container = mainContainer;
        this.actionButton = btnTryAgain;
        this.actionText = tvAppVersion;
    }

    /**
     * Abstract so each subclass decides how the presenter is stored and whether a rebind follows.
     */
    public abstract void setPresenter(SplashPresenter presenter);
}
