/*
 * Holds a flat table of public static int fields, each pairing a drawable name with a fixed
 * integer identifier. There are no methods, so callers read a field such as
 * DrawableIds.abc_btn_check_material and pass the number on. The fields are not final, so each is
 * a shared mutable static: any code can overwrite it, and every later reader sees the new value.
 * For the same reason none of them is a compile-time constant, so none can serve as a switch case
 * label. The values rise strictly in the order listed, mostly by one, with skipped ranges between
 * some groups.
 */
package app.drawables;

/**
 * Being abstract with no abstract members, the class can be subclassed but not created with new. A
 * subclass that reads one of these fields reaches the same single static variable, not a copy.
 */
public abstract class DrawableIds {
    /**
     * Lowest value in the table. Each following field in the abc_ run adds one, so
     * abc_action_bar_item_background_material is 2131230880 + 1 = 2131230881.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230880;

    public static int abc_action_bar_item_background_material = 2131230881;

    public static int abc_btn_borderless_material = 2131230882;

    public static int abc_btn_check_material = 2131230883;

    public static int abc_btn_check_material_anim = 2131230884;

    /**
     * The _000 and _015 fields form a named pair with consecutive values, 2131230885 and
     * 2131230886. Code that steps from one to the other by adding one depends on both fields
     * keeping their current values.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230885;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230886;

    public static int abc_btn_colored_material = 2131230887;

    public static int abc_btn_default_mtrl_shape = 2131230888;

    public static int abc_btn_radio_material = 2131230889;

    public static int abc_btn_radio_material_anim = 2131230890;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230891;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230892;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230893;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230894;

    public static int abc_cab_background_internal_bg = 2131230895;

    public static int abc_cab_background_top_material = 2131230896;

    public static int abc_cab_background_top_mtrl_alpha = 2131230897;

    public static int abc_control_background_material = 2131230898;

    public static int abc_dialog_material_background = 2131230899;

    public static int abc_edit_text_material = 2131230900;

    public static int abc_ic_ab_back_material = 2131230901;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230902;

    public static int abc_ic_clear_material = 2131230903;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230904;

    public static int abc_ic_go_search_api_material = 2131230905;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230906;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230907;

    public static int abc_ic_menu_overflow_material = 2131230908;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230909;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230910;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230911;

    public static int abc_ic_search_api_material = 2131230912;

    public static int abc_ic_voice_search_api_material = 2131230913;

    public static int abc_item_background_holo_dark = 2131230914;

    public static int abc_item_background_holo_light = 2131230915;

    public static int abc_list_divider_material = 2131230916;

    public static int abc_list_divider_mtrl_alpha = 2131230917;

    public static int abc_list_focused_holo = 2131230918;

    public static int abc_list_longpressed_holo = 2131230919;

    public static int abc_list_pressed_holo_dark = 2131230920;

    public static int abc_list_pressed_holo_light = 2131230921;

    public static int abc_list_selector_background_transition_holo_dark = 2131230922;

    public static int abc_list_selector_background_transition_holo_light = 2131230923;

    public static int abc_list_selector_disabled_holo_dark = 2131230924;

    public static int abc_list_selector_disabled_holo_light = 2131230925;

    public static int abc_list_selector_holo_dark = 2131230926;

    public static int abc_list_selector_holo_light = 2131230927;

    /**
     * All values in the table are distinct, but nothing here enforces that. Assigning a new number
     * to any field, such as this one, could make it equal another field and break equality tests
     * between them.
     */
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230928;

    public static int abc_popup_background_mtrl_mult = 2131230929;

    public static int abc_ratingbar_indicator_material = 2131230930;

    public static int abc_ratingbar_material = 2131230931;

    public static int abc_ratingbar_small_material = 2131230932;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230933;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230934;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230935;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230936;

    public static int abc_scrubber_track_mtrl_alpha = 2131230937;

    public static int abc_seekbar_thumb_material = 2131230938;

    public static int abc_seekbar_tick_mark_material = 2131230939;

    public static int abc_seekbar_track_material = 2131230940;

    public static int abc_spinner_mtrl_am_alpha = 2131230941;

    public static int abc_spinner_textfield_background_material = 2131230942;

    public static int abc_star_black_48dp = 2131230943;

    public static int abc_star_half_black_48dp = 2131230944;

    public static int abc_switch_thumb_material = 2131230945;

    public static int abc_switch_track_mtrl_alpha = 2131230946;

    public static int abc_tab_indicator_material = 2131230947;

    public static int abc_tab_indicator_mtrl_alpha = 2131230948;

    public static int abc_text_cursor_material = 2131230949;

    public static int abc_text_select_handle_left_mtrl = 2131230950;

    public static int abc_text_select_handle_middle_mtrl = 2131230951;

    public static int abc_text_select_handle_right_mtrl = 2131230952;

    public static int abc_textfield_activated_mtrl_alpha = 2131230953;

    public static int abc_textfield_default_mtrl_alpha = 2131230954;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230955;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230956;

    public static int abc_textfield_search_material = 2131230957;

    /**
     * Last of the unbroken abc_ run, which covers 2131230880 through 2131230958 with no gaps: 79
     * fields.
     */
    public static int abc_vector_test = 2131230958;

    public static int avd_hide_password = 2131230959;

    public static int avd_show_password = 2131230960;

    /**
     * The first skipped range: avd_show_password ends at 2131230960 and this field starts at
     * 2131230968, so the seven values 2131230961 through 2131230967 belong to no field here.
     */
    public static int bkysDrawable = 2131230968;

    public static int btn_checkbox_checked_mtrl = 2131230972;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230973;

    public static int btn_checkbox_unchecked_mtrl = 2131230974;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230975;

    public static int btn_radio_off_mtrl = 2131230976;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230977;

    public static int btn_radio_on_mtrl = 2131230978;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230979;

    /**
     * Follows btn_radio_on_to_off_mtrl_animation at 2131230979, so the 21 values 2131230980
     * through 2131231000 are unused in this table.
     */
    public static int design_fab_background = 2131231001;

    public static int design_ic_visibility = 2131231002;

    public static int design_ic_visibility_off = 2131231003;

    public static int design_password_eye = 2131231004;

    public static int design_snackbar_background = 2131231005;

    /**
     * The widest skipped range: 2131231006 through 2131231127, which is 122 values between
     * design_snackbar_background and this field.
     */
    public static int hdwxDrawable = 2131231128;

    /**
     * From here the ic_ fields are spaced unevenly, 2131231147, 2131231161, 2131231163, then
     * 2131231171 onward. The distance between two fields cannot be worked out from their positions
     * in the list.
     */
    public static int ic_clock_black_24dp = 2131231147;

    public static int ic_keyboard_black_24dp = 2131231161;

    public static int ic_launcher_e = 2131231163;

    public static int ic_mtrl_checked_circle = 2131231171;

    public static int ic_mtrl_chip_checked_black = 2131231172;

    public static int ic_mtrl_chip_checked_circle = 2131231173;

    public static int ic_mtrl_chip_close_circle = 2131231174;

    /**
     * Sits between ic_mtrl_chip_close_circle at 2131231174 and lewfDrawable at 2131231208.
     */
    public static int icon_e = 2131231206;

    public static int lewfDrawable = 2131231208;

    /**
     * Begins a consecutive run of ten values, 2131231220 through 2131231229, ending at
     * material_ic_menu_arrow_up_black_24dp.
     */
    public static int material_cursor_drawable = 2131231220;

    public static int material_ic_calendar_black_24dp = 2131231221;

    public static int material_ic_clear_black_24dp = 2131231222;

    public static int material_ic_edit_black_24dp = 2131231223;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231224;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231225;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231226;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231227;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231228;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231229;

    public static int mtrl_dialog_background = 2131231241;

    public static int mtrl_dropdown_arrow = 2131231242;

    public static int mtrl_ic_arrow_drop_down = 2131231243;

    public static int mtrl_ic_arrow_drop_up = 2131231244;

    public static int mtrl_ic_cancel = 2131231245;

    /**
     * Three values, 2131231246 through 2131231248, lie between mtrl_ic_cancel and this field.
     */
    public static int mtrl_ic_error = 2131231249;

    public static int mtrl_navigation_bar_item_background = 2131231251;

    public static int mtrl_popupmenu_background = 2131231252;

    public static int mtrl_tabs_default_indicator = 2131231266;

    /**
     * Starts the longest consecutive tail, from 2131231267 through 2131231280, with one exception
     * at notification_template_icon_bg.
     */
    public static int navigation_empty_icon = 2131231267;

    public static int notification_action_background = 2131231268;

    public static int notification_bg = 2131231269;

    public static int notification_bg_low = 2131231270;

    public static int notification_bg_low_normal = 2131231271;

    public static int notification_bg_low_pressed = 2131231272;

    public static int notification_bg_normal = 2131231273;

    public static int notification_bg_normal_pressed = 2131231274;

    public static int notification_icon_background = 2131231275;

    /**
     * Skips 2131231276, so it is 2131231275 + 2. Those from here to
     * notify_panel_notification_icon_bg then continue by one.
     */
    public static int notification_template_icon_bg = 2131231277;

    public static int notification_template_icon_low_bg = 2131231278;

    public static int notification_tile_bg = 2131231279;

    public static int notify_panel_notification_icon_bg = 2131231280;

    /**
     * Stands alone between skipped ranges: 2131231281 to 2131231290 before it and 2131231292 to
     * 2131231322 after it.
     */
    public static int ppmlDrawable = 2131231291;

    public static int shape_publish_success = 2131231323;

    /**
     * Opens the final consecutive run, 2131231340 through 2131231344. It mixes the tooltip_ fields
     * with the short-named fields around them.
     */
    public static int tjtuDrawable = 2131231340;

    public static int tooltip_frame_dark = 2131231341;

    public static int tooltip_frame_light = 2131231342;

    public static int tplxDrawable = 2131231343;

    /**
     * Highest value in the table. It is still well below Integer.MAX_VALUE, 2147483647, so every
     * value here is a positive int.
     */
    public static int yjaDrawable = 2131231344;
}
