package com.solroto.base;

public final class R {

    public static final class style {
        public static final int DialogFullScreen = 2131821825;
        public static final int DialogNormal = 2131821826;
    }
}
