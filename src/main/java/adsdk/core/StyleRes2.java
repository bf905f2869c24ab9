/*
 * Holds int constants for styles: twelve are compile-time constants and fourteen are blank finals
 * given their values in the static initializer. Values rise in declaration order in groups of
 * consecutive numbers. The blank finals are not compile-time constants, so other classes read them
 * at run time once this class is initialized, and they cannot serve as switch case labels.
 */
package adsdk.core;

public final class StyleRes2 {


    /**
     * Ten consecutive values, 2131886441 through 2131886450.
     */
    public static final int TextAppearance_Compat_Notification = 2131886441;

    public static final int TextAppearance_Compat_Notification_Info = 2131886442;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886443;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131886444;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886445;

    public static final int TextAppearance_Compat_Notification_Media = 2131886446;

    public static final int TextAppearance_Compat_Notification_Time = 2131886447;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886448;

    public static final int TextAppearance_Compat_Notification_Title = 2131886449;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886450;


    /**
     * Both get their values in the static initializer: this one gets 2131886504, and the Old one
     * gets 2131886505 even though it is assigned first.
     */
    public static final int Theme_Dialog_TTDownload;

    public static final int Theme_Dialog_TTDownloadOld;


    /**
     * 2131886677 and 2131886678.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131886677;

    public static final int Widget_Compat_NotificationActionText = 2131886678;


    /**
     * Four consecutive values, 2131886784 to 2131886787, all assigned in the static initializer.
     */
    public static final int appdownloader_style_detail_download_progress_bar;

    public static final int appdownloader_style_notification_text;

    public static final int appdownloader_style_notification_title;

    public static final int appdownloader_style_progress_bar;


    /**
     * These eight run from 2131886813 to 2131886820 in declaration order.
     */
    public static final int tt_Widget_ProgressBar_Horizontal;

    public static final int tt_back_view;

    public static final int tt_custom_dialog;

    public static final int tt_dislikeDialog;

    public static final int tt_dislikeDialogAnimation;

    public static final int tt_ss_popup_toast_anim;

    public static final int tt_wg_insert_dialog;

    public static final int tt_widget_gifView;

    static {
        {
            // Runs once when the class is initialized. Each blank final must be assigned exactly
            // once here or the class does not compile, and the order of the assignments has no
            // effect on the values.
            Theme_Dialog_TTDownloadOld = 2131886505;
            Theme_Dialog_TTDownload = 2131886504;
            appdownloader_style_detail_download_progress_bar = 2131886784;
            appdownloader_style_notification_text = 2131886785;
            appdownloader_style_notification_title = 2131886786;
            appdownloader_style_progress_bar = 2131886787;
            tt_Widget_ProgressBar_Horizontal = 2131886813;
            tt_back_view = 2131886814;
            tt_custom_dialog = 2131886815;
            tt_dislikeDialog = 2131886816;
            tt_dislikeDialogAnimation = 2131886817;
            tt_ss_popup_toast_anim = 2131886818;
            tt_wg_insert_dialog = 2131886819;
            tt_widget_gifView = 2131886820;
        }
    }
}
