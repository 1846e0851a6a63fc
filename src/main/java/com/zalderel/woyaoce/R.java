package com.zalderel.woyaoce;

public final class R {
    private R(){}

    public static final class mipmap{
        private mipmap(){}
        public static int ic_launcher = 0x7f0c0000;
        public static int icon_logo = 0x7f0c0001;
    }

    public static final class string{
        private string(){};
        public static int r_upgrade_download_failed = 0x7f0d004a;
        public static int r_upgrade_download_finish = 0x7f0d004b;
        public static int r_upgrade_download_paused = 0x7f0d004c;
        public static int r_upgrade_download_planTime = 0x7f0d004d;
        public static int r_upgrade_download_speech = 0x7f0d004e;
    }

    public static final class style{
        private style(){}
        public static int LaunchTheme = 0x7f0e00a5;
        public static int NormalTheme = 0x7f0e00a6;
    }

    public static final class drawable{
        private drawable(){}

        public static int bg_welcome = 0x7f07004f;
        public static int launch_background = 0x7f07007d;
    }
}
