package com.mitario.cards;

public final class BuildConfig
{
    public static final String APPLICATION_ID = "com.example.cards";
    public static final String BUILD_TIME = "2024-11-05T18:23EST";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String GIT_SHA = "41fc419";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "1.3.12";
}
