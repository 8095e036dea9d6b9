package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel;

/**
 * The binding of the sub-wallet review screens (valtetec_review_fragment), written from the screens
 * that bind it (ValtetecDetailReviewFragment, ValteTecStatusViewFragment) and from its one
 * implementation, ValtetecReviewBinding, which passes the views in this order and binds
 * tvEditOne, tvEditTwo and tvPendingApproval to the view model's texts. The getters below give the
 * other names the screens use for the same recyclers.
 */
public abstract class ValteTecReviewBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton btnValtetecConfirm;
    /** The requester's details section (with yourDetailsRecycler), shown in the own-account flow. */
    public final ConstraintLayout detailsLayout;
    /** cl_valtetec_limit_review */
    public final ConstraintLayout limitsLayout;
    public final RecyclerView detailsRecycler;
    public final RecyclerView yourDetailsRecycler;
    public final RecyclerView limitsRecycler;
    public final TextView tvValtetecEdit;
    public final TextView tvValtetecEdit2;
    public final TextView tvValtetecEdit3;
    public final TextView tvEditOne;
    public final TextView tvEditTwo;
    public final TextView tvPendingApproval;
    // The review header, info text, terms and action sections the status view hides; the
    // first-commit binding's views do not include them, so they are found by id in the layout.
    public final TextView reviewHeaderText;
    public final TextView reviewInfoText;
    public final View reviewTermsLayout;
    public final View reviewActionLayout;

    public ValteTecViewModel mViewModel;

    public ValteTecReviewBinding(Object _bindingComponent, View _root,
            AppCompatButton btnValtetecConfirm, ConstraintLayout detailsLayout,
            ConstraintLayout limitsLayout, RecyclerView detailsRecycler,
            RecyclerView yourDetailsRecycler, RecyclerView limitsRecycler,
            TextView tvValtetecEdit, TextView tvValtetecEdit2, TextView tvValtetecEdit3,
            TextView tvEditOne, TextView tvEditTwo, TextView tvPendingApproval) {
        super(_root, 3, _bindingComponent);
        this.btnValtetecConfirm = btnValtetecConfirm;
        this.detailsLayout = detailsLayout;
        this.limitsLayout = limitsLayout;
        this.detailsRecycler = detailsRecycler;
        this.yourDetailsRecycler = yourDetailsRecycler;
        this.limitsRecycler = limitsRecycler;
        this.tvValtetecEdit = tvValtetecEdit;
        this.tvValtetecEdit2 = tvValtetecEdit2;
        this.tvValtetecEdit3 = tvValtetecEdit3;
        this.tvEditOne = tvEditOne;
        this.tvEditTwo = tvEditTwo;
        this.tvPendingApproval = tvPendingApproval;
        this.reviewHeaderText = _root.findViewById(qa.ooredoo.omm.R.id.review_header_text);
        this.reviewInfoText = _root.findViewById(qa.ooredoo.omm.R.id.review_info_text);
        this.reviewTermsLayout = _root.findViewById(qa.ooredoo.omm.R.id.review_terms_layout);
        this.reviewActionLayout = _root.findViewById(qa.ooredoo.omm.R.id.review_action_layout);
    }

    public abstract void setViewModel(ValteTecViewModel viewModel);

    public ValteTecViewModel getViewModel() { return mViewModel; }

    public RecyclerView getDetailRecycler() { return detailsRecycler; }
    public RecyclerView getLimitRecycler() { return limitsRecycler; }

    // The review screen's names (ValteTecReviewFragment) for the same sections and recyclers: like the
    // status view (yourDetailsLayout, limitsLayout), the own-account flow shows the requester's details
    // (llLimit) and the parent-initiated flow the limits (llSelectUnderParent).
    public ConstraintLayout getLlLimit() { return detailsLayout; }
    public ConstraintLayout getLlSelectUnderParent() { return limitsLayout; }
    public ConstraintLayout getYourDetailsLayout() { return detailsLayout; }
    public RecyclerView getRvLimit() { return limitsRecycler; }
    public RecyclerView getRvDetails() { return detailsRecycler; }
    public RecyclerView getRvYourDetails() { return yourDetailsRecycler; }
}
