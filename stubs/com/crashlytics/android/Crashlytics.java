// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), a crash-reporting service.
// Plain stand-in: reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
