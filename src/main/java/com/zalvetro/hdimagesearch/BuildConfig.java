package com.zalvetro.hdimagesearch;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
