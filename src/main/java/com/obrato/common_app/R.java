package com.obrato.common_app;

public final class R {

    public static final class drawable {
        public static final int drawable1 = 2131165231;
        public static final int drawable2 = 2131166020;
        public static final int drawable3 = 2131166023;
        public static final int drawable4 = 2131166025;
        public static final int drawable5 = 2131166027;
    }

    public static final class mipmap {
        public static final int mipmap1 = 2131558441;
        public static final int mipmap2 = 2131558483;
    }

    public static final class string {
        public static final int string1 = 2131755008;
        public static final int string2 = 2131755011;
        public static final int string3 = 2131755012;
        public static final int string4 = 2131755019;
        public static final int string5 = 2131755020;
        public static final int string6 = 2131755021;
        public static final int banner_ad_id = 2131757057;
        public static final int dialog_message = 2131757059;
        public static final int exit_ad_id = 2131757060;
        public static final int splash_ad_id = 2131757067;
    }

    public static final class color {
        public static final int color1 = 2131034167;
        public static final int color2 = 2131034699;
        public static final int color3 = 2131034969;
        public static final int color4 = 2131034970;
        public static final int color5 = 2131034971;
        public static final int color6 = 2131035033;
        public static final int color7 = 2131035034;
        public static final int color8 = 2131035046;
        public static final int tab_text = 2131036417;
    }

    public static final class layout {
        public static final int itemTab = 2131427539;
        public static final int activityFlash = 2131427379;
        public static final int activityMain = 2131427380;
        public static final int wallpaperOverlay = 2131427827;
    }

    public static final class id {
        public static final int container = 2131231183;
        public static final int proTv = 2131232201;
        public static final int progressBar = 2131232203;
        public static final int adContainer = 2131230802;
        public static final int splashFl = 2131232364;
        public static final int ad_container = 2131230803;
        public static final int tabBar = 2131232395;
        public static final int tabLabel = 2131232396;
        public static final int splashContainer = 2131232362;
        public static final int proLl = 2131232200;
    }

    public static final class style {
        public static final int style1 = 2131821168;
        public static final int style2 = 2131821169;
    }

    public static final class xml{
        public static final int xml1 = 2131951622;
    }
}
