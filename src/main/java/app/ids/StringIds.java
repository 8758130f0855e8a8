/*
 * Holds named int identifiers as static final fields, declared in name order with each value above
 * the previous one, so no two fields share a value. Four fields are blank finals set in the static
 * initializer, so readers fetch those from this class at run time, while the values of the other
 * fields are copied into callers at compile time.
 */
package app.ids;

public final class StringIds
{
	/**
	 * The values start at 0x7f0d0002, which is 2131558402 as a decimal int, and run without a gap
	 * to 0x7f0d001c: 27 fields in all, since 0x02 plus 26 is 0x1c.
	 */
	public static final int abc_action_bar_home_description = 0x7f0d0002;
	public static final int abc_action_bar_up_description = 0x7f0d0003;
	public static final int abc_action_menu_overflow_description = 0x7f0d0004;
	public static final int abc_action_mode_done = 0x7f0d0005;
	public static final int abc_activity_chooser_view_see_all = 0x7f0d0006;
	public static final int abc_activitychooserview_choose_application = 0x7f0d0007;
	public static final int abc_capital_off = 0x7f0d0008;
	public static final int abc_capital_on = 0x7f0d0009;
	public static final int abc_menu_alt_shortcut_label = 0x7f0d000a;
	public static final int abc_menu_ctrl_shortcut_label = 0x7f0d000b;
	public static final int abc_menu_delete_shortcut_label = 0x7f0d000c;
	public static final int abc_menu_enter_shortcut_label = 0x7f0d000d;
	public static final int abc_menu_function_shortcut_label = 0x7f0d000e;
	public static final int abc_menu_meta_shortcut_label = 0x7f0d000f;
	public static final int abc_menu_shift_shortcut_label = 0x7f0d0010;
	public static final int abc_menu_space_shortcut_label = 0x7f0d0011;
	public static final int abc_menu_sym_shortcut_label = 0x7f0d0012;
	public static final int abc_prepend_shortcut_label = 0x7f0d0013;
	public static final int abc_search_hint = 0x7f0d0014;
	public static final int abc_searchview_description_clear = 0x7f0d0015;
	public static final int abc_searchview_description_query = 0x7f0d0016;
	public static final int abc_searchview_description_search = 0x7f0d0017;
	public static final int abc_searchview_description_submit = 0x7f0d0018;
	public static final int abc_searchview_description_voice = 0x7f0d0019;
	public static final int abc_shareactionprovider_share_with = 0x7f0d001a;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0d001b;
	public static final int abc_toolbar_collapse_description = 0x7f0d001c;
	/**
	 * The mr_ fields jump to 0x7f0d00c1, and no field in this class uses the values between
	 * 0x7f0d001c and this one.
	 */
	public static final int mr_button_content_description = 0x7f0d00c1;
	public static final int mr_cast_button_connected = 0x7f0d00c2;
	public static final int mr_cast_button_connecting = 0x7f0d00c3;
	public static final int mr_cast_button_disconnected = 0x7f0d00c4;
	public static final int mr_cast_dialog_title_view_placeholder = 0x7f0d00c5;
	public static final int mr_chooser_searching = 0x7f0d00c6;
	public static final int mr_chooser_title = 0x7f0d00c7;
	public static final int mr_controller_album_art = 0x7f0d00c8;
	public static final int mr_controller_casting_screen = 0x7f0d00c9;
	public static final int mr_controller_close_description = 0x7f0d00ca;
	/**
	 * This is a blank final whose value, 0x7f0d00cb, is assigned below and sits between the fields
	 * on either side. Once the static block has run, the values from 0x7f0d00c1 to 0x7f0d00d8 have
	 * no gap.
	 */
	public static final int mr_controller_collapse_group;
	public static final int mr_controller_disconnect = 0x7f0d00cc;
	public static final int mr_controller_expand_group;
	public static final int mr_controller_no_info_available = 0x7f0d00ce;
	public static final int mr_controller_no_media_selected = 0x7f0d00cf;
	public static final int mr_controller_pause = 0x7f0d00d0;
	public static final int mr_controller_play = 0x7f0d00d1;
	public static final int mr_controller_stop = 0x7f0d00d2;
	public static final int mr_controller_stop_casting = 0x7f0d00d3;
	public static final int mr_controller_volume_slider = 0x7f0d00d4;
	public static final int mr_dialog_device_header = 0x7f0d00d5;
	public static final int mr_dialog_route_header = 0x7f0d00d6;
	/**
	 * These two are blank finals as well. Reading any of the four from another class initializes
	 * StringIds first, and none of the four can be a switch case label.
	 */
	public static final int mr_system_route_name;
	public static final int mr_user_route_category_name;
	/**
	 * The last two values leave gaps, at 0x7f0d00f9 and then 0x7f0d011f, so a field added here
	 * needs a value chosen to keep the rising order.
	 */
	public static final int search_menu_title = 0x7f0d00f9;
	public static final int status_bar_notification_info_overflow = 0x7f0d011f;

	// Assigned here rather than inline, so these are not compile-time constants
	static
	{
		// Each of the four blank finals must be assigned exactly once in this block for the class
		// to compile.
		mr_controller_collapse_group = 0x7f0d00cb;
		mr_controller_expand_group = 0x7f0d00cd;
		mr_system_route_name = 0x7f0d00d7;
		mr_user_route_category_name = 0x7f0d00d8;
	}
}
