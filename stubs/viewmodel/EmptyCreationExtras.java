// Stand-in for androidx.lifecycle's EmptyCreationExtras: creation extras with nothing in them.
package viewmodel;

public final class EmptyCreationExtras {
    public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();
}
