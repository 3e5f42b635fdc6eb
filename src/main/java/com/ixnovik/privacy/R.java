package com.ixnovik.privacy;

public final class R {
  public static final class bool {
    public static final int privacyFlag = 2130968579;

    public static final int immersionBarFlag = 2130968832;
  }

  public static final class color {
    public static final int privacyColor = 2131034699;

    public static final int privacyTextColor = 2131035023;

    public static final int privacy_link = 2131036416;
  }

  public static final class drawable {
    public static final int privacyDivider = 2131165899;

    public static final int privacyBackground = 2131165897;

    public static final int privacyButton = 2131165898;

    public static final int privacyIcon = 2131165900;

    public static final int privacyShape = 2131165901;
  }

  public static final class id {
    public static final int ll = 2131232038;

    public static final int itemPrivacy = 2131231339;

    public static final int dialogContent = 2131231223;

    public static final int itemChannel = 2131231337;

    public static final int tvTitle = 2131232477;

    public static final int yes = 2131232561;

    public static final int tvContent = 2131232473;

    public static final int itemFeedback = 2131231338;

    public static final int adContainer = 2131230802;

    public static final int no = 2131232151;

    public static final int itemPush = 2131231340;

    public static final int itemService = 2131231341;

    public static final int itemVersion = 2131231342;

    public static final int dialogTitle = 2131231224;

    public static final int container = 2131231183;
  }

  public static final class layout {
    public static final int activitySettings = 2131427338;

    public static final int dialogUserProtocol = 2131427340;

    public static final int fragmentSettings = 2131427341;

    public static final int activityFeedback = 2131427336;

    public static final int activityPrivacyWebView = 2131427337;

    public static final int dialogProtocolSorry = 2131427339;
  }

  public static final class string {
    public static final int privacyTitle = 2131755207;

    public static final int privacyContent = 2131755022;

    public static final int privacyFeedback = 2131755024;

    public static final int privacyPolicy = 2131755052;

    public static final int privacyAgree = 2131755017;

    public static final int privacyCancel = 2131755018;

    public static final int privacyDisagree = 2131755023;

    public static final int app_name = 2131755206;

    public static final int about_us = 2131757056;

    public static final int permission_list = 2131757063;

    public static final int privacy_policy = 2131757064;

    public static final int sdk_list = 2131757066;

    public static final int user_agreement = 2131757068;
  }
}
