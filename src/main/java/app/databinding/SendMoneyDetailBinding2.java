/*
 * Abstract data-binding base for a detail screen built from a card with icon, status and share
 * images, a close button, a done button and five text views. All of these are final fields fixed
 * in the constructor. A SendMoneyInternationalViewModel3 reference is kept for subclasses, which
 * set it through the abstract setViewModel. The three getters return existing fields under other
 * names, so both names reach the same view instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;

public abstract class SendMoneyDetailBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;

    public final ImageButton closeButton;

    public final CardView detailCard;

    public final ImageView statusIcon;

    public final ImageView shareIcon;

    public final ConstraintLayout detailLayout;

    public final MaterialButton doneButton;

    public final TextView amountText;

    public final TextView nameText;

    public final TextView dateText;

    public final TextView referenceText;

    public final TextView statusText;

    /**
     * Not assigned by the constructor, so it starts out null.
     */
    public SendMoneyInternationalViewModel3 viewModel;

    public SendMoneyDetailBinding2(Object _bindingComponent, View _root,
            ImageView iconImage, ImageButton closeButton, CardView detailCard, ImageView statusIcon,
            ImageView shareIcon, ConstraintLayout detailLayout, MaterialButton doneButton,
            TextView amountText, TextView nameText, TextView dateText, TextView referenceText,
            TextView statusText) {
        super(_root, 1, _bindingComponent);
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.detailCard = detailCard;
        this.statusIcon = statusIcon;
        this.shareIcon = shareIcon;
        this.detailLayout = detailLayout;
        this.doneButton = doneButton;
        this.amountText = amountText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(SendMoneyInternationalViewModel3 viewModel3);

    /**
     * The AML document step's submit and skip buttons and skip text (btn_submit_pic,
     * btn_skip_schedule, tv_skip_schedule: the views SendMoneyInternationalBinding6 hands in as
     * closeButton, iconImage and statusText), under the names that step reads them by.
     */
    public ImageButton getBtnSubmitPic() {
        // Same instance as closeButton, so a listener or visibility change made through either
        // name applies to one view.
        return closeButton;
    }

    public ImageView getBtnSkipSchedule() {
        // Same instance as iconImage.
        return iconImage;
    }

    public TextView getTvSkipSchedule() {
        // Same instance as statusText.
        return statusText;
    }
}
