/*
 * Holds named int identifiers as static final fields of one class that has no methods and no
 * instance state, so callers read each one by name, as in DrawableIds.abc_vector_test. The fields
 * are declared in name order, and each value is larger than the one declared before it, so no two
 * fields share a value. Most fields are compile-time constants, which compiling code copies into
 * its own class files. mr_group_collapse and mr_group_expand are blank finals set in the static
 * initializer at the end, so code that reads them loads this class and gets the value at run time.
 */
package app.ids;

public final class DrawableIds
{
	/**
	 * This is the lowest value in the class: 0x7f070000 is 2131165184 as a decimal int. Every
	 * value here, up to 0x7f0701e6, stays below 0x80000000, so all of them are positive ints and
	 * sort the same way whether they are read as signed or unsigned.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;
	public static final int abc_action_bar_item_background_material = 0x7f070001;
	public static final int abc_btn_borderless_material = 0x7f070002;
	public static final int abc_btn_check_material = 0x7f070003;
	/**
	 * The values skip 0x7f070004 between abc_btn_check_material and this field, and they skip
	 * 0x7f07000a after abc_btn_radio_material. A field's value therefore can't be worked out from
	 * its position in the list and has to be looked up by name.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;
	public static final int abc_btn_colored_material = 0x7f070007;
	public static final int abc_btn_default_mtrl_shape = 0x7f070008;
	public static final int abc_btn_radio_material = 0x7f070009;
	/**
	 * From here to abc_vector_test the values run without a gap: 75 fields take 0x7f07000b through
	 * 0x7f070055, since 0x0b plus 74 is 0x55. No unused value lies between any two neighbours in
	 * this run, so a field added inside it can't keep the rising order unless the fields after it
	 * are renumbered.
	 */
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000b;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000c;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000d;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000e;
	public static final int abc_cab_background_internal_bg = 0x7f07000f;
	public static final int abc_cab_background_top_material = 0x7f070010;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f070011;
	public static final int abc_control_background_material = 0x7f070012;
	public static final int abc_dialog_material_background = 0x7f070013;
	public static final int abc_edit_text_material = 0x7f070014;
	public static final int abc_ic_ab_back_material = 0x7f070015;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070016;
	public static final int abc_ic_clear_material = 0x7f070017;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070018;
	public static final int abc_ic_go_search_api_material = 0x7f070019;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001a;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001b;
	public static final int abc_ic_menu_overflow_material = 0x7f07001c;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001d;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001e;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001f;
	public static final int abc_ic_search_api_material = 0x7f070020;
	public static final int abc_ic_star_black_16dp = 0x7f070021;
	public static final int abc_ic_star_black_36dp = 0x7f070022;
	public static final int abc_ic_star_black_48dp = 0x7f070023;
	public static final int abc_ic_star_half_black_16dp = 0x7f070024;
	public static final int abc_ic_star_half_black_36dp = 0x7f070025;
	public static final int abc_ic_star_half_black_48dp = 0x7f070026;
	public static final int abc_ic_voice_search_api_material = 0x7f070027;
	public static final int abc_item_background_holo_dark = 0x7f070028;
	public static final int abc_item_background_holo_light = 0x7f070029;
	public static final int abc_list_divider_material = 0x7f07002a;
	public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
	public static final int abc_list_focused_holo = 0x7f07002c;
	public static final int abc_list_longpressed_holo = 0x7f07002d;
	public static final int abc_list_pressed_holo_dark = 0x7f07002e;
	public static final int abc_list_pressed_holo_light = 0x7f07002f;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
	public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
	public static final int abc_list_selector_holo_dark = 0x7f070034;
	public static final int abc_list_selector_holo_light = 0x7f070035;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
	public static final int abc_popup_background_mtrl_mult = 0x7f070037;
	public static final int abc_ratingbar_indicator_material = 0x7f070038;
	public static final int abc_ratingbar_material = 0x7f070039;
	public static final int abc_ratingbar_small_material = 0x7f07003a;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
	public static final int abc_seekbar_thumb_material = 0x7f070040;
	public static final int abc_seekbar_tick_mark_material = 0x7f070041;
	public static final int abc_seekbar_track_material = 0x7f070042;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
	public static final int abc_spinner_textfield_background_material = 0x7f070044;
	public static final int abc_switch_thumb_material = 0x7f070045;
	public static final int abc_switch_track_mtrl_alpha = 0x7f070046;
	public static final int abc_tab_indicator_material = 0x7f070047;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f070048;
	public static final int abc_text_cursor_material = 0x7f070049;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004a;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004b;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004c;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004d;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004e;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004f;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f070050;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f070051;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070052;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070053;
	public static final int abc_textfield_search_material = 0x7f070054;
	public static final int abc_vector_test = 0x7f070055;
	/**
	 * The ic_ fields start at 0x7f0700d1, well past 0x7f070055, and no field in this class uses
	 * the values between those two.
	 */
	public static final int ic_audiotrack_dark = 0x7f0700d1;
	public static final int ic_audiotrack_light = 0x7f0700d2;
	public static final int ic_dialog_close_dark = 0x7f0700d3;
	public static final int ic_dialog_close_light = 0x7f0700d4;
	/**
	 * ic_group_collapse_00 to _15 are sixteen fields on the consecutive values 0x7f0700d5 through
	 * 0x7f0700e4, so suffix n maps to 0x7f0700d5 plus n. For example, _10 is 0x7f0700d5 + 10 =
	 * 0x7f0700df. Adding n to the _00 value reaches the nth field only while this run stays
	 * unbroken.
	 */
	public static final int ic_group_collapse_00 = 0x7f0700d5;
	public static final int ic_group_collapse_01 = 0x7f0700d6;
	public static final int ic_group_collapse_02 = 0x7f0700d7;
	public static final int ic_group_collapse_03 = 0x7f0700d8;
	public static final int ic_group_collapse_04 = 0x7f0700d9;
	public static final int ic_group_collapse_05 = 0x7f0700da;
	public static final int ic_group_collapse_06 = 0x7f0700db;
	public static final int ic_group_collapse_07 = 0x7f0700dc;
	public static final int ic_group_collapse_08 = 0x7f0700dd;
	public static final int ic_group_collapse_09 = 0x7f0700de;
	public static final int ic_group_collapse_10 = 0x7f0700df;
	public static final int ic_group_collapse_11 = 0x7f0700e0;
	public static final int ic_group_collapse_12 = 0x7f0700e1;
	public static final int ic_group_collapse_13 = 0x7f0700e2;
	public static final int ic_group_collapse_14 = 0x7f0700e3;
	public static final int ic_group_collapse_15 = 0x7f0700e4;
	/**
	 * The expand sequence follows straight on from the collapse sequence at 0x7f0700e5 and also
	 * has sixteen values, so _15 lands on 0x7f0700e5 + 15 = 0x7f0700f4.
	 */
	public static final int ic_group_expand_00 = 0x7f0700e5;
	public static final int ic_group_expand_01 = 0x7f0700e6;
	public static final int ic_group_expand_02 = 0x7f0700e7;
	public static final int ic_group_expand_03 = 0x7f0700e8;
	public static final int ic_group_expand_04 = 0x7f0700e9;
	public static final int ic_group_expand_05 = 0x7f0700ea;
	public static final int ic_group_expand_06 = 0x7f0700eb;
	public static final int ic_group_expand_07 = 0x7f0700ec;
	public static final int ic_group_expand_08 = 0x7f0700ed;
	public static final int ic_group_expand_09 = 0x7f0700ee;
	public static final int ic_group_expand_10 = 0x7f0700ef;
	public static final int ic_group_expand_11 = 0x7f0700f0;
	public static final int ic_group_expand_12 = 0x7f0700f1;
	public static final int ic_group_expand_13 = 0x7f0700f2;
	public static final int ic_group_expand_14 = 0x7f0700f3;
	public static final int ic_group_expand_15 = 0x7f0700f4;
	/**
	 * 0x7f0700f5 is skipped between ic_group_expand_15 and this field. The pause, play and stop
	 * fields then come in dark and light pairs, and each dark value is one below its light value,
	 * for example 0x7f0700f6 and 0x7f0700f7.
	 */
	public static final int ic_media_pause_dark = 0x7f0700f6;
	public static final int ic_media_pause_light = 0x7f0700f7;
	public static final int ic_media_play_dark = 0x7f0700f8;
	public static final int ic_media_play_light = 0x7f0700f9;
	public static final int ic_media_stop_dark = 0x7f0700fa;
	public static final int ic_media_stop_light = 0x7f0700fb;
	/**
	 * The connected sequence interleaves dark and light: frame n dark is 0x7f0700fc + 2n and frame
	 * n light is one higher, so dark values are even and light values are odd. For example, frame
	 * 30 dark is 0xfc + 60 = 0x138, which matches ic_mr_button_connected_30_dark at 0x7f070138,
	 * and the 62 fields end at 0x7f070139.
	 */
	public static final int ic_mr_button_connected_00_dark = 0x7f0700fc;
	public static final int ic_mr_button_connected_00_light = 0x7f0700fd;
	public static final int ic_mr_button_connected_01_dark = 0x7f0700fe;
	public static final int ic_mr_button_connected_01_light = 0x7f0700ff;
	public static final int ic_mr_button_connected_02_dark = 0x7f070100;
	public static final int ic_mr_button_connected_02_light = 0x7f070101;
	public static final int ic_mr_button_connected_03_dark = 0x7f070102;
	public static final int ic_mr_button_connected_03_light = 0x7f070103;
	public static final int ic_mr_button_connected_04_dark = 0x7f070104;
	public static final int ic_mr_button_connected_04_light = 0x7f070105;
	public static final int ic_mr_button_connected_05_dark = 0x7f070106;
	public static final int ic_mr_button_connected_05_light = 0x7f070107;
	public static final int ic_mr_button_connected_06_dark = 0x7f070108;
	public static final int ic_mr_button_connected_06_light = 0x7f070109;
	public static final int ic_mr_button_connected_07_dark = 0x7f07010a;
	public static final int ic_mr_button_connected_07_light = 0x7f07010b;
	public static final int ic_mr_button_connected_08_dark = 0x7f07010c;
	public static final int ic_mr_button_connected_08_light = 0x7f07010d;
	public static final int ic_mr_button_connected_09_dark = 0x7f07010e;
	public static final int ic_mr_button_connected_09_light = 0x7f07010f;
	public static final int ic_mr_button_connected_10_dark = 0x7f070110;
	public static final int ic_mr_button_connected_10_light = 0x7f070111;
	public static final int ic_mr_button_connected_11_dark = 0x7f070112;
	public static final int ic_mr_button_connected_11_light = 0x7f070113;
	public static final int ic_mr_button_connected_12_dark = 0x7f070114;
	public static final int ic_mr_button_connected_12_light = 0x7f070115;
	public static final int ic_mr_button_connected_13_dark = 0x7f070116;
	public static final int ic_mr_button_connected_13_light = 0x7f070117;
	public static final int ic_mr_button_connected_14_dark = 0x7f070118;
	public static final int ic_mr_button_connected_14_light = 0x7f070119;
	public static final int ic_mr_button_connected_15_dark = 0x7f07011a;
	public static final int ic_mr_button_connected_15_light = 0x7f07011b;
	public static final int ic_mr_button_connected_16_dark = 0x7f07011c;
	public static final int ic_mr_button_connected_16_light = 0x7f07011d;
	public static final int ic_mr_button_connected_17_dark = 0x7f07011e;
	public static final int ic_mr_button_connected_17_light = 0x7f07011f;
	public static final int ic_mr_button_connected_18_dark = 0x7f070120;
	public static final int ic_mr_button_connected_18_light = 0x7f070121;
	public static final int ic_mr_button_connected_19_dark = 0x7f070122;
	public static final int ic_mr_button_connected_19_light = 0x7f070123;
	public static final int ic_mr_button_connected_20_dark = 0x7f070124;
	public static final int ic_mr_button_connected_20_light = 0x7f070125;
	public static final int ic_mr_button_connected_21_dark = 0x7f070126;
	public static final int ic_mr_button_connected_21_light = 0x7f070127;
	public static final int ic_mr_button_connected_22_dark = 0x7f070128;
	public static final int ic_mr_button_connected_22_light = 0x7f070129;
	public static final int ic_mr_button_connected_23_dark = 0x7f07012a;
	public static final int ic_mr_button_connected_23_light = 0x7f07012b;
	public static final int ic_mr_button_connected_24_dark = 0x7f07012c;
	public static final int ic_mr_button_connected_24_light = 0x7f07012d;
	public static final int ic_mr_button_connected_25_dark = 0x7f07012e;
	public static final int ic_mr_button_connected_25_light = 0x7f07012f;
	public static final int ic_mr_button_connected_26_dark = 0x7f070130;
	public static final int ic_mr_button_connected_26_light = 0x7f070131;
	public static final int ic_mr_button_connected_27_dark = 0x7f070132;
	public static final int ic_mr_button_connected_27_light = 0x7f070133;
	public static final int ic_mr_button_connected_28_dark = 0x7f070134;
	public static final int ic_mr_button_connected_28_light = 0x7f070135;
	public static final int ic_mr_button_connected_29_dark = 0x7f070136;
	public static final int ic_mr_button_connected_29_light = 0x7f070137;
	public static final int ic_mr_button_connected_30_dark = 0x7f070138;
	public static final int ic_mr_button_connected_30_light = 0x7f070139;
	/**
	 * The connecting sequence uses the same layout from 0x7f07013a: frame n dark is 0x7f07013a +
	 * 2n. For example, frame 15 dark is 0x13a + 30 = 0x158, and frame 30 light ends the run at
	 * 0x13a + 61 = 0x7f070177.
	 */
	public static final int ic_mr_button_connecting_00_dark = 0x7f07013a;
	public static final int ic_mr_button_connecting_00_light = 0x7f07013b;
	public static final int ic_mr_button_connecting_01_dark = 0x7f07013c;
	public static final int ic_mr_button_connecting_01_light = 0x7f07013d;
	public static final int ic_mr_button_connecting_02_dark = 0x7f07013e;
	public static final int ic_mr_button_connecting_02_light = 0x7f07013f;
	public static final int ic_mr_button_connecting_03_dark = 0x7f070140;
	public static final int ic_mr_button_connecting_03_light = 0x7f070141;
	public static final int ic_mr_button_connecting_04_dark = 0x7f070142;
	public static final int ic_mr_button_connecting_04_light = 0x7f070143;
	public static final int ic_mr_button_connecting_05_dark = 0x7f070144;
	public static final int ic_mr_button_connecting_05_light = 0x7f070145;
	public static final int ic_mr_button_connecting_06_dark = 0x7f070146;
	public static final int ic_mr_button_connecting_06_light = 0x7f070147;
	public static final int ic_mr_button_connecting_07_dark = 0x7f070148;
	public static final int ic_mr_button_connecting_07_light = 0x7f070149;
	public static final int ic_mr_button_connecting_08_dark = 0x7f07014a;
	public static final int ic_mr_button_connecting_08_light = 0x7f07014b;
	public static final int ic_mr_button_connecting_09_dark = 0x7f07014c;
	public static final int ic_mr_button_connecting_09_light = 0x7f07014d;
	public static final int ic_mr_button_connecting_10_dark = 0x7f07014e;
	public static final int ic_mr_button_connecting_10_light = 0x7f07014f;
	public static final int ic_mr_button_connecting_11_dark = 0x7f070150;
	public static final int ic_mr_button_connecting_11_light = 0x7f070151;
	public static final int ic_mr_button_connecting_12_dark = 0x7f070152;
	public static final int ic_mr_button_connecting_12_light = 0x7f070153;
	public static final int ic_mr_button_connecting_13_dark = 0x7f070154;
	public static final int ic_mr_button_connecting_13_light = 0x7f070155;
	public static final int ic_mr_button_connecting_14_dark = 0x7f070156;
	public static final int ic_mr_button_connecting_14_light = 0x7f070157;
	public static final int ic_mr_button_connecting_15_dark = 0x7f070158;
	public static final int ic_mr_button_connecting_15_light = 0x7f070159;
	public static final int ic_mr_button_connecting_16_dark = 0x7f07015a;
	public static final int ic_mr_button_connecting_16_light = 0x7f07015b;
	public static final int ic_mr_button_connecting_17_dark = 0x7f07015c;
	public static final int ic_mr_button_connecting_17_light = 0x7f07015d;
	public static final int ic_mr_button_connecting_18_dark = 0x7f07015e;
	public static final int ic_mr_button_connecting_18_light = 0x7f07015f;
	public static final int ic_mr_button_connecting_19_dark = 0x7f070160;
	public static final int ic_mr_button_connecting_19_light = 0x7f070161;
	public static final int ic_mr_button_connecting_20_dark = 0x7f070162;
	public static final int ic_mr_button_connecting_20_light = 0x7f070163;
	public static final int ic_mr_button_connecting_21_dark = 0x7f070164;
	public static final int ic_mr_button_connecting_21_light = 0x7f070165;
	public static final int ic_mr_button_connecting_22_dark = 0x7f070166;
	public static final int ic_mr_button_connecting_22_light = 0x7f070167;
	public static final int ic_mr_button_connecting_23_dark = 0x7f070168;
	public static final int ic_mr_button_connecting_23_light = 0x7f070169;
	public static final int ic_mr_button_connecting_24_dark = 0x7f07016a;
	public static final int ic_mr_button_connecting_24_light = 0x7f07016b;
	public static final int ic_mr_button_connecting_25_dark = 0x7f07016c;
	public static final int ic_mr_button_connecting_25_light = 0x7f07016d;
	public static final int ic_mr_button_connecting_26_dark = 0x7f07016e;
	public static final int ic_mr_button_connecting_26_light = 0x7f07016f;
	public static final int ic_mr_button_connecting_27_dark = 0x7f070170;
	public static final int ic_mr_button_connecting_27_light = 0x7f070171;
	public static final int ic_mr_button_connecting_28_dark = 0x7f070172;
	public static final int ic_mr_button_connecting_28_light = 0x7f070173;
	public static final int ic_mr_button_connecting_29_dark = 0x7f070174;
	public static final int ic_mr_button_connecting_29_light = 0x7f070175;
	public static final int ic_mr_button_connecting_30_dark = 0x7f070176;
	public static final int ic_mr_button_connecting_30_light = 0x7f070177;
	/**
	 * The disabled, disconnected and grey fields have no frame number and carry on the sequence
	 * directly, taking 0x7f070178 through 0x7f07017c without a gap.
	 */
	public static final int ic_mr_button_disabled_dark = 0x7f070178;
	public static final int ic_mr_button_disabled_light = 0x7f070179;
	public static final int ic_mr_button_disconnected_dark = 0x7f07017a;
	public static final int ic_mr_button_disconnected_light = 0x7f07017b;
	public static final int ic_mr_button_grey = 0x7f07017c;
	/**
	 * The values follow the order in which the names sort, not a grouping by dark and light.
	 * speaker_dark sorts before speaker_group_dark because d comes before g, and
	 * speaker_group_light sorts before speaker_light because g comes before l. That is why the two
	 * speaker_group fields sit between the plain speaker pair, at 0x7f070182 and 0x7f070183.
	 */
	public static final int ic_vol_type_speaker_dark = 0x7f070181;
	public static final int ic_vol_type_speaker_group_dark = 0x7f070182;
	public static final int ic_vol_type_speaker_group_light = 0x7f070183;
	public static final int ic_vol_type_speaker_light = 0x7f070184;
	public static final int ic_vol_type_tv_dark = 0x7f070185;
	public static final int ic_vol_type_tv_light = 0x7f070186;
	/**
	 * After a gap that follows 0x7f070186, the mr_ fields resume at 0x7f070191. The connected pair
	 * sorts before the connecting pair at the first letter where the names differ, e before i, and
	 * that fixes their order and values here.
	 */
	public static final int mr_button_connected_dark = 0x7f070191;
	public static final int mr_button_connected_light = 0x7f070192;
	public static final int mr_button_connecting_dark = 0x7f070193;
	public static final int mr_button_connecting_light = 0x7f070194;
	public static final int mr_button_dark = 0x7f070195;
	public static final int mr_button_light = 0x7f070196;
	public static final int mr_dialog_close_dark = 0x7f070197;
	public static final int mr_dialog_close_light = 0x7f070198;
	public static final int mr_dialog_material_background_dark = 0x7f070199;
	public static final int mr_dialog_material_background_light = 0x7f07019a;
	/**
	 * This is a blank final: it has no initializer here and gets its value only when the static
	 * block below runs, so it is not a constant variable. Another class that reads it does not
	 * embed the number in its own compiled code; the read makes DrawableIds initialize first and
	 * then fetches the field. The field also can't be used as a case label in a switch statement.
	 */
	public static final int mr_group_collapse;
	/**
	 * Like mr_group_collapse, this gets its value in the static block. Together they fill the
	 * slots between mr_dialog_material_background_light at 0x7f07019a and mr_media_pause_dark at
	 * 0x7f07019d, which keeps the rising order unbroken.
	 */
	public static final int mr_group_expand;
	/**
	 * The media fields come in dark and light pairs, with the dark value one below the light, and
	 * they run from 0x7f07019d without a gap to the audiotrack pair ending at 0x7f0701a4.
	 */
	public static final int mr_media_pause_dark = 0x7f07019d;
	public static final int mr_media_pause_light = 0x7f07019e;
	public static final int mr_media_play_dark = 0x7f07019f;
	public static final int mr_media_play_light = 0x7f0701a0;
	public static final int mr_media_stop_dark = 0x7f0701a1;
	public static final int mr_media_stop_light = 0x7f0701a2;
	public static final int mr_vol_type_audiotrack_dark = 0x7f0701a3;
	public static final int mr_vol_type_audiotrack_light = 0x7f0701a4;
	/**
	 * No field uses 0x7f0701a5, so the notification fields begin at 0x7f0701a6. Within the run,
	 * bg_low comes before bg_low_normal because a shorter name that is a prefix of a longer one
	 * sorts first.
	 */
	public static final int notification_action_background = 0x7f0701a6;
	public static final int notification_bg = 0x7f0701a7;
	public static final int notification_bg_low = 0x7f0701a8;
	public static final int notification_bg_low_normal = 0x7f0701a9;
	public static final int notification_bg_low_pressed = 0x7f0701aa;
	public static final int notification_bg_normal = 0x7f0701ab;
	public static final int notification_bg_normal_pressed = 0x7f0701ac;
	public static final int notification_icon_background = 0x7f0701ad;
	/**
	 * notification_icon_background ends at 0x7f0701ad and this field takes 0x7f0701af, so
	 * 0x7f0701ae is not used by any field in this class.
	 */
	public static final int notification_template_icon_bg = 0x7f0701af;
	public static final int notification_template_icon_low_bg = 0x7f0701b0;
	public static final int notification_tile_bg = 0x7f0701b1;
	/**
	 * notify_panel sorts after every notification_ name because the names first differ at the
	 * sixth letter, where y comes after i. It takes the next value, 0x7f0701b2.
	 */
	public static final int notify_panel_notification_icon_bg = 0x7f0701b2;
	/**
	 * The tooltip pair holds the highest values in the class, 0x7f0701e5 and 0x7f0701e6. A field
	 * added after it keeps the rising order only if its value is above 0x7f0701e6.
	 */
	public static final int tooltip_frame_dark = 0x7f0701e5;
	public static final int tooltip_frame_light = 0x7f0701e6;

	// Assigned here rather than inline, so these are not compile-time constants
	static
	{
		// Each blank final must be assigned exactly once in this block, or the class does not
		// compile. The two values fill the gap at 0x7f07019b and 0x7f07019c. The block runs once,
		// during class initialization, so a read from another class always sees these numbers and
		// never the default zero.
		mr_group_collapse = 0x7f07019b;
		// Changing this number changes what every reader gets at run time without recompiling
		// those readers. The inline constants above work differently: their values are copied into
		// callers when the callers are compiled.
		mr_group_expand = 0x7f07019c;
	}
}
