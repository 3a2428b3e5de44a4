/*
 * Declares the custom permission name string used for C2D messaging.
 */
package com.pridenor.app105421;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pridenor.app105421.permission.C2D_MESSAGE";
    }
}
