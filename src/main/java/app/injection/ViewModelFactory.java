package app.injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.Map;
import javax.inject.Provider;

/**
 * The view-model factory the injection component hands the screens (viewModelFactory): it builds
 * each view model through the provider the component registered for its class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, Provider<?>> creators;

    public ViewModelFactory(Map<Class<?>, Provider<?>> creators) {
        this.creators = creators;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<?> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("No view model registered for " + modelClass.getName());
        }
        return (T) creator.get();
    }
}
