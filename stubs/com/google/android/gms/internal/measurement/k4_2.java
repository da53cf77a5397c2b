// Stand-in for an R8-merged Play services holder: q holds the Crashlytics controller.
package com.google.android.gms.internal.measurement;

public final class k4_2 {
    public final Object q;

    public k4_2(Object q) {
        this.q = q;
    }
}
