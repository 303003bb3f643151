package com.cysavio;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
