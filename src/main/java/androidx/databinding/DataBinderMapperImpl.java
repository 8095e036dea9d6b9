package androidx.databinding;

import android.view.View;

import qa.ooredoo.omm.R;

/**
 * The program's table of binding layouts (what the build tools would generate): for each layout
 * id, the binding class made for its inflated root view. The cases are written by
 * build/binding_layouts.py from build/binding-layouts.txt.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // GENERATED CASES START
            case R.layout.fragment_intl_payments_schedule_details:
                return new app.databinding.PaymentSubmitBinding(view);
            case R.layout.fragment_karwa_card_number:
                return new app.databinding.KarwaCardNumberBinding(view);
            case R.layout.fragment_pay_salary_history:
                return new app.databinding.SalariesHistoryBinding(view);
            case R.layout.fragment_transaction_limits_tab:
                return new app.databinding.LimitsBinding(view);
            case R.layout.fragment_valtetec_childlist:
                return new app.databinding.ChildListBindingImpl(view);
            case R.layout.fragment_valtetec_verify_qid:
                return new app.databinding.ValteTecRequestBinding(view);
            // GENERATED CASES END
        }
        return null;
    }
}
