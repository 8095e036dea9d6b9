/*
 * An abstract binding base for the terms screen. It keeps the toolbar, three text views and the
 * view model, and leaves storing and binding the view model to a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.more.terms.TermsViewModel;

public abstract class TermsBinding2 extends ViewDataBinding {

    public final Toolbar toolbar;
    public final TextView tvTextTerms;
    public final TextView tvText;
    public final TextView tvTextTitle;
    public TermsViewModel viewModel;

    public TermsBinding2(Object _bindingComponent, View _root, Toolbar toolbar, TextView tvTextTerms, TextView tvText, TextView tvTextTitle) {
        super(_root, 1, _bindingComponent);
        this.toolbar = toolbar;
        this.tvTextTerms = tvTextTerms;
        this.tvText = tvText;
        this.tvTextTitle = tvTextTitle;
    }

    public abstract void setViewModel(TermsViewModel viewModel);
}
