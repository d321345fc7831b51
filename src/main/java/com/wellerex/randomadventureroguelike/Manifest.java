/*
 * Exposes one custom permission name as a string constant, grouped under a nested class.
 */
package com.wellerex.randomadventureroguelike;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.wellerex.randomadventureroguelikepro.permission.C2D_MESSAGE";
    }
}
