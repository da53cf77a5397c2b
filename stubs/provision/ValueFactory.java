// Stand-in for Dagger's Factory: provides a value.
package provision;

public interface ValueFactory {
    Object get();
}
