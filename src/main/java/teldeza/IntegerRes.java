/*
 * Holds named int constants, one per field, with no behavior; nothing in this class reads them.
 */
package teldeza;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur = 0x7f0b0000;
    public static final int abc_config_activityShortDur = 0x7f0b0001;
    public static final int app_bar_elevation_anim_duration = 0x7f0b0002;
    public static final int bottom_sheet_slide_duration = 0x7f0b0003;
    public static final int cancel_button_image_alpha = 0x7f0b0004;
    public static final int config_tooltipAnimTime = 0x7f0b0006;
    public static final int design_snackbar_text_max_lines = 0x7f0b0007;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0b0008;
    public static final int hide_password_duration = 0x7f0b000a;
    public static final int mtrl_btn_anim_delay_ms = 0x7f0b000c;
    public static final int mtrl_btn_anim_duration_ms = 0x7f0b000d;
    public static final int mtrl_chip_anim_duration = 0x7f0b0013;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0014;
    public static final int sd_close_animation_duration;
    public static final int sd_open_animation_duration;
    public static final int sd_rotate_animation_duration;
    public static final int show_password_duration = 0x7f0b0019;
    public static final int status_bar_notification_info_maxnum = 0x7f0b001a;

    static {
        sd_close_animation_duration = 0x7f0b0016;
        sd_open_animation_duration = 0x7f0b0017;
        sd_rotate_animation_duration = 0x7f0b0018;
    }
}
