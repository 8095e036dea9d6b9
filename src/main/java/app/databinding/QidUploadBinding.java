package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.ui.amlflow.AmlViewModel;

/**
 * The AML document upload sheet's layout (fragment_qid_upload) bound to AmlFlowBinding2. The
 * sheet's two pick buttons (mb_take_pic, tv_from_mobile) hand the tapped view to the view model's
 * stepTwoLiveData, where the sheet's UploadOptionsClickHandler reads which one it was.
 */
public final class QidUploadBinding extends AmlFlowBinding2 {

    public final View mbTakePic;
    public final View tvFromMobile;

    public QidUploadBinding(Object bindingComponent, View root, ImageButton closeButton,
                            CardView cardContainer, ImageView iconStart, ImageView iconEnd,
                            MaterialButton actionButton, TextView labelOne, TextView labelTwo,
                            TextView labelThree, TextView labelFour) {
        super(bindingComponent, root, closeButton, cardContainer, iconStart, iconEnd, actionButton,
                labelOne, labelTwo, labelThree, labelFour);
        this.mbTakePic = root.findViewById(qa.ooredoo.omm.R.id.mb_take_pic);
        this.tvFromMobile = root.findViewById(qa.ooredoo.omm.R.id.tv_from_mobile);
        setRootTag(root);
        // The view model is read at tap time: the sheet sets it (the viewModel field) after inflating.
        View.OnClickListener pick = v -> {
            if (viewModel != null) viewModel.getStepTwoLiveData().setValue(v);
        };
        mbTakePic.setOnClickListener(pick);
        tvFromMobile.setOnClickListener(pick);
    }

    @Override
    public void setViewModel(AmlViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof AmlViewModel) {
            setViewModel((AmlViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
