// Stand-in for androidx.lifecycle's ViewModel: the base of what a ViewModelStore keeps.
package androidx.lifecycle;

public abstract class ViewModel {
}
