package com.beltefen.ndds.egame;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
