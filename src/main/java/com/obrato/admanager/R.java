package com.obrato.admanager;

public final class R {

    public static final class layout {
        public static final int adLayout = 2131427331;
    }

    public static final class mipmap {
        public static final int adIcon = 2131558400;
    }
}
