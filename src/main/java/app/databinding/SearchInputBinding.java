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


    public SearchInputBinding(Object component, View root
        , ImageButton backButton
        , EditText inputField
    ) {
        super(root, 0, component);
        this.backButton = backButton;
        this.inputField = inputField;
    }

}
