/*
 * Holds the app's color resource identifiers as int constants, which code passes to Android
 * resource lookups in place of the colors themselves. Nothing here runs: the class has no methods
 * and no state beyond its constants, so there is no call order to keep. Values rise by exactly one
 * per field in the character-code order of the names, from 2131099649 for the first field to
 * 2131100114 for the last named one. The field a, declared last, holds the lowest value,
 * 2131099648. Because each field is a static final int with a literal initializer, Java copies the
 * number into every class that reads it.
 */
package com.evridex.datashopapp;

/**
 * Being final and holding only static constants, the class cannot be subclassed and needs no
 * instance, so the fields are read through the class name. Each field is a compile-time constant,
 * so a switch may use them as case labels, and since every value is distinct no two labels
 * collide. A changed value here does not reach callers compiled earlier, because they already hold
 * the copied number, so all users must be rebuilt together.
 */
public final class R$color {
  /**
   * This is the first named field, one above a: 2131099648 + 1 = 2131099649. The named field at
   * position k, counted from zero here, holds 2131099649 + k, so abc_tint_default, twenty fields
   * further on, holds 2131099669.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
  
  /**
   * The _light entry sits directly after its _dark twin, one higher, because 'd' sorts before 'l'.
   * The two are adjacent only because of name order, so renaming either one can move them apart.
   */
  public static final int abc_background_cache_hint_selector_material_light = 2131099650;
  
  public static final int abc_btn_colored_borderless_text_material = 2131099651;
  
  public static final int abc_btn_colored_text_material = 2131099652;
  
  public static final int abc_color_highlight_material = 2131099653;
  
  public static final int abc_decor_view_status_guard = 2131099654;
  
  public static final int abc_decor_view_status_guard_light = 2131099655;
  
  public static final int abc_hint_foreground_material_dark = 2131099656;
  
  public static final int abc_hint_foreground_material_light = 2131099657;
  
  public static final int abc_primary_text_disable_only_material_dark = 2131099658;
  
  public static final int abc_primary_text_disable_only_material_light = 2131099659;
  
  public static final int abc_primary_text_material_dark = 2131099660;
  
  public static final int abc_primary_text_material_light = 2131099661;
  
  /**
   * A bare name sorts before every longer name that starts with it, so abc_search_url_text at
   * 2131099662 comes before its _normal, _pressed and _selected forms at 2131099663 to 2131099665.
   */
  public static final int abc_search_url_text = 2131099662;
  
  public static final int abc_search_url_text_normal = 2131099663;
  
  public static final int abc_search_url_text_pressed = 2131099664;
  
  public static final int abc_search_url_text_selected = 2131099665;
  
  public static final int abc_secondary_text_material_dark = 2131099666;
  
  public static final int abc_secondary_text_material_light = 2131099667;
  
  public static final int abc_tint_btn_checkable = 2131099668;
  
  public static final int abc_tint_default = 2131099669;
  
  public static final int abc_tint_edittext = 2131099670;
  
  public static final int abc_tint_seek_thumb = 2131099671;
  
  public static final int abc_tint_spinner = 2131099672;
  
  public static final int abc_tint_switch_track = 2131099673;
  
  /**
   * A name beginning "acc" follows every abc_ name because its third character, 'c', sorts after
   * 'b', so the numbering moves from abc_tint_switch_track at 2131099673 straight to 2131099674
   * with no gap.
   */
  public static final int accent_material_dark = 2131099674;
  
  public static final int accent_material_light = 2131099675;
  
  public static final int albumback = 2131099676;
  
  public static final int androidx_core_ripple_material_light = 2131099677;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099678;
  
  /**
   * The same prefix rule puts background at 2131099679, one below
   * background_floating_material_dark at 2131099680.
   */
  public static final int background = 2131099679;
  
  public static final int background_floating_material_dark = 2131099680;
  
  public static final int background_floating_material_light = 2131099681;
  
  /**
   * background_gray1 to background_gray5 run from 2131099682 to 2131099686, so within this group
   * suffix n maps to 2131099681 + n. That holds only because every suffix is a single digit.
   */
  public static final int background_gray1 = 2131099682;
  
  public static final int background_gray2 = 2131099683;
  
  public static final int background_gray3 = 2131099684;
  
  public static final int background_gray4 = 2131099685;
  
  public static final int background_gray5 = 2131099686;
  
  public static final int background_material_dark = 2131099687;
  
  public static final int background_material_light = 2131099688;
  
  public static final int bao_location_bg = 2131099689;
  
  public static final int beagle_toolbar_blue = 2131099690;
  
  public static final int black = 2131099691;
  
  public static final int blue_click = 2131099692;
  
  public static final int blue_no_click = 2131099693;
  
  /**
   * boxing_black, boxing_black1 and boxing_black_alpha15 come in that order because the shortest
   * name sorts first and '1' (49) sorts before '_' (95).
   */
  public static final int boxing_black = 2131099694;
  
  public static final int boxing_black1 = 2131099695;
  
  public static final int boxing_black_alpha15 = 2131099696;
  
  public static final int boxing_black_alpha20 = 2131099697;
  
  public static final int boxing_black_alpha25 = 2131099698;
  
  /**
   * After boxing_color the next letter decides the order, so boxing_colorAccent at 2131099699
   * leads, and boxing_colorPrimary, boxing_colorPrimaryAlpha and boxing_colorPrimaryDark follow at
   * 2131099700 to 2131099702.
   */
  public static final int boxing_colorAccent = 2131099699;
  
  public static final int boxing_colorPrimary = 2131099700;
  
  public static final int boxing_colorPrimaryAlpha = 2131099701;
  
  public static final int boxing_colorPrimaryDark = 2131099702;
  
  public static final int boxing_gray = 2131099703;
  
  public static final int boxing_gray1 = 2131099704;
  
  public static final int boxing_white = 2131099705;
  
  public static final int boxing_white1 = 2131099706;
  
  public static final int boxing_white2 = 2131099707;
  
  public static final int bright_foreground_disabled_material_dark = 2131099708;
  
  public static final int bright_foreground_disabled_material_light = 2131099709;
  
  public static final int bright_foreground_inverse_material_dark = 2131099710;
  
  public static final int bright_foreground_inverse_material_light = 2131099711;
  
  public static final int bright_foreground_material_dark = 2131099712;
  
  public static final int bright_foreground_material_light = 2131099713;
  
  /**
   * bt_text_color sorts before btn_blue because '_' (95) comes before 'n' (110) at the third
   * character.
   */
  public static final int bt_text_color = 2131099714;
  
  /**
   * Each btn_ base name is followed, one higher, by its _hover or _press form. For example,
   * btn_blue is 2131099715 and btn_blue_hover is 2131099716.
   */
  public static final int btn_blue = 2131099715;
  
  public static final int btn_blue_hover = 2131099716;
  
  public static final int btn_live = 2131099717;
  
  public static final int btn_live_press = 2131099718;
  
  public static final int btn_red = 2131099719;
  
  public static final int btn_red_hover = 2131099720;
  
  public static final int btn_text = 2131099721;
  
  public static final int btn_text_hover = 2131099722;
  
  public static final int button_material_dark = 2131099723;
  
  public static final int button_material_light = 2131099724;
  
  /**
   * c1 to c9 occupy 2131099725 to 2131099733, so c1 + 8 equals c9. Name order matches numeric
   * order here only because each suffix is a single digit.
   */
  public static final int c1 = 2131099725;
  
  public static final int c2 = 2131099726;
  
  public static final int c3 = 2131099727;
  
  public static final int c4 = 2131099728;
  
  public static final int c5 = 2131099729;
  
  public static final int c6 = 2131099730;
  
  public static final int c7 = 2131099731;
  
  public static final int c8 = 2131099732;
  
  public static final int c9 = 2131099733;
  
  public static final int camera_video_grid_bg_color = 2131099734;
  
  public static final int cardview_dark_background = 2131099735;
  
  public static final int cardview_light_background = 2131099736;
  
  public static final int cardview_shadow_end_color = 2131099737;
  
  public static final int cardview_shadow_start_color = 2131099738;
  
  public static final int chart_axis_line = 2131099739;
  
  public static final int chart_blue = 2131099740;
  
  public static final int chart_high_light = 2131099741;
  
  public static final int chart_text = 2131099742;
  
  public static final int checkbox_themeable_attribute_color = 2131099743;
  
  /**
   * From colorAccent to colorVeryDarkTransparentGray, every name has an uppercase letter right
   * after "color". Uppercase letters sort before '_', so the whole run comes before color_bg_gray
   * at 2131099789.
   */
  public static final int colorAccent = 2131099744;
  
  public static final int colorActivityBackground = 2131099745;
  
  public static final int colorBackground = 2131099746;
  
  public static final int colorBlue = 2131099747;
  
  public static final int colorDanmuMsg = 2131099748;
  
  public static final int colorDarkTransparentGray = 2131099749;
  
  public static final int colorGray1 = 2131099750;
  
  public static final int colorGray2 = 2131099751;
  
  public static final int colorGray3 = 2131099752;
  
  public static final int colorGray4 = 2131099753;
  
  public static final int colorGray5 = 2131099754;
  
  public static final int colorGray6 = 2131099755;
  
  public static final int colorGray7 = 2131099756;
  
  public static final int colorGreen = 2131099757;
  
  public static final int colorLabelRed = 2131099758;
  
  public static final int colorLabelRedActive = 2131099759;
  
  public static final int colorLabelYellow = 2131099760;
  
  public static final int colorLabelYellowActive = 2131099761;
  
  public static final int colorLabelYellowMask = 2131099762;
  
  public static final int colorLightGray = 2131099763;
  
  public static final int colorLightTransparentGray = 2131099764;
  
  public static final int colorMask = 2131099765;
  
  public static final int colorPrimary = 2131099766;
  
  public static final int colorPrimaryDark = 2131099767;
  
  public static final int colorRed = 2131099768;
  
  /**
   * colorSendName at 2131099769 comes before colorSendName1 to colorSendName8 at 2131099770 to
   * 2131099777. In this run suffix n maps to 2131099769 + n, with the bare name at n = 0.
   */
  public static final int colorSendName = 2131099769;
  
  public static final int colorSendName1 = 2131099770;
  
  public static final int colorSendName2 = 2131099771;
  
  public static final int colorSendName3 = 2131099772;
  
  public static final int colorSendName4 = 2131099773;
  
  public static final int colorSendName5 = 2131099774;
  
  public static final int colorSendName6 = 2131099775;
  
  public static final int colorSendName7 = 2131099776;
  
  public static final int colorSendName8 = 2131099777;
  
  public static final int colorTextBlack = 2131099778;
  
  public static final int colorTextG1 = 2131099779;
  
  public static final int colorTextG2 = 2131099780;
  
  public static final int colorTextG3 = 2131099781;
  
  public static final int colorTextG4 = 2131099782;
  
  public static final int colorTextWhite = 2131099783;
  
  public static final int colorTheme = 2131099784;
  
  public static final int colorThemeActive = 2131099785;
  
  public static final int colorTransparentBlack = 2131099786;
  
  public static final int colorTransparentGray = 2131099787;
  
  public static final int colorVeryDarkTransparentGray = 2131099788;
  
  public static final int color_bg_gray = 2131099789;
  
  public static final int color_bottom_bar_background = 2131099790;
  
  /**
   * color_f0f2f5 and color_f5f5f5 are ordered by the characters of their names alone, like every
   * other field here.
   */
  public static final int color_f0f2f5 = 2131099791;
  
  public static final int color_f5f5f5 = 2131099792;
  
  public static final int color_input_dialog_background = 2131099793;
  
  public static final int color_primary = 2131099794;
  
  public static final int color_primary_dark = 2131099795;
  
  /**
   * Name order places columnar_10 and columnar_11 right after columnar_1, so columnar_1 + n does
   * not give columnar_(n+1). columnar_1 + 1 is 2131099797, which is columnar_10, while columnar_2
   * sits at 2131099799.
   */
  public static final int columnar_1 = 2131099796;
  
  public static final int columnar_10 = 2131099797;
  
  public static final int columnar_11 = 2131099798;
  
  public static final int columnar_2 = 2131099799;
  
  public static final int columnar_3 = 2131099800;
  
  public static final int columnar_4 = 2131099801;
  
  public static final int columnar_5 = 2131099802;
  
  public static final int columnar_6 = 2131099803;
  
  public static final int columnar_7 = 2131099804;
  
  public static final int columnar_8 = 2131099805;
  
  public static final int columnar_9 = 2131099806;
  
  public static final int corner_blue = 2131099807;
  
  public static final int corner_green = 2131099808;
  
  public static final int corner_miniBlue = 2131099809;
  
  public static final int corner_red = 2131099810;
  
  public static final int corner_yellow = 2131099811;
  
  /**
   * The double underscore belongs to these names and takes part in the ordering like any other
   * character.
   */
  public static final int crop__button_bar = 2131099812;
  
  public static final int crop__button_text = 2131099813;
  
  public static final int crop__selector_focused = 2131099814;
  
  public static final int crop__selector_pressed = 2131099815;
  
  public static final int date_duration_bg = 2131099816;
  
  public static final int deep_gray = 2131099817;
  
  public static final int design_bottom_navigation_shadow_color = 2131099818;
  
  public static final int design_box_stroke_color = 2131099819;
  
  /**
   * The design_dark_default_color_ group, 2131099820 to 2131099832, comes before the
   * design_default_color_ group, 2131099833 to 2131099845, because "da" sorts before "de". Both
   * groups hold the same thirteen suffixes in the same order, so an entry in the first group plus
   * 13 gives its match in the second. For example, 2131099820 + 13 = 2131099833 for _background.
   * This holds only while both groups keep the same suffixes and no name sorts between them.
   */
  public static final int design_dark_default_color_background = 2131099820;
  
  public static final int design_dark_default_color_error = 2131099821;
  
  public static final int design_dark_default_color_on_background = 2131099822;
  
  public static final int design_dark_default_color_on_error = 2131099823;
  
  public static final int design_dark_default_color_on_primary = 2131099824;
  
  public static final int design_dark_default_color_on_secondary = 2131099825;
  
  public static final int design_dark_default_color_on_surface = 2131099826;
  
  public static final int design_dark_default_color_primary = 2131099827;
  
  public static final int design_dark_default_color_primary_dark = 2131099828;
  
  public static final int design_dark_default_color_primary_variant = 2131099829;
  
  public static final int design_dark_default_color_secondary = 2131099830;
  
  public static final int design_dark_default_color_secondary_variant = 2131099831;
  
  public static final int design_dark_default_color_surface = 2131099832;
  
  public static final int design_default_color_background = 2131099833;
  
  public static final int design_default_color_error = 2131099834;
  
  public static final int design_default_color_on_background = 2131099835;
  
  public static final int design_default_color_on_error = 2131099836;
  
  public static final int design_default_color_on_primary = 2131099837;
  
  public static final int design_default_color_on_secondary = 2131099838;
  
  public static final int design_default_color_on_surface = 2131099839;
  
  public static final int design_default_color_primary = 2131099840;
  
  public static final int design_default_color_primary_dark = 2131099841;
  
  public static final int design_default_color_primary_variant = 2131099842;
  
  public static final int design_default_color_secondary = 2131099843;
  
  public static final int design_default_color_secondary_variant = 2131099844;
  
  public static final int design_default_color_surface = 2131099845;
  
  public static final int design_error = 2131099846;
  
  public static final int design_fab_shadow_end_color = 2131099847;
  
  public static final int design_fab_shadow_mid_color = 2131099848;
  
  public static final int design_fab_shadow_start_color = 2131099849;
  
  public static final int design_fab_stroke_end_inner_color = 2131099850;
  
  public static final int design_fab_stroke_end_outer_color = 2131099851;
  
  public static final int design_fab_stroke_top_inner_color = 2131099852;
  
  public static final int design_fab_stroke_top_outer_color = 2131099853;
  
  public static final int design_icon_tint = 2131099854;
  
  public static final int design_snackbar_background_color = 2131099855;
  
  public static final int dialog_btn_pressed_color = 2131099856;
  
  public static final int dim_foreground_disabled_material_dark = 2131099857;
  
  public static final int dim_foreground_disabled_material_light = 2131099858;
  
  public static final int dim_foreground_material_dark = 2131099859;
  
  public static final int dim_foreground_material_light = 2131099860;
  
  public static final int error_color_material_dark = 2131099861;
  
  public static final int error_color_material_light = 2131099862;
  
  public static final int event_accept = 2131099863;
  
  public static final int event_cb = 2131099864;
  
  public static final int event_deal = 2131099865;
  
  public static final int foreground_material_dark = 2131099866;
  
  public static final int foreground_material_light = 2131099867;
  
  public static final int form_bg = 2131099868;
  
  public static final int form_content = 2131099869;
  
  public static final int form_line = 2131099870;
  
  public static final int form_title = 2131099871;
  
  public static final int gray = 2131099872;
  
  public static final int head = 2131099873;
  
  public static final int highlighted_text_material_dark = 2131099874;
  
  public static final int highlighted_text_material_light = 2131099875;
  
  public static final int item_bg_green = 2131099876;
  
  public static final int item_bg_yellow = 2131099877;
  
  /**
   * The seven ksw_md_ ids, 2131099878 to 2131099884, put the ripple_ entries before the solid_
   * ones, and within each group the suffixes follow character order.
   */
  public static final int ksw_md_ripple_checked = 2131099878;
  
  public static final int ksw_md_ripple_normal = 2131099879;
  
  public static final int ksw_md_solid_checked = 2131099880;
  
  public static final int ksw_md_solid_checked_disable = 2131099881;
  
  public static final int ksw_md_solid_disable = 2131099882;
  
  public static final int ksw_md_solid_normal = 2131099883;
  
  public static final int ksw_md_solid_shadow = 2131099884;
  
  public static final int layout = 2131099885;
  
  public static final int line = 2131099886;
  
  /**
   * line, line_blue, line_blue1, line_blue2 and line_btn follow one another because a shorter
   * prefix comes first, digits sort before letters, and "bl" sorts before "bt".
   */
  public static final int line_blue = 2131099887;
  
  public static final int line_blue1 = 2131099888;
  
  public static final int line_blue2 = 2131099889;
  
  public static final int line_btn = 2131099890;
  
  public static final int line_yellow = 2131099891;
  
  public static final int line_yellow1 = 2131099892;
  
  public static final int line_yellow2 = 2131099893;
  
  public static final int main_tab = 2131099894;
  
  public static final int material_blue_grey_800 = 2131099895;
  
  public static final int material_blue_grey_900 = 2131099896;
  
  public static final int material_blue_grey_950 = 2131099897;
  
  public static final int material_cursor_color = 2131099898;
  
  public static final int material_deep_teal_200 = 2131099899;
  
  public static final int material_deep_teal_500 = 2131099900;
  
  public static final int material_grey_100 = 2131099901;
  
  public static final int material_grey_300 = 2131099902;
  
  /**
   * Comparison goes character by character, not by number, so material_grey_50 at 2131099903 lands
   * after material_grey_300 and before material_grey_600: '5' sorts after '3' and before '6'.
   */
  public static final int material_grey_50 = 2131099903;
  
  public static final int material_grey_600 = 2131099904;
  
  public static final int material_grey_800 = 2131099905;
  
  public static final int material_grey_850 = 2131099906;
  
  public static final int material_grey_900 = 2131099907;
  
  public static final int material_on_background_disabled = 2131099908;
  
  public static final int material_on_background_emphasis_high_type = 2131099909;
  
  public static final int material_on_background_emphasis_medium = 2131099910;
  
  public static final int material_on_primary_disabled = 2131099911;
  
  public static final int material_on_primary_emphasis_high_type = 2131099912;
  
  public static final int material_on_primary_emphasis_medium = 2131099913;
  
  public static final int material_on_surface_disabled = 2131099914;
  
  public static final int material_on_surface_emphasis_high_type = 2131099915;
  
  public static final int material_on_surface_emphasis_medium = 2131099916;
  
  public static final int material_on_surface_stroke = 2131099917;
  
  public static final int material_slider_active_tick_marks_color = 2131099918;
  
  public static final int material_slider_active_track_color = 2131099919;
  
  public static final int material_slider_halo_color = 2131099920;
  
  public static final int material_slider_inactive_tick_marks_color = 2131099921;
  
  public static final int material_slider_inactive_track_color = 2131099922;
  
  public static final int material_slider_thumb_color = 2131099923;
  
  public static final int material_timepicker_button_background = 2131099924;
  
  public static final int material_timepicker_button_stroke = 2131099925;
  
  public static final int material_timepicker_clock_text_color = 2131099926;
  
  public static final int material_timepicker_clockface = 2131099927;
  
  public static final int material_timepicker_modebutton_tint = 2131099928;
  
  public static final int message_description_color = 2131099929;
  
  public static final int message_time_color = 2131099930;
  
  public static final int mp_chart_text = 2131099931;
  
  /**
   * The mtrl_ entries form one block of fifty-one ids, from 2131099932 to 2131099982, in character
   * order of their suffixes.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131099932;
  
  public static final int mtrl_bottom_nav_colored_ripple_color = 2131099933;
  
  public static final int mtrl_bottom_nav_item_tint = 2131099934;
  
  public static final int mtrl_bottom_nav_ripple_color = 2131099935;
  
  public static final int mtrl_btn_bg_color_selector = 2131099936;
  
  public static final int mtrl_btn_ripple_color = 2131099937;
  
  public static final int mtrl_btn_stroke_color_selector = 2131099938;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131099939;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131099940;
  
  public static final int mtrl_btn_text_color_disabled = 2131099941;
  
  public static final int mtrl_btn_text_color_selector = 2131099942;
  
  public static final int mtrl_btn_transparent_bg_color = 2131099943;
  
  public static final int mtrl_calendar_item_stroke_color = 2131099944;
  
  public static final int mtrl_calendar_selected_range = 2131099945;
  
  public static final int mtrl_card_view_foreground = 2131099946;
  
  public static final int mtrl_card_view_ripple = 2131099947;
  
  public static final int mtrl_chip_background_color = 2131099948;
  
  public static final int mtrl_chip_close_icon_tint = 2131099949;
  
  public static final int mtrl_chip_surface_color = 2131099950;
  
  public static final int mtrl_chip_text_color = 2131099951;
  
  public static final int mtrl_choice_chip_background_color = 2131099952;
  
  public static final int mtrl_choice_chip_ripple_color = 2131099953;
  
  public static final int mtrl_choice_chip_text_color = 2131099954;
  
  public static final int mtrl_error = 2131099955;
  
  public static final int mtrl_fab_bg_color_selector = 2131099956;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131099957;
  
  public static final int mtrl_fab_ripple_color = 2131099958;
  
  public static final int mtrl_filled_background_color = 2131099959;
  
  public static final int mtrl_filled_icon_tint = 2131099960;
  
  public static final int mtrl_filled_stroke_color = 2131099961;
  
  public static final int mtrl_indicator_text_color = 2131099962;
  
  public static final int mtrl_navigation_item_background_color = 2131099963;
  
  public static final int mtrl_navigation_item_icon_tint = 2131099964;
  
  public static final int mtrl_navigation_item_text_color = 2131099965;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099966;
  
  public static final int mtrl_on_surface_ripple_color = 2131099967;
  
  public static final int mtrl_outlined_icon_tint = 2131099968;
  
  public static final int mtrl_outlined_stroke_color = 2131099969;
  
  public static final int mtrl_popupmenu_overlay_color = 2131099970;
  
  public static final int mtrl_scrim_color = 2131099971;
  
  public static final int mtrl_tabs_colored_ripple_color = 2131099972;
  
  public static final int mtrl_tabs_icon_color_selector = 2131099973;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 2131099974;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 2131099975;
  
  public static final int mtrl_tabs_ripple_color = 2131099976;
  
  public static final int mtrl_text_btn_text_color_selector = 2131099977;
  
  public static final int mtrl_textinput_default_box_stroke_color = 2131099978;
  
  public static final int mtrl_textinput_disabled_color = 2131099979;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 2131099980;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131099981;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131099982;
  
  public static final int none_color = 2131099983;
  
  public static final int notification_action_color_filter = 2131099984;
  
  public static final int notification_icon_bg_color = 2131099985;
  
  public static final int notification_material_background_media_default_color = 2131099986;
  
  public static final int panel_black = 2131099987;
  
  /**
   * pickerview_bgColor_default and pickerview_bgColor_overlay come before pickerview_bg_topbar
   * because 'C' (67) sorts before '_' (95).
   */
  public static final int pickerview_bgColor_default = 2131099988;
  
  public static final int pickerview_bgColor_overlay = 2131099989;
  
  public static final int pickerview_bg_topbar = 2131099990;
  
  public static final int pickerview_timebtn_nor = 2131099991;
  
  public static final int pickerview_timebtn_pre = 2131099992;
  
  public static final int pickerview_topbar_title = 2131099993;
  
  public static final int pickerview_wheelview_textcolor_center = 2131099994;
  
  public static final int pickerview_wheelview_textcolor_divider = 2131099995;
  
  public static final int pickerview_wheelview_textcolor_out = 2131099996;
  
  /**
   * pie1_ and pie2_ each hold ten ids in the same order: 1, 10, 2 and so on up to 9. The pie2_
   * entry with a given suffix is therefore the matching pie1_ entry plus 10. For example, pie1_3
   * is 2131100000 and pie2_3 is 2131100010.
   */
  public static final int pie1_1 = 2131099997;
  
  /**
   * pie1_10 is 2131099998, one above pie1_1. Stepping pie1_1 + (n - 1) reaches pie1_10 at n = 2,
   * not pie1_2, which sits at 2131099999.
   */
  public static final int pie1_10 = 2131099998;
  
  public static final int pie1_2 = 2131099999;
  
  public static final int pie1_3 = 2131100000;
  
  public static final int pie1_4 = 2131100001;
  
  public static final int pie1_5 = 2131100002;
  
  public static final int pie1_6 = 2131100003;
  
  public static final int pie1_7 = 2131100004;
  
  public static final int pie1_8 = 2131100005;
  
  public static final int pie1_9 = 2131100006;
  
  public static final int pie2_1 = 2131100007;
  
  public static final int pie2_10 = 2131100008;
  
  public static final int pie2_2 = 2131100009;
  
  public static final int pie2_3 = 2131100010;
  
  public static final int pie2_4 = 2131100011;
  
  public static final int pie2_5 = 2131100012;
  
  public static final int pie2_6 = 2131100013;
  
  public static final int pie2_7 = 2131100014;
  
  public static final int pie2_8 = 2131100015;
  
  public static final int pie2_9 = 2131100016;
  
  /**
   * pie_gray through pie_yellow come after both numbered pie groups because '_' (95) sorts after
   * '1' (49) and '2' (50).
   */
  public static final int pie_gray = 2131100017;
  
  public static final int pie_green = 2131100018;
  
  public static final int pie_text = 2131100019;
  
  public static final int pie_yellow = 2131100020;
  
  public static final int pink = 2131100021;
  
  public static final int primary_dark_material_dark = 2131100022;
  
  public static final int primary_dark_material_light = 2131100023;
  
  public static final int primary_material_dark = 2131100024;
  
  public static final int primary_material_light = 2131100025;
  
  public static final int primary_text_default_material_dark = 2131100026;
  
  public static final int primary_text_default_material_light = 2131100027;
  
  public static final int primary_text_disabled_material_dark = 2131100028;
  
  public static final int primary_text_disabled_material_light = 2131100029;
  
  public static final int prompt_back = 2131100030;
  
  public static final int radiobutton_themeable_attribute_color = 2131100031;
  
  public static final int red = 2131100032;
  
  public static final int resolution_radio_color = 2131100033;
  
  public static final int ripple_material_dark = 2131100034;
  
  public static final int ripple_material_light = 2131100035;
  
  public static final int round_corner_progress_bar_progress_default = 2131100036;
  
  public static final int secondary_text_default_material_dark = 2131100037;
  
  public static final int secondary_text_default_material_light = 2131100038;
  
  public static final int secondary_text_disabled_material_dark = 2131100039;
  
  public static final int secondary_text_disabled_material_light = 2131100040;
  
  /**
   * The shop_ group spans 2131100041 to 2131100064, twenty-four ids. shop_line_back comes before
   * shop_line_backs because the shorter name wins when one name is a prefix of the other.
   */
  public static final int shop_apply_color = 2131100041;
  
  public static final int shop_details_color = 2131100042;
  
  public static final int shop_line_back = 2131100043;
  
  public static final int shop_line_backs = 2131100044;
  
  public static final int shop_login_color = 2131100045;
  
  public static final int shop_login_color_policy = 2131100046;
  
  public static final int shop_money_color = 2131100047;
  
  public static final int shop_navigation_color = 2131100048;
  
  public static final int shop_order_application_color = 2131100049;
  
  public static final int shop_order_pdf_color = 2131100050;
  
  public static final int shop_order_status_color = 2131100051;
  
  public static final int shop_order_title_color = 2131100052;
  
  public static final int shop_price_color = 2131100053;
  
  public static final int shop_search_color = 2131100054;
  
  public static final int shop_search_hint = 2131100055;
  
  public static final int shop_service_color = 2131100056;
  
  public static final int shop_start_color = 2131100057;
  
  public static final int shop_tab_color = 2131100058;
  
  public static final int shop_tab_select_indicator = 2131100059;
  
  public static final int shop_tab_select_text = 2131100060;
  
  public static final int shop_tab_unselect_text = 2131100061;
  
  public static final int shop_type_color = 2131100062;
  
  public static final int shop_type_text = 2131100063;
  
  public static final int shop_unit_color = 2131100064;
  
  public static final int style_color = 2131100065;
  
  public static final int switch_thumb_disabled_material_dark = 2131100066;
  
  public static final int switch_thumb_disabled_material_light = 2131100067;
  
  public static final int switch_thumb_material_dark = 2131100068;
  
  public static final int switch_thumb_material_light = 2131100069;
  
  public static final int switch_thumb_normal_material_dark = 2131100070;
  
  public static final int switch_thumb_normal_material_light = 2131100071;
  
  /**
   * tabIndicator comes before tab_select_no despite its camel case, since 'I' (73) sorts before
   * '_' (95).
   */
  public static final int tabIndicator = 2131100072;
  
  public static final int tab_select_no = 2131100073;
  
  /**
   * The twelve ids sharing this prefix run from 2131100074 to 2131100085 and mix camel-case and
   * lowercase suffixes. countryCodeColor precedes deepgray, and deepgray precedes
   * defaultButtonColor, because order is settled at the first character that differs.
   */
  public static final int tencent_tls_ui_background = 2131100074;
  
  public static final int tencent_tls_ui_black = 2131100075;
  
  public static final int tencent_tls_ui_countryCodeColor = 2131100076;
  
  public static final int tencent_tls_ui_deepgray = 2131100077;
  
  public static final int tencent_tls_ui_defaultButtonColor = 2131100078;
  
  public static final int tencent_tls_ui_gray = 2131100079;
  
  public static final int tencent_tls_ui_pressedButtonColor = 2131100080;
  
  public static final int tencent_tls_ui_shadowgray = 2131100081;
  
  public static final int tencent_tls_ui_titleBackground = 2131100082;
  
  public static final int tencent_tls_ui_titleFontColor = 2131100083;
  
  public static final int tencent_tls_ui_transparent = 2131100084;
  
  public static final int tencent_tls_ui_white = 2131100085;
  
  public static final int test_mtrl_calendar_day = 2131100086;
  
  public static final int test_mtrl_calendar_day_selected = 2131100087;
  
  /**
   * text_333, text_666 and text_999 sort ahead of text_blue1 because digits come before letters.
   * Their ids are 2131100088 to 2131100090, and the digits in their names play no part in those
   * values.
   */
  public static final int text_333 = 2131100088;
  
  public static final int text_666 = 2131100089;
  
  public static final int text_999 = 2131100090;
  
  public static final int text_blue1 = 2131100091;
  
  public static final int text_blue2 = 2131100092;
  
  public static final int text_color = 2131100093;
  
  public static final int text_gray1 = 2131100094;
  
  public static final int text_gray2 = 2131100095;
  
  public static final int titleColor = 2131100096;
  
  public static final int titleTextColor = 2131100097;
  
  public static final int tooltip_background_dark = 2131100098;
  
  public static final int tooltip_background_light = 2131100099;
  
  public static final int touch_bg = 2131100100;
  
  public static final int tran_blue = 2131100101;
  
  public static final int transparent = 2131100102;
  
  public static final int umeng_background = 2131100103;
  
  public static final int umeng_black = 2131100104;
  
  public static final int umeng_blue = 2131100105;
  
  public static final int umeng_divide = 2131100106;
  
  public static final int umeng_text_color = 2131100107;
  
  public static final int umeng_white = 2131100108;
  
  public static final int unread_message_bg = 2131100109;
  
  /**
   * white comes before white_30_transparent, white_60_transparent and white_80_transparent, which
   * run from 2131100111 to 2131100113 in digit order.
   */
  public static final int white = 2131100110;
  
  public static final int white_30_transparent = 2131100111;
  
  public static final int white_60_transparent = 2131100112;
  
  public static final int white_80_transparent = 2131100113;
  
  /**
   * This last named field holds the highest value: 2131099649 + 465 = 2131100114, since 465 named
   * fields come before it.
   */
  public static final int wx_green = 2131100114;
  
  /**
   * Although declared last, this field holds the lowest value, 2131099648, one below the first
   * named field. Its value fits the sequence while its position in the source does not, so the
   * full set covers 467 consecutive integers with no gap or repeat.
   */
  public static final int a = 2131099648;
}
