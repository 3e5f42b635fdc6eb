package com.solroto.base;

public final class R {

    public static final class id {
        public static final int back = 2131233792;
        public static final int divider = 2131234056;
        public static final int rightTv = 2131234055;
        public static final int title = 2131233805;
    }

    public static final class layout {
        public static final int base_toolbar = 2131428419;
    }

    public static final class style {
        public static final int DialogFullScreen = 2131821825;
        public static final int DialogNormal = 2131821826;
    }
}
