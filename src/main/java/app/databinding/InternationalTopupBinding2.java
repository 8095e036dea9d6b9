/*
 * Holds the views of an international top-up entry layout: app bar, back button, input field, flag
 * image, three icons, a radio group with two radio buttons, a list, three text views and a next
 * button. The constructor stores the views it is passed, exposes two of them a second time under
 * other names, and looks up three more by id on the root. The two contact views found this way are
 * also wrapped in a ContactLayoutBinding held alongside. Subclasses decide how a view model is
 * applied.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

public abstract class InternationalTopupBinding2 extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageButton backButton;
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final EditText inputField;
    public final FlagImageView flagImage;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final MaterialRadioButton firstRadio;
    public final MaterialRadioButton secondRadio;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;
    /** The next button (id btn_next) under the name the number screen and its type listener read. */
    public final androidx.appcompat.widget.AppCompatButton btnNext;
    /** The phonebook icon (iv_phonebook) and the country flag (iv_country_icon_down) under the names the number screen reads. */
    public final ImageView ivPhonebook;
    public final FlagImageView ivCountryIconDown;
    /** The schedule-pay link (tv_schedule_pay) the number screen enables and taps. */
    public final TextView tvSchedulePay;
    /** The inline contact search the number screen opens: its container (contact_layout) and field (contact_edit_text). */
    public final android.widget.LinearLayout contactLayoutRoot;
    public final EditText contactEditText;
    /**
     * Built once in the constructor from contactLayoutRoot and contactEditText, so it wraps
     * whatever those lookups returned.
     */
    public final ContactLayoutBinding contactLayout;

    /**
     * Null until assigned; nothing in this class writes it.
     */
    public InternationalTopUpViewModel viewModel;

    public InternationalTopupBinding2(Object component, View root
        , AppBarLayout appBarLayout
        , ImageButton backButton
        , ConstraintLayout rootLayout
        , CoordinatorLayout coordinatorLayout
        , EditText inputField
        , FlagImageView flagImage
        , ImageView firstIcon
        , ImageView secondIcon
        , ImageView thirdIcon
        , MaterialRadioButton firstRadio
        , MaterialRadioButton secondRadio
        , RadioGroup radioGroup
        , RecyclerView recyclerView
        , TextView footerView
        , TextView subtitleView
        , TextView titleView
        , androidx.appcompat.widget.AppCompatButton btnNext
    ) {
        super(root, 1, component);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.inputField = inputField;
        this.flagImage = flagImage;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.btnNext = btnNext;
        // The aliases share the view objects in secondIcon and flagImage, so a listener or state
        // set through either name reaches the same view.
        this.ivPhonebook = secondIcon;
        this.ivCountryIconDown = flagImage;
        // findViewById searches the root's hierarchy and returns null when the id is absent, so
        // these three fields may be null for a layout without them, and callers must check before
        // use.
        this.tvSchedulePay = root.findViewById(qa.ooredoo.omm.R.id.tv_schedule_pay);
        this.contactLayoutRoot = root.findViewById(qa.ooredoo.omm.R.id.contact_layout);
        this.contactEditText = root.findViewById(qa.ooredoo.omm.R.id.contact_edit_text);
        // Java rejects reading a final field before it is assigned, which fixes this step after
        // the two lookups above.
        this.contactLayout = new ContactLayoutBinding(contactLayoutRoot, contactEditText);
    }

    public abstract void setViewModel(InternationalTopUpViewModel viewModel);

}
