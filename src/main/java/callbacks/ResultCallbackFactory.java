package callbacks;

import android.util.Log;

/** Merged result callbacks; kind 17: the update flow's result, logged when not OK. */
public final class ResultCallbackFactory implements d.b_2 {
    public final int kind;

    public ResultCallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void e(Object obj) {
        d.a_2 result = (d.a_2) obj;
        if (result.o != -1) {
            Log.e("AppUpdate", "Update flow failed, result code " + result.o);
        }
    }
}
