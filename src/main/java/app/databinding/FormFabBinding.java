/*
 * Abstract base binding for a form with a continue floating action button, four civil-id part
 * views, and a Group with a description label. It stores the views it is given and registers no
 * observable fields, so any binding logic comes from subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.ui.util.QidEditText;

public abstract class FormFabBinding extends androidx.databinding.ViewDataBinding {

    public final TextView groupDescription;

    /**
     * Only part 3 is typed as QidEditText; parts 1, 2 and 4 are plain TextView references.
     */
    public final QidEditText etCivilIdPart3;

    public final FloatingActionButton fabContinue;

    public final TextView etCivilIdPart1;

    public final TextView etCivilIdPart2;

    public final TextView etCivilIdPart4;

    /**
     * A ConstraintLayout Group applies visibility and elevation to all of its referenced views
     * together.
     */
    public final Group groupInput;

    public FormFabBinding(Object bindingComponent, View root, FloatingActionButton fabContinue, QidEditText etCivilIdPart3, Group groupInput, TextView groupDescription, TextView etCivilIdPart1, TextView etCivilIdPart2, TextView etCivilIdPart4) {
        super(root, 0, bindingComponent);

        this.fabContinue = fabContinue;
        this.etCivilIdPart3 = etCivilIdPart3;
        this.groupInput = groupInput;
        this.groupDescription = groupDescription;
        this.etCivilIdPart1 = etCivilIdPart1;
        this.etCivilIdPart2 = etCivilIdPart2;
        this.etCivilIdPart4 = etCivilIdPart4;
    }
}
