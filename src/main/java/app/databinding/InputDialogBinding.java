/*
 * Holds an input dialog's close button, text field, title and message. Two of these views are also
 * aliased under the card-number screen's names, so both sets of fields point at the same two
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

abstract public class InputDialogBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton buttonClose;
    public final EditText editInput;
    public final TextView textTitle;
    public final TextView textMessage;
    // The card-number input and its submit button under the names of their ids
    // (edt_karwa_card_number, btn_submit_card_number), which the admission-number screen uses.
    public final EditText edtKarwaCardNumber;
    public final ImageButton btnSubmitCardNumber;
    public InputDialogBinding(Object _bindingComponent, View _root, ImageButton buttonClose
        , EditText editInput
        , TextView textTitle
        , TextView textMessage
) {
        super(_root, 0, _bindingComponent);
        this.buttonClose = buttonClose;
        this.editInput = editInput;
        this.textTitle = textTitle;
        this.textMessage = textMessage;
        // edtKarwaCardNumber and editInput are one EditText, and btnSubmitCardNumber and
        // buttonClose are one ImageButton, so a click listener set under one name replaces the
        // listener set under the other.
        this.edtKarwaCardNumber = editInput;
        this.btnSubmitCardNumber = buttonClose;
    }

}
