/*
 * Forwards each animation frame to one of two static InterWindCirclesView methods, chosen by the
 * mode fixed at construction.
 */
package app.animation;

import android.animation.ValueAnimator;

import io.talbevo.sdk.scanner.view.custom.InterWindCirclesView;

public final class WindCirclesUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final InterWindCirclesView view;

    public WindCirclesUpdateListener(InterWindCirclesView interWindCirclesView, int i) {
        this.mode = i;
        this.view = interWindCirclesView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 goes to a(); any other value, including negatives, goes to b(). The view and the
        // animator are passed through unchanged.
        switch (this.mode) {
            default:
                InterWindCirclesView.b(this.view, valueAnimator);
                return;
            case 0:
                InterWindCirclesView.a(this.view, valueAnimator);
                return;
        }
    }
}
