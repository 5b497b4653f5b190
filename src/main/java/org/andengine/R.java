package org.andengine;

public final class R {

    public static final class anim {
        public static final int push_down_in = 2130968576;
        public static final int push_down_out = 2130968577;
        public static final int push_up_in = 2130968578;
        public static final int push_up_out = 2130968579;
        public static final int slide_in_left = 2130968580;
        public static final int slide_in_right = 2130968581;
        public static final int slide_out_left = 2130968582;
        public static final int slide_out_right = 2130968583;
    }

    public static final class drawable {
        public static final int apptishbgdialog = 2130837505;
        public static final int booboodialog = 2130837506;
        public static final int border = 2130837507;
        public static final int dontlike_fc = 2130837534;
        public static final int dontlike_mg = 2130837535;
        public static final int dontliked = 2130837536;
        public static final int dontlikedboo = 2130837537;
        public static final int dontlikeoff = 2130837538;
        public static final int dontlikeofffc = 2130837539;
        public static final int dontlikeoffmg = 2130837540;
        public static final int dontlikeon = 2130837541;
        public static final int dontlikeonboo = 2130837542;
        public static final int dontlikeonfc = 2130837543;
        public static final int dontlikeonmg = 2130837544;
        public static final int fcbgdialog = 2130837545;
        public static final int feedlandapptish = 2130837547;
        public static final int feedlandbooboo = 2130837548;
        public static final int feedlandfc = 2130837549;
        public static final int feedlandgss = 2130837550;
        public static final int feedlandmg = 2130837551;
        public static final int feedlandtl = 2130837552;
        public static final int feedpotapptish = 2130837554;
        public static final int feedpotbooboo = 2130837555;
        public static final int feedpotfc = 2130837556;
        public static final int feedpotgss = 2130837557;
        public static final int feedpotmg = 2130837558;
        public static final int feedpottl = 2130837559;
        public static final int gssbgdialog = 2130837560;
        public static final int house_ad_close_button = 2130837561;
        public static final int houseadimage_land = 2130837562;
        public static final int houseadimage_pot = 2130837563;
        public static final int ic_launcher = 2130837565;
        public static final int likeit_fc = 2130837570;
        public static final int likeit_mg = 2130837571;
        public static final int likeitd = 2130837572;
        public static final int likeitdboo = 2130837573;
        public static final int likeitofffc = 2130837574;
        public static final int likeitoffmg = 2130837575;
        public static final int likeitonfc = 2130837576;
        public static final int likeitonmg = 2130837577;
        public static final int likeoff = 2130837578;
        public static final int likeon = 2130837579;
        public static final int likeonboo = 2130837580;
        public static final int mgbgdialog = 2130837583;
        public static final int notnowd = 2130837584;
        public static final int notnowd_fc = 2130837585;
        public static final int notnowd_mg = 2130837586;
        public static final int notnowdboo = 2130837587;
        public static final int notnowoff = 2130837588;
        public static final int notnowofffc = 2130837589;
        public static final int notnowoffmg = 2130837590;
        public static final int notnowon = 2130837591;
        public static final int notnowonboo = 2130837592;
        public static final int notnowonfc = 2130837593;
        public static final int notnowonmg = 2130837594;
        public static final int tenlogix = 2130837597;
        public static final int tenlogixbgdialog = 2130837598;
    }

    public static final class id {
        public static final int appname = 2131296293;
        public static final int appstatus_submit01 = 2131296302;
        public static final int appversion = 2131296296;
        public static final int brandname = 2131296294;
        public static final int container = 2131296291;
        public static final int date = 2131296298;
        public static final int devname = 2131296299;
        public static final int dialogmainlayout = 2131296285;
        public static final int dontlikeitb = 2131296287;
        public static final int gsssdkmainframelayout = 2131296284;
        public static final int houseadclosebutton = 2131296290;
        public static final int houseadimageview = 2131296289;
        public static final int likeitb = 2131296286;
        public static final int notnowb = 2131296288;
        public static final int ok = 2131296283;
        public static final int packagename = 2131296295;
        public static final int qaname = 2131296300;
        public static final int releasenotes = 2131296301;
        public static final int sdkversion = 2131296297;
        public static final int textView1 = 2131296292;
    }

    public static final class layout {
        public static final int gssfeedback = 2130903042;
        public static final int gssratedialog = 2130903043;
        public static final int houseadxml_land = 2130903044;
        public static final int houseadxml_pot = 2130903045;
        public static final int status_update_sdk = 2130903047;
    }

    public static final class string {
        public static final int app_name = 2131230758;
        public static final int gamehelper_app_misconfigured = 2131230760;
        public static final int gamehelper_license_failed = 2131230761;
        public static final int gamehelper_sign_in_failed = 2131230759;
        public static final int gamehelper_unknown_error = 2131230762;
    }

    public static final class style {
        public static final int Presage_Theme_Transparent = 2131165189;
    }

    public static final class xml {
        public static final int global_tracker = 2131034112;
    }
}
