// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's generated ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory (not on Maven Central).
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {
    public static ViewModelProvider.Factory provideFactory(androidx.fragment.app.Fragment fragment, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        // Returns the module's result without the not-null check that Dagger's generated provide
        // methods add.
        return ViewModelFactoryModules.FragmentModule.provideFactory(fragment, application, viewModelFactories);
    }
}
