/*
 * Holds one int constant per drawable resource, for Android resource lookups such as getDrawable
 * or setImageResource. Callers pass a field here instead of writing a raw number. The fields are
 * public static final ints, so the Java compiler copies each value into any class that reads it.
 * If a value here changes, code built against the old value keeps using it until that code is
 * recompiled.
 */
package com.evridex.component;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor created.
 * Its only use is as a holder of these constants.
 */
public final class R$drawable {
      /**
       * Every value shares the high half 0x7f08. In Android's resource ID layout, the top byte is
       * the package (0x7f is the app's own package), the next byte is the resource type, and the
       * low 16 bits are the entry index. For example, 0x7f080007 means package 0x7f, type 0x08,
       * entry 7.
       */
      public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
      public static final int abc_action_bar_item_background_material = 0x7f080008;
      public static final int abc_btn_borderless_material = 0x7f080009;
      public static final int abc_btn_check_material = 0x7f08000a;
      public static final int abc_btn_check_material_anim = 0x7f08000b;
      /**
       * The _000 and _015 suffixed entries get adjacent IDs (0x7f08000c and 0x7f08000d). Adjacent
       * IDs are just neighbours in this table. Nothing here links one entry to the next, so code
       * should refer to each field by name.
       */
      public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
      public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
      public static final int abc_btn_colored_material = 0x7f08000e;
      public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
      public static final int abc_btn_radio_material = 0x7f080010;
      public static final int abc_btn_radio_material_anim = 0x7f080011;
      public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
      public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
      /**
       * Names are kept exactly as they stand, and Android resource lookups match on the int value,
       * not on the name. Renaming a field here breaks only Java callers at compile time. Changing
       * its number makes lookups resolve to some other entry, or to none.
       */
      public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
      public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
      public static final int abc_cab_background_internal_bg = 0x7f080016;
      public static final int abc_cab_background_top_material = 0x7f080017;
      public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
      public static final int abc_control_background_material = 0x7f080019;
      public static final int abc_dialog_material_background = 0x7f08001a;
      public static final int abc_edit_text_material = 0x7f08001b;
      public static final int abc_ic_ab_back_material = 0x7f08001c;
      public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
      public static final int abc_ic_clear_material = 0x7f08001e;
      public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
      public static final int abc_ic_go_search_api_material = 0x7f080020;
      public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
      public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
      public static final int abc_ic_menu_overflow_material = 0x7f080023;
      public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
      public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
      public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
      public static final int abc_ic_search_api_material = 0x7f080027;
      public static final int abc_ic_star_black_16dp = 0x7f080028;
      public static final int abc_ic_star_black_36dp = 0x7f080029;
      public static final int abc_ic_star_black_48dp = 0x7f08002a;
      public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
      public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
      public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
      public static final int abc_ic_voice_search_api_material = 0x7f08002e;
      public static final int abc_item_background_holo_dark = 0x7f08002f;
      public static final int abc_item_background_holo_light = 0x7f080030;
      public static final int abc_list_divider_material = 0x7f080031;
      public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
      public static final int abc_list_focused_holo = 0x7f080033;
      public static final int abc_list_longpressed_holo = 0x7f080034;
      public static final int abc_list_pressed_holo_dark = 0x7f080035;
      public static final int abc_list_pressed_holo_light = 0x7f080036;
      /**
       * The long names still fit in one int each. Name length has no bearing on the ID, which
       * stays inside the 0x7f08 range like every other field.
       */
      public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
      public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
      public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
      public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
      public static final int abc_list_selector_holo_dark = 0x7f08003b;
      public static final int abc_list_selector_holo_light = 0x7f08003c;
      public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
      public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
      public static final int abc_ratingbar_indicator_material = 0x7f08003f;
      public static final int abc_ratingbar_material = 0x7f080040;
      public static final int abc_ratingbar_small_material = 0x7f080041;
      public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
      public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
      public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
      public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
      public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
      public static final int abc_seekbar_thumb_material = 0x7f080047;
      public static final int abc_seekbar_tick_mark_material = 0x7f080048;
      public static final int abc_seekbar_track_material = 0x7f080049;
      public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
      public static final int abc_spinner_textfield_background_material = 0x7f08004b;
      public static final int abc_switch_thumb_material = 0x7f08004c;
      public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
      public static final int abc_tab_indicator_material = 0x7f08004e;
      public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
      public static final int abc_text_cursor_material = 0x7f080050;
      public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
      public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
      public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
      public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
      public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
      public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
      public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
      public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
      public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
      public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
      public static final int abc_textfield_search_material = 0x7f08005b;
      /**
       * The highest ID in the first run is 0x7f08005c. The next field jumps to 0x7f080064, so
       * entries 0x5d to 0x63 have no constant in this class.
       */
      public static final int abc_vector_test = 0x7f08005c;
      /**
       * Gaps like this one mean the constants are not contiguous. A loop that steps from one ID to
       * the next by adding 1 would hit indexes that are missing from this list.
       */
      public static final int avd_hide_password = 0x7f080064;
      public static final int avd_show_password = 0x7f080065;
      /**
       * Another gap follows: 0x7f080065 jumps to 0x7f080078. Fields keep ascending in value, and
       * in this listing that order matches the alphabetical order of their names.
       */
      public static final int btn_checkbox_checked_mtrl = 0x7f080078;
      public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080079;
      public static final int btn_checkbox_unchecked_mtrl = 0x7f08007a;
      public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08007b;
      /**
       * Here 0x7f08007b is followed by 0x7f08007f, which skips three indexes.
       */
      public static final int btn_radio_off_mtrl = 0x7f08007f;
      public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080080;
      public static final int btn_radio_on_mtrl = 0x7f080081;
      public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080082;
      /**
       * Here 0x7f080082 jumps to 0x7f08009e, so only indexes present in this class can be resolved
       * through its fields.
       */
      public static final int design_bottom_navigation_item_background = 0x7f08009e;
      public static final int design_fab_background = 0x7f08009f;
      public static final int design_ic_visibility = 0x7f0800a0;
      public static final int design_ic_visibility_off = 0x7f0800a1;
      public static final int design_password_eye = 0x7f0800a2;
      public static final int design_snackbar_background = 0x7f0800a3;
      /**
       * Here 0x7f0800a3 jumps to 0x7f0800ec. Each field still holds a distinct value, so no two
       * names resolve to the same drawable.
       */
      public static final int ic_mtrl_checked_circle = 0x7f0800ec;
      public static final int ic_mtrl_chip_checked_black = 0x7f0800ed;
      public static final int ic_mtrl_chip_checked_circle = 0x7f0800ee;
      public static final int ic_mtrl_chip_close_circle = 0x7f0800ef;
      /**
       * The low 16 bits now pass 0xff: 0x7f080143 is entry 0x0143, which is 323. The type byte
       * stays 0x08, and only the entry index grows.
       */
      public static final int material_ic_calendar_black_24dp = 0x7f080143;
      public static final int material_ic_clear_black_24dp = 0x7f080144;
      public static final int material_ic_edit_black_24dp = 0x7f080145;
      public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080146;
      /**
       * This value skips from 0x7f080146 to 0x7f080149, so the left and right arrow entries are
       * three apart rather than adjacent.
       */
      public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080149;
      public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08014a;
      public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08014b;
      /**
       * The mtrl_ entries run from 0x7f080152 to 0x7f08015a with no gaps. The next field then
       * skips index 0x15b.
       */
      public static final int mtrl_dialog_background = 0x7f080152;
      public static final int mtrl_dropdown_arrow = 0x7f080153;
      public static final int mtrl_ic_arrow_drop_down = 0x7f080154;
      public static final int mtrl_ic_arrow_drop_up = 0x7f080155;
      public static final int mtrl_ic_cancel = 0x7f080156;
      public static final int mtrl_ic_error = 0x7f080157;
      public static final int mtrl_popupmenu_background = 0x7f080158;
      public static final int mtrl_popupmenu_background_dark = 0x7f080159;
      public static final int mtrl_tabs_default_indicator = 0x7f08015a;
      /**
       * The notification entries are contiguous from 0x7f08015d through 0x7f080168, twelve IDs in
       * a row, and navigation_empty_icon just before them is at 0x7f08015c.
       */
      public static final int navigation_empty_icon = 0x7f08015c;
      public static final int notification_action_background = 0x7f08015d;
      public static final int notification_bg = 0x7f08015e;
      public static final int notification_bg_low = 0x7f08015f;
      public static final int notification_bg_low_normal = 0x7f080160;
      public static final int notification_bg_low_pressed = 0x7f080161;
      public static final int notification_bg_normal = 0x7f080162;
      public static final int notification_bg_normal_pressed = 0x7f080163;
      public static final int notification_icon_background = 0x7f080164;
      public static final int notification_template_icon_bg = 0x7f080165;
      public static final int notification_template_icon_low_bg = 0x7f080166;
      public static final int notification_tile_bg = 0x7f080167;
      public static final int notify_panel_notification_icon_bg = 0x7f080168;
      /**
       * The jump from 0x7f080168 to 0x7f0801e8 is the widest gap in the list. The entry index
       * rises from 360 to 488.
       */
      public static final int test_custom_background = 0x7f0801e8;
      /**
       * The tooltip pair sits at 0x7f0801eb and 0x7f0801ec, after another short gap from
       * 0x7f0801e8.
       */
      public static final int tooltip_frame_dark = 0x7f0801eb;
      public static final int tooltip_frame_light = 0x7f0801ec;
      /**
       * At 0x7f08021b this is the largest ID in the class. Its entry index, 0x021b (539), is still
       * far below the 16-bit limit of 0xffff, so it fits the layout.
       */
      public static final int wait_dialog_bg = 0x7f08021b;
    /**
     * The empty private constructor exists only to block instantiation. All access goes through
     * static fields, such as R$drawable.wait_dialog_bg.
     */
    private R$drawable() {}
  }
