package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel;

/**
 * The top-up review screen's binding type: the make-transfer button, the review rows' list, the
 * edit link and the number being topped up. TopUpReviewBinding2 is the class made for it.
 */
public abstract class BaseTopUpBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton btnTopUpMakeTransfer;
    public final RecyclerView topUpRecyclerView;
    public final TextView tvTopUpEdit;
    public final TextView tvMobileInput;

    protected TopUpRevampViewModel mViewModel;

    protected BaseTopUpBinding(Object bindingComponent, View root, AppCompatButton btnTopUpMakeTransfer,
            RecyclerView topUpRecyclerView, TextView tvTopUpEdit, TextView tvMobileInput) {
        super(root, 1, bindingComponent);
        this.btnTopUpMakeTransfer = btnTopUpMakeTransfer;
        this.topUpRecyclerView = topUpRecyclerView;
        this.tvTopUpEdit = tvTopUpEdit;
        this.tvMobileInput = tvMobileInput;
    }

    public TopUpRevampViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(TopUpRevampViewModel viewModel);
}
