package app.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The salary remarks step's binding (fragment_pay_salary_remarks), the class the build tools make for
 * PaySalaryInputBinding: the remark field is bound both ways to the view model's dateRangeLiveData,
 * where the step reads the remark (PaySalaryRemarksClickAction, NextButtonStateUpdater).
 */
public final class PaySalaryInputBindingImpl extends PaySalaryInputBinding {

    public PaySalaryInputBindingImpl(Object bindingComponent, View root, FloatingActionButton fab, TextInputEditText input, TextView titleText) {
        super(bindingComponent, root, fab, input, titleText);
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (viewModel != null) viewModel.getDateRangeLiveData().setValue(s.toString());
            }
        });
    }

    @Override
    public void setViewModel(qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(Object object, int localFieldId, int fieldId) { return false; }
    @Override protected void executeBindings() {}
}
