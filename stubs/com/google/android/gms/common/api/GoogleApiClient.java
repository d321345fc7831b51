// Stand-in for Google Play Services' client (com.google.android.gms.common.api.GoogleApiClient).
// The game only passes it along; it never signs in, so it is never connected.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
