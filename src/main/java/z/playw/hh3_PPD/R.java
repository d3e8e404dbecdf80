package z.playw.hh3_PPD;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int article_title = 0x7f04000a;
        public static final int articlecolor = 0x7f040009;
        public static final int black = 0x7f040004;
        public static final int blue = 0x7f040006;
        public static final int blueback = 0x7f040008;
        public static final int cachecolor = 0x7f04000b;
        public static final int date_color = 0x7f040003;
        public static final int gold = 0x7f040007;
        public static final int gray = 0x7f040005;
        public static final int orange = 0x7f040000;
        public static final int transparent = 0x7f040002;
        public static final int white = 0x7f040001;
    }
    public static final class drawable {
        public static final int icon = 0x7f020000;
    }
    public static final class id {
        public static final int banner = 0x7f070000;
        public static final int button1 = 0x7f070004;
        public static final int button2 = 0x7f070005;
        public static final int statusText = 0x7f070002;
        public static final int textView1 = 0x7f070003;
        public static final int vertical_scrollview_id = 0x7f070001;
        public static final int videoView1 = 0x7f070006;
    }
    public static final class layout {
        public static final int adsview = 0x7f030000;
        public static final int gameabout = 0x7f030001;
        public static final int test = 0x7f030002;
        public static final int video = 0x7f030003;
    }
    public static final class string {
        public static final int about_text = 0x7f050000;
        public static final int about_text_de = 0x7f050004;
        public static final int about_text_es = 0x7f050003;
        public static final int about_text_fr = 0x7f050001;
        public static final int about_text_it = 0x7f050002;
        public static final int app_name = 0x7f050005;
    }
    public static final class style {
        public static final int Theme_Transparent = 0x7f060000;
        public static final int Theme_Transparent_Floating = 0x7f060001;
    }
}
