/*
 * Dialog click handler that finishes the held MainActivity whichever button was pressed, since
 * onClick ignores both the dialog and the which value.
 */
package app.dravibex;

import android.content.DialogInterface;

import com.company.dravibex.MainActivity;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
