/*
 * Static table of integer IDs, grouped into nested classes named color, drawable, font, mipmap,
 * raw, string, style and xml. Every field is a public static int that is not final, so none is a
 * compile-time constant. They cannot serve as switch case labels or annotation values. Any code
 * can reassign one, which changes what every later reader of that field sees.
 */
package com.v2.talsatec;

public final class AppResources {
    /**
     * Private constructor, so no AppResources is ever created; the nested classes are reached
     * statically.
     */
    private AppResources() {}

    /**
     * Each nested class keeps its own upper 16 bits, so IDs never collide across groups. The color
     * IDs start 0x7f05, drawable 0x7f07, font 0x7f08, mipmap 0x7f0e, raw 0x7f10, string 0x7f11,
     * style 0x7f12 and xml 0x7f14.
     */
    public static final class color {
        private color() {}

        public static int black = 0x7f050021;

        public static int purple_200 = 0x7f050303;

        public static int purple_500 = 0x7f050304;

        public static int purple_700 = 0x7f050305;

        public static int teal_200 = 0x7f050312;

        public static int teal_700 = 0x7f050313;

        public static int white = 0x7f050318;
    }

    /**
     * Within this group, values rise in declaration order but skip numbers. For example,
     * arrowyellow 0x7f0700bb is followed by bannerbackground 0x7f0700be, so an ID cannot be
     * derived by adding one to its neighbour.
     */
    public static final class drawable {
        private drawable() {}

        public static int add_circle = 0x7f0700b6;

        public static int amazon = 0x7f0700b7;

        public static int arrow_down = 0x7f0700b8;

        public static int arrow_up = 0x7f0700b9;

        public static int arrowgreen = 0x7f0700ba;

        public static int arrowyellow = 0x7f0700bb;

        public static int bannerbackground = 0x7f0700be;

        public static int bbc = 0x7f0700bf;

        public static int black_background = 0x7f0700c0;

        public static int chevron_down = 0x7f0700c9;

        public static int chevron_right = 0x7f0700ca;

        public static int chevron_up = 0x7f0700cb;

        public static int country_virginislands = 0x7f0700e1;

        public static int country_yemen = 0x7f0700e2;

        public static int country_zambia = 0x7f0700e3;

        public static int country_zimbabwe = 0x7f0700e4;

        public static int discord = 0x7f0700ea;

        public static int doc = 0x7f0700eb;

        public static int dropbox = 0x7f0700ed;

        public static int duckduckgo = 0x7f0700ee;

        public static int dvpn = 0x7f0700ef;

        public static int fb = 0x7f0700f0;

        public static int frame = 0x7f0700f1;

        public static int github = 0x7f0700f2;

        public static int help = 0x7f0700f5;

        /**
         * This name also exists in mipmap with a different value (0x7f070100 here versus
         * 0x7f0e0001). A reference must name the nested class to get the intended one.
         */
        public static int ic_launcher_background = 0x7f070100;

        public static int ic_launcher_foreground = 0x7f070101;

        public static int image_4 = 0x7f07010b;

        public static int img1 = 0x7f07010c;

        public static int img2 = 0x7f07010d;

        public static int inst = 0x7f07010f;

        public static int lines = 0x7f070110;

        public static int linkedin = 0x7f070111;

        public static int loading_country = 0x7f070112;

        public static int location = 0x7f070113;

        public static int messages_2 = 0x7f070129;

        public static int mode = 0x7f07012a;

        public static int modesvg1 = 0x7f07012b;

        public static int modesvg2 = 0x7f07012c;

        public static int modesvg3 = 0x7f07012d;

        public static int netflix = 0x7f070154;

        public static int network = 0x7f070155;

        public static int noad = 0x7f070156;

        public static int pornhub = 0x7f070164;

        public static int premium_icon = 0x7f070165;

        public static int reddit = 0x7f070166;

        public static int restorepurchase = 0x7f070167;

        public static int robot = 0x7f070168;

        public static int robot_feedback = 0x7f070169;

        public static int routesmarter = 0x7f07016a;

        public static int rules = 0x7f07016b;

        public static int rules_round_green = 0x7f07016c;

        public static int rules_round_yellow = 0x7f07016d;

        public static int rulesstar = 0x7f07016e;

        public static int search = 0x7f07016f;

        public static int setting = 0x7f070170;

        public static int shield_chip_lock = 0x7f070171;

        public static int shield_lock_chip = 0x7f070172;

        public static int shield_tick = 0x7f070173;

        public static int shield_unlock = 0x7f070174;

        public static int socialicons = 0x7f070175;

        public static int splash_background = 0x7f070176;

        public static int star = 0x7f070179;

        public static int star_png = 0x7f07017a;

        public static int telegram = 0x7f07017b;

        public static int tg = 0x7f07017d;

        public static int tiktok = 0x7f07017e;

        public static int transparent_icon = 0x7f070181;

        public static int union = 0x7f070182;

        public static int v2 = 0x7f070183;

        public static int vuesax_linear_cloud_connection = 0x7f070184;

        public static int whatsapp = 0x7f070185;

        public static int wiki = 0x7f070186;

        public static int x = 0x7f070189;

        public static int yellowstar = 0x7f07018a;

        public static int youtube = 0x7f07018b;
    }

    /**
     * Contiguous from 0x7f080000 to 0x7f080005, like the three mipmap IDs starting at 0x7f0e0000.
     * The raw and xml groups leave gaps instead.
     */
    public static final class font {
        private font() {}

        public static int sansation_bold = 0x7f080000;

        public static int sansation_regular = 0x7f080001;

        public static int sf_pro_display_bold = 0x7f080002;

        public static int sf_pro_display_medium = 0x7f080003;

        public static int sf_pro_display_regular = 0x7f080004;

        public static int sf_pro_display_semibold_italic = 0x7f080005;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;

        public static int ic_launcher_background = 0x7f0e0001;

        public static int ic_launcher_round = 0x7f0e0002;
    }

    public static final class raw {
        private raw() {}

        public static int fail_animation = 0x7f100002;

        public static int loading_animation = 0x7f100004;

        public static int success_animation = 0x7f100006;
    }

    /**
     * Field names keep their mixed case, such as FullDomain beside app_name, so references must
     * match them exactly.
     */
    public static final class string {
        private string() {}

        public static int FullDomain = 0x7f110000;

        public static int PlainText = 0x7f110001;

        public static int PreDefinedDomainList = 0x7f110002;

        public static int RegularExpression = 0x7f110003;

        public static int SubDomain = 0x7f110004;

        public static int app_name = 0x7f110021;
    }

    public static final class style {
        private style() {}

        public static int Theme_TalsaTec = 0x7f120217;

        public static int Theme_MySplashScreen = 0x7f120282;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f140000;

        public static int data_extraction_rules = 0x7f140002;
    }
}
