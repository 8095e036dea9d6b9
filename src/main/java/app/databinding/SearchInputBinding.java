package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

/**
 * Search bar views (a back button and the text input), with no variables.
 */
public abstract class SearchInputBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final EditText inputField;
    // The card-number input and its submit button under the names of their ids
    // (edt_karwa_card_number, btn_submit_card_number), which the Karwa card and account-id screens use.
    public final EditText edtKarwaCardNumber;
    public final ImageButton btnSubmitCardNumber;


    public SearchInputBinding(Object component, View root
        , ImageButton backButton
        , EditText inputField
    ) {
        super(root, 0, component);
        this.backButton = backButton;
        this.inputField = inputField;
        this.edtKarwaCardNumber = inputField;
        this.btnSubmitCardNumber = backButton;
    }

}
