package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a from/to autocomplete form. Fields are assigned by parameter position: the
 * first AutoCompleteTextView becomes mFromInput and the second becomes mToInput.
 */
public abstract class AutoCompleteFormBinding2 extends androidx.databinding.ViewDataBinding
{

    public final ImageButton mToggleButton;
    public final AutoCompleteTextView mFromInput;
    public final AutoCompleteTextView mToInput;
    public final TextView mLabel;
    public final TextInputLayout mFromLayout;
    public final TextInputLayout mToLayout;
    /** The same views under the names the top-up schedule screens read (their ids). */
    public final ImageButton btnAutoPayTopUp;
    public final AutoCompleteTextView edtTopUpDayOfMonth;
    public final AutoCompleteTextView edtTopUpStartDate;
    public final TextInputLayout txtTopUpDayOfMonth;
    public final TextInputLayout txtTopUpStartDate;
    // The schedule inputs under the names the autopay watcher reads (TopUpTextWatcher).
    public final AutoCompleteTextView fromInput;
    public final AutoCompleteTextView toInput;
    // The schedule layouts under the names the calendar screen reads (IntlPaymentsCalendarFragment).
    public final TextInputLayout tilTopUpDayOfMonth;
    public final TextInputLayout tilTopUpStartDate;

    public AutoCompleteFormBinding2(Object obj, View view, ImageButton imagebutton, AutoCompleteTextView autocompletetextview, AutoCompleteTextView autocompletetextview1, TextView textview, 
            TextInputLayout textinputlayout, TextInputLayout textinputlayout1)
    {
        super(view, 0, obj);
        mToggleButton = imagebutton;
        mFromInput = autocompletetextview;
        mToInput = autocompletetextview1;
        mLabel = textview;
        mFromLayout = textinputlayout;
        mToLayout = textinputlayout1;
        btnAutoPayTopUp = imagebutton;
        edtTopUpDayOfMonth = autocompletetextview;
        edtTopUpStartDate = autocompletetextview1;
        txtTopUpDayOfMonth = textinputlayout;
        txtTopUpStartDate = textinputlayout1;
        fromInput = autocompletetextview;
        toInput = autocompletetextview1;
        tilTopUpDayOfMonth = textinputlayout;
        tilTopUpStartDate = textinputlayout1;
    }

    /** The schedule heading the international payments calendar shows (the top-up calendar's mLabel). */
    public TextView getLayoutSchedule() {
        return mLabel;
    }
}
