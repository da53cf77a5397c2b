// Stand-in for androidx's ActivityResultLauncher: launches by its contract's kind with its own
// request code; the activity hands the result to its callback.
package result;

import activity.ActivityResultContractFactory;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public final class ActivityResultLauncher {
    public final int requestCode;
    public final ActivityResultCallback callback;
    private final Activity activity;
    private final ActivityResultContractFactory contract;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContractFactory contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input) {
        switch (this.contract.kind) {
            case 1:
                this.activity.requestPermissions((String[]) input, this.requestCode);
                break;
            case 2:
                this.activity.startActivityForResult((Intent) input, this.requestCode);
                break;
            case 3:
                IntentSenderRequest request = (IntentSenderRequest) input;
                try {
                    this.activity.startIntentSenderForResult(request.intentSender, this.requestCode, request.fillInIntent, request.flagsMask, request.flagsValues, 0);
                } catch (IntentSender.SendIntentException e) {
                    // Rethrown here; androidx instead posts a RESULT_CANCELED result carrying the
                    // exception to the callback.
                    throw new RuntimeException(e);
                }
                break;
        }
    }
}
