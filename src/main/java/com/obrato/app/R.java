package com.obrato.app;

public final class R {

    public static final class string {
        public static final int string1 = 2131755008;
        public static final int string2 = 2131755009;
        public static final int string3 = 2131755010;
        public static final int string4 = 2131755011;
        public static final int string5 = 2131755012;
        public static final int string6 = 2131755013;
        public static final int string7 = 2131755014;
        public static final int string8 = 2131755015;
        public static final int string9 = 2131755016;
        public static final int string10 = 2131755017;
        public static final int string11 = 2131755018;
        public static final int string12 = 2131755019;
        public static final int string13 = 2131755020;
        public static final int string14 = 2131755021;
        public static final int string15 = 2131755022;
        public static final int string16 = 2131755207;
    }

    public static final class mipmap {
        public static final int mipmap1 = 2131558431;
        public static final int mipmap2 = 2131558470;
        public static final int mipmap3 = 2131558484;
        public static final int mipmap4 = 2131558485;
        public static final int mipmap5 = 2131558486;
        public static final int mipmap6 = 2131558487;
        public static final int mipmap7 = 2131558488;
        public static final int mipmap8 = 2131558489;
        public static final int ic_tab_home = 2131558658;
        public static final int ic_tab_home_selected = 2131558659;
        public static final int ic_tab_me = 2131558660;
        public static final int ic_tab_me_selected = 2131558661;
        public static final int ic_tab_note = 2131558662;
        public static final int ic_tab_note_selected = 2131558663;
    }

    public static final class layout {
        public static final int itemTab = 2131427539;
        public static final int wallpaperOverlay = 2131427827;
        public static final int splashContent = 2131427815;
        public static final int main_layout = 2131428352;
    }

    public static final class id {
        public static final int title1Tv = 2131232431;
        public static final int bottomLl = 2131231114;
        public static final int tabLabel = 2131232396;
    }

    public static final class drawable {
        public static final int drawable1 = 2131166025;
        public static final int drawable2 = 2131166026;
    }

    public static final class color {
        public static final int color1 = 2131034167;
        public static final int color2 = 2131034699;
        public static final int color3 = 2131035046;
        public static final int color4 = 2131035048;
        public static final int color5 = 2131035049;
    }
}
