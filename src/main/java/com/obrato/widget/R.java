package com.obrato.widget;

public final class R {
    /** @noinspection all*/
    public static final class anim {
        public static final int animRes16 = 2130771977;
        public static final int animRes10 = 2130771984;
        public static final int animRes05 = 2130771972;
        public static final int animRes12 = 2130771979;
        public static final int animRes02 = 2130771983;
        public static final int animRes08 = 2130771980;
        public static final int animRes01 = 2130771978;
        public static final int animRes11 = 2130771968;
        public static final int animRes13 = 2130771975;
        public static final int animRes07 = 2130771982;
        public static final int animRes14 = 2130771969;
        public static final int animRes04 = 2130771970;
        public static final int animRes03 = 2130771974;
        public static final int animRes09 = 2130771973;
        public static final int animRes06 = 2130771981;
        public static final int animRes15 = 2130771976;
        public static final int animRes17 = 2130771971;
    }

    /** @noinspection all*/
    public static final class attr {
        public static final int attrRes25 = 2130904102;
        public static final int attrRes24 = 2130904106;
        public static final int attrRes26 = 2130903168;
        public static final int attrRes03 = 2130904813;
        public static final int attrRes27 = 2130904103;
        public static final int attrRes19 = 2130904107;
        public static final int attrRes31 = 2130903711;
        public static final int attrRes18 = 2130904180;
        public static final int attrRes15 = 2130904871;
        public static final int attrRes22 = 2130903118;
        public static final int attrRes06 = 2130904136;
        public static final int attrRes12 = 2130903306;
        public static final int attrRes10 = 2130904816;
        public static final int attrRes08 = 2130904105;
        public static final int attrRes04 = 2130905125;
        public static final int attrRes01 = 2130904116;
        public static final int attrRes02 = 2130904115;
        public static final int attrRes14 = 2130904108;
        public static final int attrRes20 = 2130904098;
        public static final int attrRes05 = 2130904812;
        public static final int attrRes09 = 2130904110;
        public static final int attrRes17 = 2130904109;
        public static final int attrRes28 = 2130904112;
        public static final int attrRes30 = 2130904114;
        public static final int attrRes16 = 2130904815;
        public static final int attrRes23 = 2130904113;
        public static final int attrRes11 = 2130904101;
        public static final int attrRes21 = 2130904111;
        public static final int attrRes29 = 2130904104;
        public static final int attrRes13 = 2130903738;
        public static final int attrRes07 = 2130904814;
    }

    /** @noinspection all*/
    public static final class color {
        public static final int colorRes07 = 2131035056;
        public static final int colorRes03 = 2131035048;
        public static final int colorRes11 = 2131035053;
        public static final int colorRes14 = 2131035050;
        public static final int colorRes09 = 2131035047;
        public static final int colorRes10 = 2131034856;
        public static final int colorRes01 = 2131035052;
        public static final int colorRes05 = 2131035025;
        public static final int colorRes06 = 2131035055;
        public static final int colorRes12 = 2131035049;
        public static final int colorRes08 = 2131035054;
        public static final int colorRes16 = 2131035024;
        public static final int colorRes04 = 2131034858;
        public static final int colorRes15 = 2131035051;
        public static final int colorRes13 = 2131034857;
        public static final int colorRes02 = 2131035057;
    }

    /** @noinspection all*/
    public static final class dimen {
        public static final int dimenRes06 = 2131100777;
        public static final int dimenRes01 = 2131100776;
        public static final int dimenRes02 = 2131100772;
        public static final int dimenRes03 = 2131100774;
        public static final int dimenRes08 = 2131100773;
        public static final int dimenRes05 = 2131100770;
        public static final int dimenRes07 = 2131100771;
        public static final int dimenRes04 = 2131100775;
    }

    /** @noinspection all*/
    public static final class drawable {
        public static final int drawableRes02 = 2131166029;
        public static final int drawableRes08 = 2131166015;
        public static final int drawableRes16 = 2131166014;
        public static final int drawableRes23 = 2131166011;
        public static final int drawableRes20 = 2131166016;
        public static final int drawableRes03 = 2131166054;
        public static final int drawableRes07 = 2131166010;
        public static final int drawableRes26 = 2131166008;
        public static final int drawableRes24 = 2131166007;
        public static final int drawableRes22 = 2131166021;
        public static final int drawableRes18 = 2131166012;
        public static final int drawableRes15 = 2131166056;
        public static final int drawableRes17 = 2131166052;
        public static final int drawableRes25 = 2131165233;
        public static final int drawableRes05 = 2131166051;
        public static final int drawableRes19 = 2131166000;
        public static final int drawableRes13 = 2131166013;
        public static final int drawableRes30 = 2131165898;
        public static final int drawableRes01 = 2131166050;
        public static final int drawableRes27 = 2131166017;
        public static final int drawableRes09 = 2131166057;
        public static final int drawableRes11 = 2131165234;
        public static final int drawableRes14 = 2131166058;
        public static final int drawableRes10 = 2131166005;
        public static final int drawableRes29 = 2131166022;
        public static final int drawableRes21 = 2131165232;
        public static final int drawableRes04 = 2131166053;
        public static final int drawableRes12 = 2131165999;
        public static final int drawableRes06 = 2131166055;
        public static final int drawableRes28 = 2131166009;
    }

    /** @noinspection all*/
    public static final class id {
        public static final int itemChannel = 2131231337;
        public static final int itemPush = 2131231340;
        public static final int itemFeedback = 2131231338;
        public static final int idRes10 = 2131230733;
        public static final int idRes28 = 2131230734;
        public static final int idRes03 = 2131232478;
        public static final int itemService = 2131231341;
        public static final int toastText = 2131232100;
        public static final int idRes23 = 2131230732;
        public static final int idRes09 = 2131231309;
        public static final int idRes17 = 2131231100;
        public static final int idRes13 = 2131232535;
        public static final int itemPrivacy = 2131231339;
        public static final int idRes01 = 2131232471;
        public static final int idRes05 = 2131232474;
        public static final int idRes27 = 2131232430;
        public static final int idRes22 = 2131231316;
        public static final int idRes06 = 2131232481;
        public static final int idRes25 = 2131232264;
        public static final int idRes11 = 2131230735;
        public static final int idRes20 = 2131232265;
        public static final int itemVersion = 2131231342;
        public static final int idRes19 = 2131230730;
        public static final int idRes15 = 2131232475;
        public static final int tvTitle = 2131232477;
        public static final int idRes24 = 2131231318;
        public static final int idRes08 = 2131231354;
        public static final int idRes02 = 2131232469;
        public static final int back = 2131233792;
        public static final int guide_line_v = 2131233793;
        public static final int icon = 2131233794;
        public static final int item_channel = 2131233795;
        public static final int item_feedback = 2131233796;
        public static final int item_privacy = 2131233797;
        public static final int item_push = 2131233798;
        public static final int item_service = 2131233799;
        public static final int item_version = 2131233800;
        public static final int iv_logo = 2131233801;
        public static final int msg = 2131233802;
        public static final int right_switch = 2131233803;
        public static final int right_text = 2131233804;
        public static final int title = 2131233805;
        public static final int tv_app_name = 2131233806;
        public static final int tv_balance = 2131233807;
        public static final int tv_cancel = 2131233808;
        public static final int tv_desc = 2131233809;
        public static final int tv_ok = 2131233810;
        public static final int tv_title = 2131233811;
        public static final int tv_withdraw = 2131233812;
    }

    /** @noinspection all*/
    public static final class layout {
        public static final int layoutRes04 = 2131427334;
        public static final int widget_toast = 2131427347;
        public static final int layoutRes05 = 2131427335;
        public static final int layoutRes01 = 2131427345;
        public static final int layoutRes06 = 2131427346;
        public static final int layoutRes03 = 2131427816;
        public static final int common_settings = 2131428353;
        public static final int hb_view_setting_item = 2131428354;
        public static final int spring_toolbar = 2131428355;
        public static final int widget_dialog_permission_usage = 2131428356;
        public static final int widget_layout_withdraw = 2131428357;
        public static final int widget_view_center_toast = 2131428358;
    }

    /** @noinspection all*/
    public static final class mipmap {
        public static final int mipmapRes10 = 2131558481;
        public static final int mipmapRes02 = 2131558408;
        public static final int mipmapRes04 = 2131558406;
        public static final int mipmapRes11 = 2131558405;
        public static final int mipmapRes03 = 2131558404;
        public static final int mipmapRes06 = 2131558402;
        public static final int mipmapRes05 = 2131558407;
        public static final int mipmapRes07 = 2131558479;
        public static final int mipmapRes08 = 2131558403;
        public static final int mipmapRes01 = 2131558482;
        public static final int mipmapRes09 = 2131558480;
        public static final int ic_arrow = 2131558657;
    }

    /** @noinspection all*/
    public static final class raw {
        public static final int rawRes01 = 2131689472;
        public static final int sound_effect_01 = 2131689728;
    }

    /** @noinspection all*/
    public static final class style {
        public static final int styleRes06 = 2131821767;
        public static final int styleRes05 = 2131821760;
        public static final int styleRes10 = 2131821763;
        public static final int styleRes02 = 2131821762;
        public static final int styleRes08 = 2131821799;
        public static final int styleRes04 = 2131821765;
        public static final int styleRes03 = 2131821764;
        public static final int styleRes09 = 2131821800;
        public static final int styleRes01 = 2131821766;
        public static final int styleRes07 = 2131821761;
        public static final int DialogAnimation = 2131821824;
        public static final int DialogWindowAnimation = 2131821827;
    }

    /** @noinspection all*/
    public static final class styleable {
        public static final int[] styleableArray05 = new int[] {2130904113, 2130904114, 2130904115, 2130904116};
        public static final int styleableIndex16 = 4;
        public static final int[] styleableArray03 = new int[] {2130905125};
        public static final int styleableIndex01 = 7;
        public static final int styleableIndex07 = 1;
        public static final int styleableIndex31 = 2;
        public static final int styleableIndex30 = 5;
        public static final int styleableIndex22 = 4;
        public static final int styleableIndex19 = 3;
        public static final int styleableIndex27 = 0;
        public static final int styleableIndex08 = 1;
        public static final int styleableIndex12 = 1;
        public static final int styleableIndex29 = 0;
        public static final int styleableIndex04 = 3;
        public static final int styleableIndex09 = 1;
        public static final int[] styleableArray01 = new int[] {2130903118, 2130903306, 2130903711, 2130903738, 2130904098, 2130904136, 2130904871};
        public static final int styleableIndex17 = 0;
        public static final int styleableIndex18 = 0;
        public static final int styleableIndex20 = 9;
        public static final int styleableIndex21 = 0;
        public static final int styleableIndex24 = 1;
        public static final int styleableIndex11 = 2;
        public static final int styleableIndex14 = 3;
        public static final int styleableIndex25 = 4;
        public static final int styleableIndex13 = 0;
        public static final int[] styleableArray04 = new int[] {2130904101, 2130904102, 2130904103, 2130904104, 2130904105, 2130904106, 2130904107, 2130904108, 2130904109, 2130904110, 2130904111, 2130904112};
        public static final int styleableIndex03 = 11;
        public static final int[] styleableArray02 = new int[] {2130903168, 2130904180};
        public static final int styleableIndex05 = 10;
        public static final int[] styleableArray06 = new int[] {2130904812, 2130904813, 2130904814, 2130904815, 2130904816};
        public static final int styleableIndex02 = 6;
        public static final int styleableIndex23 = 2;
        public static final int styleableIndex10 = 5;
        public static final int styleableIndex15 = 2;
        public static final int styleableIndex26 = 6;
        public static final int styleableIndex28 = 3;
        public static final int styleableIndex06 = 8;
        public static final int[] SettingItem = new int[] {2130833408, 2130833409, 2130833410, 2130833411, 2130833412};
        public static final int SettingItem_arrowVisible = 0;
        public static final int SettingItem_icon = 1;
        public static final int SettingItem_iconVisible = 2;
        public static final int SettingItem_showSwitch = 3;
        public static final int SettingItem_title = 4;
        public static final int[] SliderBar = new int[] {2130833413, 2130833414, 2130833415, 2130833416};
        public static final int SliderBar_enable = 0;
        public static final int SliderBar_orientation = 1;
        public static final int SliderBar_progressBackgroundColor = 2;
        public static final int SliderBar_progressColor = 3;
        public static final int[] ArcEdgeView = new int[] {2130833417};
        public static final int ArcEdgeView_fillColor = 0;
        public static final int[] ArcProgressView = new int[] {2130833418, 2130833419};
        public static final int ArcProgressView_arcBackgroundColor = 0;
        public static final int ArcProgressView_arcProgressColor = 1;
    }

}
