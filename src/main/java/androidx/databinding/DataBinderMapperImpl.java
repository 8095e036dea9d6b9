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
            // Home screen (dashboard): written by hand, not by build/binding_layouts.py.
            case R.layout.activity_main: {
                Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, app.databinding.MainNavigationBinding.sViewsWithIds);
                return new app.databinding.MainNavigationBinding(bindingComponent, view,
                        (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8],
                        (androidx.constraintlayout.widget.Group) bindings[4],
                        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                        (androidx.appcompat.widget.Toolbar) bindings[2]);
            }
            case R.layout.home_top:
                return new app.databinding.HomeItemCategoryBinding(view);
            case R.layout.home_wallet_section:
                return new app.databinding.HomeWalletSectionBinding(view);
            case R.layout.home_withdrawal_section:
                return new app.databinding.HomeWithdrawalSectionBinding(view);
            case R.layout.home_card_section:
                return new app.databinding.HomeCardSectionBinding(view);
            case R.layout.home_passport_banner:
                return new app.databinding.HomePassportBannerBinding(view);
            case R.layout.home_banner_layout:
                return new app.databinding.HomeBannerLayoutBinding(view);
            case R.layout.include_wallet_card:
            case R.layout.include_virtual_card:
                return new app.databinding.HomeCardItemBinding(view);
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
