/*
 * Abstract data-binding base that holds a RecyclerView and a header TextView as final fields, each
 * set once in the constructor; it declares no variables, so subclasses supply all binding
 * behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CountryListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView countryList;

    public final TextView headerText;

    public CountryListBinding(Object _bindingComponent, View _root,
            RecyclerView countryList, TextView headerText) {
        super(_root, 0, _bindingComponent);
        this.countryList = countryList;
        this.headerText = headerText;
    }
}
