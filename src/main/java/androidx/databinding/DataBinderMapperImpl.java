package androidx.databinding;

import android.view.View;

import qa.ooredoo.omm.R;

/**
 * The program's table of binding layouts (what the build tools would generate): for each layout
 * id, the binding class made for its inflated root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        switch (layoutId) {
        }
        return null;
    }
}
