// Stand-in for javax.inject's Provider: provides an instance.
package inject;

public interface InstanceProvider {
    Object get();
}
