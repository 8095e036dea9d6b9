/*
 * Abstract data-binding holder for a main screen built from a bottom navigation bar, a content
 * Group, a root ConstraintLayout and a toolbar. A subclass supplies these views, and they stay
 * fixed in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

abstract public class MainNavBinding extends ViewDataBinding{

@NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;

    public MainNavBinding(Object bindingComponent, View root, BottomNavigationView bottomNav
            , Group contentGroup, ConstraintLayout rootLayout
            , Toolbar toolbar) {
        // Zero local observable fields are declared, so this base registers no LiveData observers
        // itself.
        super(root, 0, bindingComponent);
        this.bottomNav = bottomNav;
        this.contentGroup = contentGroup;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

}
