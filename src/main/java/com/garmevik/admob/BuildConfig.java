package com.garmevik.admob;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
