package com.websitebeaver.documentscanner;

public final class R {
  private R() {}

  public static final class animator {
    public static final int button_grow_animation = 0x7f020000;

    private animator() {}
  }

  public static final class color {
    public static final int black = 0x7f050029;

    public static final int done_button_inner_circle_color = 0x7f050066;

    private color() {}
  }

  public static final class dimen {
    public static final int button_elevation = 0x7f060052;

    public static final int button_zoom = 0x7f060053;

    public static final int buttons_container_bottom_padding = 0x7f060054;

    public static final int buttons_container_horizontal_padding = 0x7f060055;

    public static final int buttons_container_min_height = 0x7f060056;

    public static final int cropper_corner_radius = 0x7f06005e;

    public static final int cropper_selected_corner_background_magnification = 0x7f06005f;

    public static final int cropper_selected_corner_radius_magnification = 0x7f060060;

    public static final int grown_button_elevation = 0x7f060066;

    public static final int grown_button_zoom = 0x7f060067;

    public static final int image_crop_view_initial_height = 0x7f06006f;

    public static final int image_crop_view_vertical_padding = 0x7f060070;

    public static final int large_button_diameter = 0x7f060074;

    public static final int large_button_outer_ring_offset = 0x7f060075;

    public static final int large_button_ring_thickness = 0x7f060076;

    public static final int small_button_diameter = 0x7f060086;

    public static final int small_button_ring_thickness = 0x7f060087;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_baseline_add_24 = 0x7f0701a5;

    public static final int ic_baseline_arrow_back_24 = 0x7f0701a6;

    public static final int ic_baseline_check_24 = 0x7f0701a7;

    private drawable() {}
  }

  public static final class id {
    public static final int complete_document_scan_button = 0x7f080059;

    public static final int image_view = 0x7f080087;

    public static final int new_photo_button = 0x7f0800a4;

    public static final int retake_photo_button = 0x7f0800b7;

    private id() {}
  }

  public static final class integer {
    public static final int button_grow_animation_duration = 0x7f090002;

    public static final int button_shrink_animation_duration = 0x7f090003;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_image_crop = 0x7f0b001c;

    private layout() {}
  }

  public static final class string {
    public static final int image_with_cropper = 0x7f0f005f;

    private string() {}
  }

  public static final class style {
    public static final int Theme_FullScreen = 0x7f10011b;

    private style() {}
  }

  public static final class xml {
    public static final int file_paths = 0x7f120000;

    private xml() {}
  }
}
