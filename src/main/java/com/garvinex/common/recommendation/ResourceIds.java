/*
 * Table of integer resource ids, grouped by name: app labels, pull-to-refresh labels, download SDK
 * texts and the open/download labels. The adapter reads only the two lib_recommendation ids, and
 * it passes them to setText as string resources. Every other field is a literal constant. Those
 * two are blank finals assigned in the static block.
 */
package com.garvinex.common.recommendation;

public final class ResourceIds {

	/**
	 * Ids of general app texts, from settings and icon tip to upgrade results.
	 */
	public static final int action_settings = 2131558421;

	public static final int app_icon_tip = 2131558428;

	public static final int app_name = 2131558429;

	public static final int app_upgrade_download_fail = 2131558433;
	
	public static final int app_upgrade_download_sucess = 2131558434;

	public static final int hello_world = 2131558611;

	public static final int httpError = 2131558614;

	/**
	 * Blank final, not a compile-time constant, so other classes read it at run time rather than
	 * inlining it. The adapter uses it for the button label of apps not installed.
	 */
	public static final int lib_recommendation_download;
	
	/**
	 * Label for the button when the app is already installed; assigned in the static block like
	 * the download id.
	 */
	public static final int lib_recommendation_open;

	/**
	 * Ids of single messages, such as the exit prompt.
	 */
	public static final int press_again_exit = 2131558696;

	/**
	 * Pull-to-refresh labels for the pull, refreshing and release states, in a from-bottom set and
	 * a default set.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 2131558701;

	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131558702;

	public static final int pull_to_refresh_from_bottom_release_label = 2131558703;

	public static final int pull_to_refresh_pull_label = 2131558704;

	public static final int pull_to_refresh_refreshing_label = 2131558705;

	public static final int pull_to_refresh_release_label = 2131558706;

	/**
	 * Web view back label id.
	 */
	public static final int web_view_back = 2131558812;

	/**
	 * Ids of the download SDK: analysis channel and authority, then button, dialog, notification,
	 * permission, menu and status texts.
	 */
	public static final int drarivo_sdk_analysis_channel = 2131558814;

	public static final int drarivo_sdk_download_authority = 2131558815;

	public static final int drarivo_sdk_download_button_cancel_download = 2131558816;

	public static final int drarivo_sdk_download_button_queue_for_wifi = 2131558817;

	public static final int drarivo_sdk_download_button_start_now = 2131558818;

	public static final int drarivo_sdk_download_cancel_running_download = 2131558819;

	public static final int drarivo_sdk_download_delete_download = 2131558820;

	public static final int drarivo_sdk_download_deselect_all = 2131558821;

	public static final int drarivo_sdk_download_dialog_cannot_resume = 2131558822;

	public static final int drarivo_sdk_download_dialog_failed_body = 2131558823;

	public static final int drarivo_sdk_download_dialog_file_already_exists = 2131558824;

	public static final int drarivo_sdk_download_dialog_file_missing_body = 2131558825;

	public static final int drarivo_sdk_download_dialog_insufficient_space_on_cache = 2131558826;

	public static final int drarivo_sdk_download_dialog_insufficient_space_on_external = 2131558827;

	public static final int drarivo_sdk_download_dialog_media_not_found = 2131558828;

	public static final int drarivo_sdk_download_dialog_paused_body = 2131558829;

	public static final int drarivo_sdk_download_dialog_queued_body = 2131558830;

	public static final int drarivo_sdk_download_dialog_running_body = 2131558831;

	public static final int drarivo_sdk_download_dialog_title_not_available = 2131558832;

	public static final int drarivo_sdk_download_dialog_title_queued_body = 2131558833;

	public static final int drarivo_sdk_download_download_no_application_title = 2131558834;

	public static final int drarivo_sdk_download_download_unknown_title = 2131558835;

	public static final int drarivo_sdk_download_error = 2131558836;

	public static final int drarivo_sdk_download_ing = 2131558837;

	public static final int drarivo_sdk_download_keep_queued_download = 2131558838;

	public static final int drarivo_sdk_download_menu_sort_by_date = 2131558839;

	public static final int drarivo_sdk_download_menu_sort_by_size = 2131558840;

	public static final int drarivo_sdk_download_missing_title = 2131558841;

	public static final int drarivo_sdk_download_no_downloads = 2131558842;

	public static final int drarivo_sdk_download_notification_cancel = 2131558843;

	public static final int drarivo_sdk_download_notification_download_complete = 2131558844;

	public static final int drarivo_sdk_download_notification_download_failed = 2131558845;

	public static final int drarivo_sdk_download_notification_filename_extras = 2131558846;

	public static final int drarivo_sdk_download_notification_filename_separator = 2131558847;

	public static final int drarivo_sdk_download_notification_need_wifi_for_size = 2131558848;

	public static final int drarivo_sdk_download_notification_pause = 2131558849;

	public static final int drarivo_sdk_download_pause_download = 2131558850;

	public static final int drarivo_sdk_download_paused = 2131558851;

	public static final int drarivo_sdk_download_pending = 2131558852;

	public static final int drarivo_sdk_download_permdesc_accessAllDownloads = 2131558853;

	public static final int drarivo_sdk_download_permdesc_downloadCacheNonPurgeable = 2131558854;

	public static final int drarivo_sdk_download_permdesc_downloadCompletedIntent = 2131558855;

	public static final int drarivo_sdk_download_permdesc_downloadManager = 2131558856;

	public static final int drarivo_sdk_download_permdesc_downloadManagerAdvanced = 2131558857;

	public static final int drarivo_sdk_download_permission_access = 2131558858;

	public static final int drarivo_sdk_download_permission_access_advanced = 2131558859;

	public static final int drarivo_sdk_download_permission_access_all = 2131558860;

	public static final int drarivo_sdk_download_permission_send_download_completed_intents = 2131558861;

	public static final int drarivo_sdk_download_permission_without_notification = 2131558862;

	public static final int drarivo_sdk_download_permlab_accessAllDownloads = 2131558863;

	public static final int drarivo_sdk_download_permlab_downloadCacheNonPurgeable = 2131558864;

	public static final int drarivo_sdk_download_permlab_downloadCompletedIntent = 2131558865;

	public static final int drarivo_sdk_download_permlab_downloadManager = 2131558866;

	public static final int drarivo_sdk_download_permlab_downloadManagerAdvanced = 2131558867;

	public static final int drarivo_sdk_download_progress_percent = 2131558868;

	public static final int drarivo_sdk_download_queued = 2131558869;

	public static final int drarivo_sdk_download_remove_download = 2131558870;

	public static final int drarivo_sdk_download_resume_download = 2131558871;

	public static final int drarivo_sdk_download_retry_download = 2131558872;

	public static final int drarivo_sdk_download_running = 2131558873;

	public static final int drarivo_sdk_download_success = 2131558874;

	public static final int drarivo_sdk_download_title = 2131558875;

	public static final int drarivo_sdk_download_wifi_recommended_body = 2131558876;

	public static final int drarivo_sdk_download_wifi_recommended_title = 2131558877;

	public static final int drarivo_sdk_download_wifi_required_body = 2131558878;

	public static final int drarivo_sdk_download_wifi_required_title = 2131558879;

	/**
	 * Ids of the download SDK texts for already downloaded, begun and installed.
	 */
	public static final int drarivo_sdk_downloaded_already = 2131558880;

	public static final int drarivo_sdk_downloaded_begin = 2131558881;

	public static final int drarivo_sdk_downloaded_installed = 2131558882;

	static {
		// Runs once when the class initialises, before any field is read. Each blank final must be
		// assigned exactly once here, or the class does not compile.
		lib_recommendation_download = 2131558620;
		lib_recommendation_open = 2131558621;
	}
}
