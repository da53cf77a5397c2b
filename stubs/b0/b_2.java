// Stand-in for ContextCompat.checkSelfPermission: 0 granted, -1 denied.
package b0;

import android.content.Context;
import android.os.Process;

public final class b_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
