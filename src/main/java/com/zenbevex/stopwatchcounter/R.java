package com.zenbevex.stopwatchcounter;

public final class R {
    public static final class color {
        public static final int colorAccent = 0x7f010000;
        public static final int colorControlHighlight = 0x7f010001;
        public static final int colorControlNormal = 0x7f010002;
        public static final int colorPrimary = 0x7f010003;
        public static final int colorPrimaryDark = 0x7f010004;
    }
    public static final class drawable {
        public static final int app_icon = 0x7f020000;
        public static final int default_image = 0x7f020001;
        public static final int ic_add_circle_white = 0x7f020002;
        public static final int ic_pause_circle_fill_white = 0x7f020003;
        public static final int ic_play_circle_fill_white = 0x7f020004;
        public static final int ic_remove_circle_white = 0x7f020005;
        public static final int ic_replay_white = 0x7f020006;
    }
    public static final class id {
        public static final int divider_linear = 0x7f030000;
        public static final int h_text = 0x7f030001;
        public static final int hourmin_colon = 0x7f030002;
        public static final int hours_disp = 0x7f030003;
        public static final int linear1 = 0x7f030004;
        public static final int linear10 = 0x7f030005;
        public static final int linear2 = 0x7f030006;
        public static final int linear3 = 0x7f030007;
        public static final int linear4 = 0x7f030008;
        public static final int linear5 = 0x7f030009;
        public static final int linear6 = 0x7f03000a;
        public static final int linear7 = 0x7f03000b;
        public static final int linear8 = 0x7f03000c;
        public static final int linear9 = 0x7f03000d;
        public static final int m_text = 0x7f03000e;
        public static final int mins_disp = 0x7f03000f;
        public static final int minsec_colon = 0x7f030010;
        public static final int ms_disp = 0x7f030011;
        public static final int ms_text = 0x7f030012;
        public static final int overall_linear = 0x7f030013;
        public static final int pause_image = 0x7f030014;
        public static final int play_image = 0x7f030015;
        public static final int reset_count_image = 0x7f030016;
        public static final int reset_time_image = 0x7f030017;
        public static final int s_text = 0x7f030018;
        public static final int secms_fullstop = 0x7f030019;
        public static final int secs_disp = 0x7f03001a;
        public static final int set_count_linear = 0x7f03001b;
        public static final int sets_decrease = 0x7f03001c;
        public static final int sets_disp = 0x7f03001d;
        public static final int sets_increase = 0x7f03001e;
        public static final int sets_text = 0x7f03001f;
        public static final int time_linear = 0x7f030020;
    }
    public static final class layout {
        public static final int main = 0x7f040000;
    }
    public static final class string {
        public static final int app_name = 0x7f050000;
    }
    public static final class style {
        public static final int AppTheme = 0x7f060000;
        public static final int FullScreen = 0x7f060001;
        public static final int NoActionBar = 0x7f060002;
        public static final int NoStatusBar = 0x7f060003;
    }
}
