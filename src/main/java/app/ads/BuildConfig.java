package app.ads;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY = "";
    public static final boolean DEBUG = false;
}
