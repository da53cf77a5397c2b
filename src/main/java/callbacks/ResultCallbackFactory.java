/*
 * Result callback for the update flow: every result code other than RESULT_OK is logged as an
 * error under the AppUpdate tag, and an OK result is silent.
 */
package callbacks;

import android.app.Activity;
import android.util.Log;

import result.ActivityResult;
import result.ActivityResultCallback;

/** Merged result callbacks; kind 17: the update flow's result, logged when not OK. */
public final class ResultCallbackFactory implements ActivityResultCallback {
    public final int kind;

    public ResultCallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The cast assumes every delivered object is an ActivityResult; anything else throws
        // ClassCastException.
        ActivityResult result = (ActivityResult) obj;
        if (result.resultCode != Activity.RESULT_OK) {
            Log.e("AppUpdate", "Update flow failed, result code " + result.resultCode);
        }
    }
}
