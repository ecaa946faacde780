package com.torrania.balloonphotframes;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
