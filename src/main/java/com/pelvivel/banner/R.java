package com.pelvivel.banner;

public final class R {
  private R() {}

  public static final class array {
    public static final int banner_url = 2130903040;

    private array() {}
  }

  public static final class attr {
    public static final int banner_auto_play = 2130968648;

    public static final int banner_default_image = 2130968649;

    public static final int banner_expose_width = 2130968650;

    public static final int banner_interval_time = 2130968651;

    public static final int banner_multi_anim = 2130968652;

    public static final int banner_page_spacing = 2130968653;

    public static final int banner_scroll_time = 2130968654;

    public static final int banner_show_indicator = 2130968655;

    public static final int banner_show_model = 2130968656;

    public static final int banner_single_anim = 2130968657;

    public static final int indicator_default_drawable = 2130968982;

    public static final int indicator_default_height = 2130968983;

    public static final int indicator_default_width = 2130968984;

    public static final int indicator_margin_bottom = 2130968985;

    public static final int indicator_select_drawable = 2130968986;

    public static final int indicator_select_height = 2130968987;

    public static final int indicator_select_width = 2130968988;

    public static final int indicator_space = 2130968989;

    private attr() {}
  }

  public static final class drawable {
    public static final int no_banner = 2131230931;

    public static final int shape_banner_default_indicator = 2131230951;

    public static final int shape_banner_select_indicator = 2131230952;

    private drawable() {}
  }

  public static final class id {
    public static final int Accordion = 2131296257;

    public static final int Alpha = 2131296258;

    public static final int BackgroundToForeground = 2131296261;

    public static final int CubeIn = 2131296263;

    public static final int CubeOut = 2131296264;

    public static final int Default = 2131296265;

    public static final int DepthPage = 2131296266;

    public static final int FlipHorizontal = 2131296268;

    public static final int FlipVertical = 2131296269;

    public static final int ForegroundToBackground = 2131296270;

    public static final int Multi = 2131296272;

    public static final int Non = 2131296274;

    public static final int RotateDown = 2131296275;

    public static final int RotateUp = 2131296276;

    public static final int RotateY = 2131296277;

    public static final int ScaleIn = 2131296283;

    public static final int ScaleInOut = 2131296284;

    public static final int Single = 2131296285;

    public static final int Stack = 2131296286;

    public static final int Tablet = 2131296289;

    public static final int ZoomIn = 2131296290;

    public static final int ZoomOut = 2131296291;

    public static final int ZoomOutSlide = 2131296292;

    public static final int banner_vp = 2131296366;

    public static final int default_iv = 2131296425;

    public static final int indicator_ll = 2131296517;

    private id() {}
  }

  public static final class layout {
    public static final int merge_banner = 2131493051;

    private layout() {}
  }

  public static final class styleable {
    public static final int Banner_banner_auto_play = 0;

    public static final int Banner_banner_default_image = 1;

    public static final int Banner_banner_expose_width = 2;

    public static final int Banner_banner_interval_time = 3;

    public static final int Banner_banner_multi_anim = 4;

    public static final int Banner_banner_page_spacing = 5;

    public static final int Banner_banner_scroll_time = 6;

    public static final int Banner_banner_show_indicator = 7;

    public static final int Banner_banner_show_model = 8;

    public static final int Banner_banner_single_anim = 9;

    public static final int Banner_indicator_default_drawable = 10;

    public static final int Banner_indicator_default_height = 11;

    public static final int Banner_indicator_default_width = 12;

    public static final int Banner_indicator_margin_bottom = 13;

    public static final int Banner_indicator_select_drawable = 14;

    public static final int Banner_indicator_select_height = 15;

    public static final int Banner_indicator_select_width = 16;

    public static final int Banner_indicator_space = 17;

    public static final int[] Banner = new int[] {
      0x7f040048, 0x7f040049, 0x7f04004a, 0x7f04004b, 0x7f04004c, 0x7f04004d, 0x7f04004e, 0x7f04004f,
      0x7f040050, 0x7f040051, 0x7f040196, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a, 0x7f04019b,
      0x7f04019c, 0x7f04019d
    };

    private styleable() {}
  }
}
