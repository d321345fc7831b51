/*
 * Exposes the app's custom C2D_MESSAGE permission name as a compile-time constant.
 */
package com.wellerex.randomadventureroguelikepro;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.wellerex.randomadventureroguelikepro.permission.C2D_MESSAGE";
  }
}
