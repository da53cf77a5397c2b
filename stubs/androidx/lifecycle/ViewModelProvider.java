// Stand-in for androidx.lifecycle's ViewModelProvider: only its Factory, which creates a ViewModel of a class.
package androidx.lifecycle;

import viewmodel.EmptyCreationExtras;

public final class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass, EmptyCreationExtras extras);
    }
}
