// Stand-in for androidx's ActivityResultCallback.
package result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
