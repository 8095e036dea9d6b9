package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;

/**
 * The international top-up review screen's binding type: the make-transfer button, the review rows'
 * list, the edit link (hidden in the recent-beneficiary and schedule-after flows), the title and the
 * pay-from text. ItuReviewBindingImpl is the class made for it.
 */
public abstract class InternationalTopupBinding3 extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton btnItuMakeTransfer;
    public final RecyclerView itemsList;
    public final TextView tvReviewInfo;
    public final TextView tvReviewTitle;
    public final TextView tvPayFroms;
    /** The edit link (tvReviewInfo) under the name the screen reads it by. */
    public final TextView tvItuEdit;

    protected InternationalTopUpViewModel viewModel;

    protected InternationalTopupBinding3(Object bindingComponent, View root, AppCompatButton btnItuMakeTransfer,
            RecyclerView itemsList, TextView tvReviewInfo, TextView tvReviewTitle, TextView tvPayFroms) {
        super(root, 1, bindingComponent);
        this.btnItuMakeTransfer = btnItuMakeTransfer;
        this.itemsList = itemsList;
        this.tvReviewInfo = tvReviewInfo;
        this.tvReviewTitle = tvReviewTitle;
        this.tvPayFroms = tvPayFroms;
        this.tvItuEdit = tvReviewInfo;
    }

    public InternationalTopUpViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(InternationalTopUpViewModel viewModel);
}
