package com.torteren.bmonlinebasket;

public final class R {
    private R() {}

    public static final class array {
        public static int speedTestRangeValues=0x7f030000;
        private array() {}
    }


    public static final class attr {
        public static int divisions=0x7f04018a;
        public static int innerCircleColor=0x7f040252;
        public static int innerRimBorderWidth=0x7f040253;
        public static int innerRimWidth=0x7f040254;
        public static int needleHeight=0x7f040367;
        public static int needleWidth=0x7f040368;
        public static int outerBorderWidth=0x7f040376;
        public static int outerCircleColor=0x7f040377;
        public static int outerRimWidth=0x7f040378;
        public static int outerShadowWidth=0x7f040379;
        public static int rangeColors=0x7f0403ac;
        public static int rangeValues=0x7f0403ae;
        public static int scaleEndAngle=0x7f0403c2;
        public static int scaleEndValue=0x7f0403c3;
        public static int scalePosition=0x7f0403c5;
        public static int scaleStartAngle=0x7f0403c6;
        public static int scaleStartValue=0x7f0403c7;
        public static int showInnerRim=0x7f0403e7;
        public static int showNeedle=0x7f0403ea;
        public static int showOuterBorder=0x7f0403eb;
        public static int showOuterRim=0x7f0403ec;
        public static int showOuterShadow=0x7f0403ed;
        public static int showRangeText=0x7f0403ef;
        public static int showRanges=0x7f0403f0;
        public static int showScale=0x7f0403f1;
        public static int subdivisions=0x7f040427;
        public static int textShadowColor=0x7f040497;
        public static int textUnit=0x7f040499;
        public static int textUnitColor=0x7f04049a;
        public static int textUnitSize=0x7f04049b;
        public static int textValue=0x7f04049c;
        public static int textValueColor=0x7f04049d;
        public static int textValueSize=0x7f04049e;
        private attr() {}
    }


    public static final class color {
        public static int actionMenuTextColor=0x7f06001b;
        public static int black=0x7f060022;
        public static int blackColor=0x7f060023;
        public static int blue=0x7f060024;
        public static int colorAccent=0x7f060037;
        public static int colorPrimary=0x7f060038;
        public static int colorPrimaryDark=0x7f060039;
        public static int editTextBack=0x7f06006f;
        public static int greenColor=0x7f060074;
        public static int green_500=0x7f060075;
        public static int md_btn_selected=0x7f0602cf;
        public static int md_btn_selected_dark=0x7f0602d0;
        public static int md_divider_black=0x7f0602d1;
        public static int md_divider_white=0x7f0602d2;
        public static int md_edittext_error=0x7f0602d3;
        public static int md_material_blue_600=0x7f0602d4;
        public static int md_material_blue_800=0x7f0602d5;
        public static int normal_value=0x7f06030d;
        public static int purple_200=0x7f060318;
        public static int purple_500=0x7f060319;
        public static int purple_700=0x7f06031a;
        public static int table_column_name=0x7f060327;
        public static int table_header=0x7f060328;
        public static int teal_200=0x7f060329;
        public static int teal_700=0x7f06032a;
        public static int white=0x7f06032d;
        public static int whiteColor=0x7f06032e;
        private color() {}
    }


    public static final class dimen {
        public static int activity_horizontal_margin=0x7f070349;
        public static int activity_vertical_margin=0x7f07034a;
        public static int circular_progress_border=0x7f070351;
        public static int md_action_corner_radius=0x7f070543;
        public static int md_bg_corner_radius=0x7f070544;
        public static int md_button_frame_vertical_padding=0x7f070545;
        public static int md_button_height=0x7f070546;
        public static int md_button_inset_horizontal=0x7f070547;
        public static int md_button_inset_vertical=0x7f070548;
        public static int md_button_min_width=0x7f070549;
        public static int md_button_padding_frame_side=0x7f07054a;
        public static int md_button_padding_horizontal=0x7f07054b;
        public static int md_button_padding_horizontal_internalexternal=0x7f07054c;
        public static int md_button_padding_vertical=0x7f07054d;
        public static int md_button_textpadding_horizontal=0x7f07054e;
        public static int md_button_textsize=0x7f07054f;
        public static int md_content_padding_bottom=0x7f070550;
        public static int md_content_padding_top=0x7f070551;
        public static int md_content_textsize=0x7f070552;
        public static int md_dialog_frame_margin=0x7f070553;
        public static int md_divider_height=0x7f070554;
        public static int md_icon_margin=0x7f070555;
        public static int md_icon_max_size=0x7f070556;
        public static int md_listitem_control_margin=0x7f070557;
        public static int md_listitem_height=0x7f070558;
        public static int md_listitem_margin_left=0x7f070559;
        public static int md_listitem_textsize=0x7f07055a;
        public static int md_neutral_button_margin=0x7f07055b;
        public static int md_notitle_vertical_padding=0x7f07055c;
        public static int md_simplelist_icon=0x7f07055d;
        public static int md_simplelist_icon_margin=0x7f07055e;
        public static int md_simplelistitem_padding_top=0x7f07055f;
        public static int md_title_frame_margin_bottom=0x7f070560;
        public static int md_title_textsize=0x7f070561;
        public static int textsize=0x7f070637;
        private dimen() {}
    }


    public static final class drawable {
        public static int back=0x7f08007c;
        public static int bluemonkey=0x7f08007d;
        public static int border=0x7f08007e;
        public static int custom_rectangle=0x7f08009a;
        public static int equalizer=0x7f0800a0;
        public static int exit=0x7f0800a1;
        public static int ic_launcher=0x7f0800ae;
        public static int ic_launcher_background=0x7f0800af;
        public static int ic_launcher_foreground=0x7f0800b0;
        public static int pause=0x7f080102;
        public static int play=0x7f080103;
        public static int radio=0x7f080104;
        public static int row_border=0x7f080105;
        public static int save=0x7f080106;
        public static int scrollbar=0x7f080107;
        public static int vegshop=0x7f08010b;
        public static int yourshop=0x7f08010c;
        private drawable() {}
    }


    public static final class id {
        public static int InfoMARQUEEText=0x7f090005;
        public static int Info_toolbar=0x7f090006;
        public static int adView=0x7f090049;
        public static int adgoogleView=0x7f09004b;
        public static int btn_equalizer=0x7f090070;
        public static int btn_exit=0x7f090071;
        public static int btn_onlineupdate=0x7f090072;
        public static int btn_play=0x7f090073;
        public static int btn_save=0x7f090074;
        public static int btn_start=0x7f090075;
        public static int cardView=0x7f09007a;
        public static int gauge_view=0x7f0900de;
        public static int googleadsLangLayout=0x7f0900e6;
        public static int image_view1=0x7f0900fb;
        public static int image_view20=0x7f0900fc;
        public static int internetRadioCard=0x7f090101;
        public static int linearLangLayout=0x7f090111;
        public static int linearLayout=0x7f090112;
        public static int linearrRadioLangLayout=0x7f090113;
        public static int linearrplayLangLayout=0x7f090114;
        public static int logOutB=0x7f090117;
        public static int menuAbout=0x7f090132;
        public static int menuExit=0x7f090133;
        public static int my_recycler_view=0x7f090156;
        public static int radioitemlistLangLayout=0x7f09018f;
        public static int spinner_lang=0x7f0901c2;
        public static int spinner_radiolist=0x7f0901c3;
        public static int text1=0x7f0901e8;
        public static int textListView=0x7f0901eb;
        public static int textListView2=0x7f0901ec;
        public static int textView=0x7f0901f1;
        public static int textView1=0x7f0901f2;
        public static int textView2=0x7f0901f3;
        public static int textView20=0x7f0901f4;
        public static int textlang=0x7f0901fe;
        public static int textradio=0x7f0901ff;
        public static int vegshopingCard=0x7f090218;
        public static int view=0x7f09021b;
        private id() {}
    }


    public static final class layout  {
        public static int activity_dashboard=0x7f0c001c;
        public static int activity_equalizer=0x7f0c001d;
        public static int activity_radiointernet=0x7f0c001e;
        public static int recyclerview_item=0x7f0c006e;
        public static int spinner_font=0x7f0c0074;
        private layout() {}
    }


    public static final class menu {
        public static int menu_main=0x7f0e0000;
        private menu() {}
    }


    public static final class mipmap {
        public static int ic_launcher=0x7f0f0000;
        public static int ic_launcher_round=0x7f0f0001;
        private mipmap() {}
    }


    public static final class string {
        public static int about=0x7f11001b;
        public static int action_settings=0x7f11001c;
        public static int admob_app_id=0x7f11001d;
        public static int admob_banner_id=0x7f11001e;
        public static int app_name=0x7f110020;
        public static int bell_config_tool_freeware=0x7f110022;
        public static int freeware_internet_radio=0x7f11004f;
        public static int hello_world=0x7f110050;
        public static int lang=0x7f110054;
        public static int lbl_About=0x7f110055;
        public static int lbl_ApplyAlarm=0x7f110056;
        public static int lbl_Apply_Profile=0x7f110057;
        public static int lbl_BellType=0x7f110058;
        public static int lbl_ClearAlarm=0x7f110059;
        public static int lbl_Del_Profile=0x7f11005a;
        public static int lbl_FwVersion=0x7f11005b;
        public static int lbl_New_Profile=0x7f11005c;
        public static int lbl_ReadAlarm=0x7f11005d;
        public static int lbl_RstDev=0x7f11005e;
        public static int lbl_Save_Profile=0x7f11005f;
        public static int lbl_VocCmd=0x7f110060;
        public static int lbl_alram_INFO=0x7f110061;
        public static int lbl_alrm_Time=0x7f110062;
        public static int lbl_client_connect=0x7f110063;
        public static int lbl_copyalrm_Time=0x7f110064;
        public static int lbl_rtc_update=0x7f110065;
        public static int lbl_scan_qr_code=0x7f110066;
        public static int online_update=0x7f1100d5;
        public static int radio=0x7f1100db;
        public static int save=0x7f1100e3;
        public static int speech_not_supported=0x7f1100ea;
        public static int speech_prompt=0x7f1100eb;
        private string() {}
    }


    public static final class style {
        public static int Base_Theme_BMOnlineBasket=0x7f120059;
        public static int Theme_BMOnlineBasket=0x7f120222;
        private style() {}
    }


    public static final class styleable {
        public static int[] GaugeView={ 0x7f04018a, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040367, 0x7f040368, 0x7f040376, 0x7f040377, 0x7f040378, 0x7f040379, 0x7f0403ac, 0x7f0403ae, 0x7f0403c2, 0x7f0403c3, 0x7f0403c5, 0x7f0403c6, 0x7f0403c7, 0x7f0403e7, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec, 0x7f0403ed, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f040427, 0x7f040497, 0x7f040499, 0x7f04049a, 0x7f04049b, 0x7f04049c, 0x7f04049d, 0x7f04049e };
        public static int GaugeView_divisions=0;
        public static int GaugeView_innerCircleColor=1;
        public static int GaugeView_innerRimBorderWidth=2;
        public static int GaugeView_innerRimWidth=3;
        public static int GaugeView_needleHeight=4;
        public static int GaugeView_needleWidth=5;
        public static int GaugeView_outerBorderWidth=6;
        public static int GaugeView_outerCircleColor=7;
        public static int GaugeView_outerRimWidth=8;
        public static int GaugeView_outerShadowWidth=9;
        public static int GaugeView_rangeColors=10;
        public static int GaugeView_rangeValues=11;
        public static int GaugeView_scaleEndAngle=12;
        public static int GaugeView_scaleEndValue=13;
        public static int GaugeView_scalePosition=14;
        public static int GaugeView_scaleStartAngle=15;
        public static int GaugeView_scaleStartValue=16;
        public static int GaugeView_showInnerRim=17;
        public static int GaugeView_showNeedle=18;
        public static int GaugeView_showOuterBorder=19;
        public static int GaugeView_showOuterRim=20;
        public static int GaugeView_showOuterShadow=21;
        public static int GaugeView_showRangeText=22;
        public static int GaugeView_showRanges=23;
        public static int GaugeView_showScale=24;
        public static int GaugeView_subdivisions=25;
        public static int GaugeView_textShadowColor=26;
        public static int GaugeView_textUnit=27;
        public static int GaugeView_textUnitColor=28;
        public static int GaugeView_textUnitSize=29;
        public static int GaugeView_textValue=30;
        public static int GaugeView_textValueColor=31;
        public static int GaugeView_textValueSize=32;
        private styleable() {}
    }


    public static final class xml {
        public static int backup_rules=0x7f140000;
        public static int data_extraction_rules=0x7f140001;
        private xml() {}
    }

}
