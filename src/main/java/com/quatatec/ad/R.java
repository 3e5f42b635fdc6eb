package com.quatatec.ad;

public final class R {
    public static final class drawable {
        public static final int imgAdBg = 2131165228;
        public static final int imgAdCard = 2131165225;
        public static final int imgAdClose = 2131165226;
        public static final int imgAdCover = 2131165227;
        public static final int imgAdDefault = 2131165224;
        public static final int imgAdLogo = 2131165314;
        public static final int imgAdPlaceholder = 2131165315;
    }

    public static final class id {
        public static final int card = 2131231150;
        public static final int closeLayout = 2131231176;
        public static final int closeView = 2131231174;
        public static final int countDownView = 2131231196;
        public static final int expressLayout = 2131231271;
        public static final int exitAdContainer = 2131231268;
        public static final int flAd1 = 2131231284;
        public static final int logoView = 2131232057;
        public static final int nativeAdBottom = 2131232128;
        public static final int nativeAdClose = 2131232129;
        public static final int nativeAdContentImageArea = 2131232130;
        public static final int nativeAdDesc = 2131232131;
        public static final int nativeAdFrom = 2131232132;
        public static final int nativeAdImage = 2131232133;
        public static final int nativeAdInstallBtn = 2131232134;
        public static final int nativeAdLogo = 2131232135;
        public static final int nativeAdLogoContainer = 2131232136;
        public static final int nativeAdRoot = 2131232528;
        public static final int nativeAdTitle = 2131232137;
        public static final int nativeAdTop = 2131232138;
        public static final int nativeSelfAdLogo = 2131232139;
        public static final int nativeSelfRenderView = 2131232140;
        public static final int tvContinue = 2131232488;
        public static final int tvExit = 2131232496;
        public static final int nativeAdClickArea = 2131233813;
    }

    public static final class layout {
        public static final int adLayoutExit = 2131427328;
        public static final int adLayoutHomeAd = 2131427329;
        public static final int adLayoutNative = 2131427330;
        public static final int layoutAdExtra = 2131427770;
        public static final int layoutBusinessNativeAd = 2131427715;
        public static final int layoutNativeSelf = 2131427716;
        public static final int myLayoutNativeSelf = 2131428359;
    }

    public static final class xml {
        public static final int xmlAdConfig = 2131951616;
        public static final int xmlAdRules = 2131951617;
    }

    public static final class raw {
        public static final int rawAdConfig = 2131689473;
    }
}
