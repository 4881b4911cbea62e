// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha03 ViewModelFactoryModules (not on Maven Central): default view-model factories of activities and fragments.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules {
    public abstract static class ActivityModule {
        public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            Bundle args = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            return factory((SavedStateRegistryOwner) activity, application, args, viewModelFactories);
        }
    }

    public abstract static class FragmentModule {
        public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            return factory(fragment, application, fragment.getArguments(), viewModelFactories);
        }
    }

    /** View models named in the map come from their assisted factory, the others from SavedStateViewModelFactory. */
    private static ViewModelProvider.Factory factory(SavedStateRegistryOwner owner, Application application,
            Bundle args, Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
        SavedStateViewModelFactory plain = new SavedStateViewModelFactory(application, owner, args);
        if (factories.isEmpty()) return plain;
        AbstractSavedStateViewModelFactory assisted = new AbstractSavedStateViewModelFactory(owner, args) {
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                return (T) factories.get(modelClass.getCanonicalName()).get().create(handle);
            }
        };
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factories.containsKey(modelClass.getCanonicalName())
                        ? assisted.create(modelClass)
                        : plain.create(modelClass);
            }
        };
    }
}
