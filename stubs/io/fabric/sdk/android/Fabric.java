// Stand-in for Fabric (io.fabric.sdk.android.Fabric), the crash-reporting and analytics
// service's entry point. Plain stand-in: it starts nothing and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
