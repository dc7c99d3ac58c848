package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 2130968920;
        public static final int cardCornerRadius = 2130968921;
        public static final int cardElevation = 2130968922;
        public static final int cardMaxElevation = 2130968924;
        public static final int cardPreventCornerOverlap = 2130968925;
        public static final int cardUseCompatPadding = 2130968926;
        public static final int cardViewStyle = 2130968927;
        public static final int contentPadding = 2130969034;
        public static final int contentPaddingBottom = 2130969035;
        public static final int contentPaddingLeft = 2130969036;
        public static final int contentPaddingRight = 2130969037;
        public static final int contentPaddingTop = 2130969038;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099788;
        public static final int cardview_light_background = 2131099789;
        public static final int cardview_shadow_end_color = 2131099790;
        public static final int cardview_shadow_start_color = 2131099791;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165327;
        public static final int cardview_default_elevation = 2131165328;
        public static final int cardview_default_radius = 2131165329;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 2132017188;
        public static final int CardView = 2132017416;
        public static final int CardView_Dark = 2132017417;
        public static final int CardView_Light = 2132017418;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CardView = {16843071, 16843072, 2130968920, 2130968921, 2130968922, 2130968924, 2130968925, 2130968926, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {}
    }
}
