// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel ViewModelAssistedFactory (not on Maven Central): builds a view model from its SavedStateHandle.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
