package com.valleza.memoriae;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
