package com.pridenor.app105421;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
