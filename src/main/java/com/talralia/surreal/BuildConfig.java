package com.talralia.surreal;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
