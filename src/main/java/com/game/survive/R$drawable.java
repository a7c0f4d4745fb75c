/*
 * Holds compile-time int IDs for drawable resources, one public static final field per name, with
 * no methods or state beyond these constants. Each value follows the Android resource ID layout:
 * the top byte is the package, the next byte is the resource type shared by every field here, and
 * the low 16 bits are the entry index. Entries rise by exactly one from field to field, and the
 * names ascend in ASCII order. These are compile-time constants, so javac copies their values into
 * every class that reads them, and a changed value reaches those classes only when they are
 * recompiled.
 */
package com.game.survive;

/** Flat resource ID constants for the `drawable` type: drawables. */
public final class R$drawable {

  /**
   * Private so the class cannot be instantiated; with the class also final, the static fields are
   * the only way to use this type.
   */
  private R$drawable() {}

  /**
   * Worked split of the layout: 0x7F070006 is package 0x7F, type 0x07 and entry 0x0006, decimal 6,
   * the lowest entry in this class.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070006;

  /**
   * One above the previous field, so this is entry 0x0007 and the next field holds 0x0008; this
   * step of one holds down the whole list.
   */
  public static final int abc_action_bar_item_background_material = 0x7F070007;

  public static final int abc_btn_borderless_material = 0x7F070008;

  public static final int abc_btn_check_material = 0x7F070009;

  /**
   * The _anim name sorts directly after its base name because the base name is a prefix of it; its
   * entry 0x000A is decimal 10.
   */
  public static final int abc_btn_check_material_anim = 0x7F07000A;

  /**
   * Digits such as 000 and 015 belong to the names and play no part in the IDs; this field is
   * entry 0x000B, decimal 11.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000B;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000C;

  public static final int abc_btn_colored_material = 0x7F07000D;

  public static final int abc_btn_default_mtrl_shape = 0x7F07000E;

  public static final int abc_btn_radio_material = 0x7F07000F;

  /**
   * Shows the hex carry: the previous field is entry 0x000F, decimal 15, and this one is 0x0010,
   * decimal 16, not 10.
   */
  public static final int abc_btn_radio_material_anim = 0x7F070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070014;

  public static final int abc_cab_background_internal_bg = 0x7F070015;

  public static final int abc_cab_background_top_material = 0x7F070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7F070017;

  public static final int abc_control_background_material = 0x7F070018;

  public static final int abc_dialog_material_background = 0x7F070019;

  public static final int abc_edit_text_material = 0x7F07001A;

  public static final int abc_ic_ab_back_material = 0x7F07001B;

  /**
   * A size suffix like 24dp does not affect the ID; entry 0x001C, decimal 28, is simply this
   * field's place in the sorted run, 22 places after entry 6.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001C;

  public static final int abc_ic_clear_material = 0x7F07001D;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001E;

  public static final int abc_ic_go_search_api_material = 0x7F07001F;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F070021;

  public static final int abc_ic_menu_overflow_material = 0x7F070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070025;

  public static final int abc_ic_search_api_material = 0x7F070026;

  /**
   * Three sizes of one icon get three separate consecutive entries, 0x0027 to 0x0029, so each size
   * must be referenced through its own constant.
   */
  public static final int abc_ic_star_black_16dp = 0x7F070027;

  public static final int abc_ic_star_black_36dp = 0x7F070028;

  public static final int abc_ic_star_black_48dp = 0x7F070029;

  public static final int abc_ic_star_half_black_16dp = 0x7F07002A;

  public static final int abc_ic_star_half_black_36dp = 0x7F07002B;

  public static final int abc_ic_star_half_black_48dp = 0x7F07002C;

  public static final int abc_ic_voice_search_api_material = 0x7F07002D;

  /**
   * Dark and light variants sit one entry apart, 0x002E and 0x002F, only because of sort order, so
   * code choosing a variant should pick the field by name rather than add 1 to an ID.
   */
  public static final int abc_item_background_holo_dark = 0x7F07002E;

  public static final int abc_item_background_holo_light = 0x7F07002F;

  public static final int abc_list_divider_material = 0x7F070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7F070031;

  public static final int abc_list_focused_holo = 0x7F070032;

  public static final int abc_list_longpressed_holo = 0x7F070033;

  public static final int abc_list_pressed_holo_dark = 0x7F070034;

  public static final int abc_list_pressed_holo_light = 0x7F070035;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7F070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7F070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7F070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7F070039;

  public static final int abc_list_selector_holo_dark = 0x7F07003A;

  public static final int abc_list_selector_holo_light = 0x7F07003B;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F07003C;

  public static final int abc_popup_background_mtrl_mult = 0x7F07003D;

  public static final int abc_ratingbar_indicator_material = 0x7F07003E;

  public static final int abc_ratingbar_material = 0x7F07003F;

  public static final int abc_ratingbar_small_material = 0x7F070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7F070045;

  public static final int abc_seekbar_thumb_material = 0x7F070046;

  public static final int abc_seekbar_tick_mark_material = 0x7F070047;

  public static final int abc_seekbar_track_material = 0x7F070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7F070049;

  public static final int abc_spinner_textfield_background_material = 0x7F07004A;

  public static final int abc_switch_thumb_material = 0x7F07004B;

  public static final int abc_switch_track_mtrl_alpha = 0x7F07004C;

  public static final int abc_tab_indicator_material = 0x7F07004D;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004E;

  public static final int abc_text_cursor_material = 0x7F07004F;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7F070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7F070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7F070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7F070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7F070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7F070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7F070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070059;

  public static final int abc_textfield_search_material = 0x7F07005A;

  /**
   * Last field with the abc_ prefix; that group spans entries 6 to 0x005B, decimal 91, which is 86
   * fields.
   */
  public static final int abc_vector_test = 0x7F07005B;

  /**
   * The avd_ group starts at 0x005C, decimal 92, directly after the abc_ group with no gap.
   */
  public static final int avd_hide_password = 0x7F07005C;

  public static final int avd_show_password = 0x7F07005D;

  /**
   * btn_ sorts after avd_ because b follows a; this first btn_ field is entry 0x005E, decimal 94.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7F07005E;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F07005F;

  public static final int btn_checkbox_unchecked_mtrl = 0x7F070060;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F070061;

  public static final int btn_radio_off_mtrl = 0x7F070062;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7F070063;

  public static final int btn_radio_on_mtrl = 0x7F070064;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7F070065;

  /**
   * The c_buoycircle_ fields take eight consecutive entries, 0x0066 to 0x006D, decimal 102 to 109.
   */
  public static final int c_buoycircle_hide_float_eye_off_gray = 0x7F070066;

  public static final int c_buoycircle_hide_float_top = 0x7F070067;

  public static final int c_buoycircle_hide_guide = 0x7F070068;

  public static final int c_buoycircle_hide_shape = 0x7F070069;

  public static final int c_buoycircle_hide_shape_red = 0x7F07006A;

  public static final int c_buoycircle_icon = 0x7F07006B;

  public static final int c_buoycircle_icon_normal = 0x7F07006C;

  public static final int c_buoycircle_red_dot = 0x7F07006D;

  public static final int design_bottom_navigation_item_background = 0x7F07006E;

  public static final int design_fab_background = 0x7F07006F;

  public static final int design_ic_visibility = 0x7F070070;

  public static final int design_ic_visibility_off = 0x7F070071;

  public static final int design_password_eye = 0x7F070072;

  public static final int design_snackbar_background = 0x7F070073;

  public static final int dialog_insert_bg = 0x7F070074;

  public static final int dialog_origin_shape = 0x7F070075;

  public static final int hms_core_icon = 0x7F070076;

  public static final int hms_game_achievement_bg_shape = 0x7F070077;

  public static final int hms_game_achievement_finish = 0x7F070078;

  public static final int hw_cloud_dialog_bg = 0x7F070079;

  public static final int hw_cloud_dialog_button_bg = 0x7F07007A;

  public static final int hw_cloud_dialog_button_bg_blue = 0x7F07007B;

  public static final int hw_cloud_dialog_button_bg_without_insert = 0x7F07007C;

  public static final int hw_cloud_dialog_button_bg_without_insert_blue = 0x7F07007D;

  public static final int hw_cloud_dialog_button_normal = 0x7F07007E;

  public static final int hw_cloud_dialog_button_normal_blue = 0x7F07007F;

  /**
   * Entry 0x0080 is decimal 128; the type byte 0x07 is unchanged here because the entry occupies
   * only the low 16 bits.
   */
  public static final int hw_cloud_dialog_button_pressed = 0x7F070080;

  public static final int hw_cloud_dialog_button_pressed_blue = 0x7F070081;

  public static final int hw_cloud_dialog_divider = 0x7F070082;

  public static final int hw_cloud_dialog_insert = 0x7F070083;

  /**
   * hwid_ follows every hw_cloud_ name because in ASCII the underscore, 0x5F, sorts below the
   * letter i, 0x69; its first entry is 0x0084, decimal 132.
   */
  public static final int hwid_auth_button_background = 0x7F070084;

  public static final int hwid_auth_button_normal = 0x7F070085;

  public static final int hwid_auth_button_round_black = 0x7F070086;

  public static final int hwid_auth_button_round_normal = 0x7F070087;

  public static final int hwid_auth_button_round_white = 0x7F070088;

  public static final int hwid_auth_button_white = 0x7F070089;

  public static final int ic_clock_black_24dp = 0x7F07008A;

  public static final int ic_keyboard_black_24dp = 0x7F07008B;

  public static final int ic_mtrl_checked_circle = 0x7F07008C;

  public static final int ic_mtrl_chip_checked_black = 0x7F07008D;

  public static final int ic_mtrl_chip_checked_circle = 0x7F07008E;

  public static final int ic_mtrl_chip_close_circle = 0x7F07008F;

  /**
   * Entry 0x0090, decimal 144; jos_ sorts between ic_ and material_ by first letter.
   */
  public static final int jos_alertdialog_bg = 0x7F070090;

  public static final int material_cursor_drawable = 0x7F070091;

  public static final int material_ic_calendar_black_24dp = 0x7F070092;

  public static final int material_ic_clear_black_24dp = 0x7F070093;

  public static final int material_ic_edit_black_24dp = 0x7F070094;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F070095;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F070096;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F070097;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F070098;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7F070099;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7F07009A;

  /**
   * mtrl_ names follow all material_ names because at the second letter a sorts below t; this
   * first mtrl_ field is entry 0x009B, decimal 155.
   */
  public static final int mtrl_dialog_background = 0x7F07009B;

  public static final int mtrl_dropdown_arrow = 0x7F07009C;

  public static final int mtrl_ic_arrow_drop_down = 0x7F07009D;

  public static final int mtrl_ic_arrow_drop_up = 0x7F07009E;

  public static final int mtrl_ic_cancel = 0x7F07009F;

  public static final int mtrl_ic_error = 0x7F0700A0;

  public static final int mtrl_popupmenu_background = 0x7F0700A1;

  public static final int mtrl_popupmenu_background_dark = 0x7F0700A2;

  public static final int mtrl_tabs_default_indicator = 0x7F0700A3;

  public static final int navigation_empty_icon = 0x7F0700A4;

  public static final int notification_action_background = 0x7F0700A5;

  public static final int notification_bg = 0x7F0700A6;

  public static final int notification_bg_low = 0x7F0700A7;

  public static final int notification_bg_low_normal = 0x7F0700A8;

  public static final int notification_bg_low_pressed = 0x7F0700A9;

  public static final int notification_bg_normal = 0x7F0700AA;

  public static final int notification_bg_normal_pressed = 0x7F0700AB;

  public static final int notification_icon_background = 0x7F0700AC;

  public static final int notification_template_icon_bg = 0x7F0700AD;

  public static final int notification_template_icon_low_bg = 0x7F0700AE;

  public static final int notification_tile_bg = 0x7F0700AF;

  /**
   * notify_ comes after every notification_ name because at the sixth letter i sorts below y; this
   * entry is 0x00B0, decimal 176.
   */
  public static final int notify_panel_notification_icon_bg = 0x7F0700B0;

  /**
   * Entry 0x00B1, decimal 177, one above the previous field like every other step in the list.
   */
  public static final int test_custom_background = 0x7F0700B1;

  public static final int tooltip_frame_dark = 0x7F0700B2;

  public static final int tooltip_frame_light = 0x7F0700B3;

  public static final int upsdk_cancel_bg = 0x7F0700B4;

  public static final int upsdk_cancel_normal = 0x7F0700B5;

  public static final int upsdk_cancel_pressed_bg = 0x7F0700B6;

  /**
   * The last field, entry 0x00B7 or decimal 183, closes the run; 183 minus 6 plus 1 gives the 178
   * constants declared here, all well inside the 16-bit entry range, so none reaches the type
   * byte.
   */
  public static final int upsdk_third_download_bg = 0x7F0700B7;
}
