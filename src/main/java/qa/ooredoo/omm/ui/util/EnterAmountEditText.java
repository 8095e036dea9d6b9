package qa.ooredoo.omm.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

/**
 * The amount box, and the box the recipient forms' field handlers take as their CustomEditText
 * (CommonUtils.createAmountEditText makes the exchange-house form's retype-account box).
 */
public final class EnterAmountEditText extends util.CustomEditText {
    // An EditText always holds an Editable (setText(null) stores an empty one), so the amount
    // screens read the text as non-null.
    @androidx.annotation.NonNull
    @Override
    public android.text.Editable getText() {
        return super.getText();
    }

    @Override
    public final boolean isSuggestionsEnabled() {
        // Always false, so the input method is told to offer no suggestions for this field.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Turns off the insertion handle through TextView's private editor
            try {
                Field editorField = TextView.class.getDeclaredField("mEditor");
                editorField.setAccessible(true);
                Object editor = editorField.get(this);
                // The editor may be null, and then there is nothing to change.
                if (editor != null) {
                    Field insertionField = editor.getClass().getDeclaredField("mInsertionControllerEnabled");
                    insertionField.setAccessible(true);
                    insertionField.set(editor, Boolean.FALSE);
                }
            } catch (Exception e) {
            }
        }
        return super.onTouchEvent(event);
    }

    public EnterAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
