package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import qa.ooredoo.omm.R;

/**
 * The binding of the sub-wallet approval screen (activity_valtetec), written from the screen that binds
 * it (ValteTecApprovalActivity): the collapsing header (title, subtitle, toolbar), the header's content
 * that holds the title (the screen calls it container) and the view the approval steps are shown in
 * (R.id.valteTecContainer).
 */
public class ActivityValtetecBinding extends androidx.databinding.ViewDataBinding {

    /** The views the screen finds by id (slot numbers as the layout's views are mapped). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.valteTecContainer, 6);
    }

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout valteTecContainer;
    public final android.widget.LinearLayout headerContent;

    public ActivityValtetecBinding(Object _bindingComponent, View _root,
            AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbar,
            Toolbar toolbar,
            TextView titleText,
            TextView subtitleText,
            FrameLayout valteTecContainer,
            android.widget.LinearLayout headerContent) {
        super(_root, 0, _bindingComponent);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valteTecContainer = valteTecContainer;
        this.headerContent = headerContent;
    }

    public android.widget.LinearLayout getContainer() { return headerContent; }

    // No view takes a binding expression, so a binding pass has nothing to write.
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
