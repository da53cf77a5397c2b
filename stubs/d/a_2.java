// Stand-in for androidx's ActivityResult: result code and data.
package d;

import android.content.Intent;

public final class a_2 {
    public final int o;
    public final Intent p;

    public a_2(int resultCode, Intent data) {
        this.o = resultCode;
        this.p = data;
    }
}
