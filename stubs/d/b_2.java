// Stand-in for androidx's ActivityResultCallback.
package d;

public interface b_2 {
    void e(Object result);
}
