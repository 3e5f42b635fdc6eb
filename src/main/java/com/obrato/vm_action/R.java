package com.obrato.vm_action;

public final class R {
    /** @noinspection all*/
    public static final class color {
        public static final int colorThree = 2131035015;
        public static final int colorOne = 2131035016;
        public static final int colorTwo = 2131034199;
    }

    /** @noinspection all*/
    public static final class drawable {
        public static final int drawableOne = 2131166001;
    }

    /** @noinspection all*/
    public static final class id {
        public static final int tvError = 2131232495;
        public static final int progressBarDataLoading = 2131232205;
        public static final int tvLoading = 2131232502;
    }

    /** @noinspection all*/
    public static final class layout {
        public static final int vm_data_loading = 2131427343;
        public static final int vm_action_loading = 2131427342;
        public static final int vm_error_view = 2131427344;
    }

}
