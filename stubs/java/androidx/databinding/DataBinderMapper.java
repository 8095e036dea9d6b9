// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, which no registry
// serves): makes the binding object that goes with a layout. The program's DataBinderMapperImpl
// holds the table of layouts and bindings.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding of layoutId for its inflated root view, or null if layoutId has none. */
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
