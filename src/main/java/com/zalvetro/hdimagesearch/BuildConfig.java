package com.zalvetro.hdimagesearch;

public final class BuildConfig {
    public final static boolean DEBUG = true;
    // The search server's base URL; it points at this machine.
    public final static String BASE_URL = "http://localhost:8080/";
}
