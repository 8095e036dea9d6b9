package app.databinding;

import android.view.View;
import android.widget.EditText;

/**
 * The inline contact search of the international top-up number screen (contact_layout): its root,
 * shown while a contact is searched, and its search field (contact_edit_text).
 */
public final class ContactLayoutBinding {

    public final View root;

    public final EditText contactEditText;

    public ContactLayoutBinding(View root, EditText contactEditText) {
        this.root = root;
        this.contactEditText = contactEditText;
    }
}
