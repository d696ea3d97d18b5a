/*
 * Gathers the drawable ids of the tuner screens and presets in one class. Each field copies the
 * R.drawable id of the same name, so tuner code can name an image through app.res.ImageRes without
 * importing the application's R class. The fields are plain final int ids set when the class
 * initialises; none loads or decodes an image. Most fall into per-instrument sets: a head image
 * followed by one numbered image per string. Dashboard, button, switch and guzheng images follow
 * these sets.
 */
package app.res;

import com.garvorio.peace.R;

/**
 * Drawable ids of the tuner screens and presets.
 */
public final class ImageRes {
    /**
     * The erhu set has a head image and two string images. String numbers start at 1, so the set
     * for an n-string instrument ends at string_n.
     */
    public static final int icon_erhu_head = R.drawable.icon_erhu_head;
    public static final int icon_erhu_string_1 = R.drawable.icon_erhu_string_1;
    public static final int icon_erhu_string_2 = R.drawable.icon_erhu_string_2;
    /**
     * The guitar, erhu and ukulele ids use the icon_ prefix and an underscore before the string
     * number. The tuner_ sets below write stringN without that underscore, so a caller must use
     * each name exactly as declared.
     */
    public static final int icon_guitar_head = R.drawable.icon_guitar_head;
    public static final int icon_guitar_string_1 = R.drawable.icon_guitar_string_1;
    public static final int icon_guitar_string_2 = R.drawable.icon_guitar_string_2;
    public static final int icon_guitar_string_3 = R.drawable.icon_guitar_string_3;
    public static final int icon_guitar_string_4 = R.drawable.icon_guitar_string_4;
    public static final int icon_guitar_string_5 = R.drawable.icon_guitar_string_5;
    public static final int icon_guitar_string_6 = R.drawable.icon_guitar_string_6;
    public static final int icon_ukulele_head = R.drawable.icon_ukulele_head;
    public static final int icon_ukulele_string_1 = R.drawable.icon_ukulele_string_1;
    public static final int icon_ukulele_string_2 = R.drawable.icon_ukulele_string_2;
    public static final int icon_ukulele_string_3 = R.drawable.icon_ukulele_string_3;
    public static final int icon_ukulele_string_4 = R.drawable.icon_ukulele_string_4;
    /**
     * Two bass sets follow: tuner_bass5 with five string images, and tuner_bass with four. The
     * tuner_bass head id is spelled tuner_bass_heade as declared.
     */
    public static final int tuner_bass5_head = R.drawable.tuner_bass5_head;
    public static final int tuner_bass5_string1 = R.drawable.tuner_bass5_string1;
    public static final int tuner_bass5_string2 = R.drawable.tuner_bass5_string2;
    public static final int tuner_bass5_string3 = R.drawable.tuner_bass5_string3;
    public static final int tuner_bass5_string4 = R.drawable.tuner_bass5_string4;
    public static final int tuner_bass5_string5 = R.drawable.tuner_bass5_string5;
    public static final int tuner_bass_heade = R.drawable.tuner_bass_heade;
    public static final int tuner_bass_string1 = R.drawable.tuner_bass_string1;
    public static final int tuner_bass_string2 = R.drawable.tuner_bass_string2;
    public static final int tuner_bass_string3 = R.drawable.tuner_bass_string3;
    public static final int tuner_bass_string4 = R.drawable.tuner_bass_string4;
    /**
     * These dashboard images are shared and carry no string number, unlike the per-instrument sets
     * around them.
     */
    public static final int tuner_dashboard_bignote_green_bg = R.drawable.tuner_dashboard_bignote_green_bg;
    public static final int tuner_dashboard_pointer = R.drawable.tuner_dashboard_pointer;
    public static final int tuner_dashboard_view_bg = R.drawable.tuner_dashboard_view_bg;
    /**
     * The guqin set is the largest per-string set here, with seven string images after its head.
     */
    public static final int tuner_guqin_head = R.drawable.tuner_guqin_head;
    public static final int tuner_guqin_string1 = R.drawable.tuner_guqin_string1;
    public static final int tuner_guqin_string2 = R.drawable.tuner_guqin_string2;
    public static final int tuner_guqin_string3 = R.drawable.tuner_guqin_string3;
    public static final int tuner_guqin_string4 = R.drawable.tuner_guqin_string4;
    public static final int tuner_guqin_string5 = R.drawable.tuner_guqin_string5;
    public static final int tuner_guqin_string6 = R.drawable.tuner_guqin_string6;
    public static final int tuner_guqin_string7 = R.drawable.tuner_guqin_string7;
    /**
     * The guzheng has no head or numbered string images. It has a background, a number badge with
     * a separate clicked state, and one normal and one marked string image, so no guzheng id can
     * be picked by string number.
     */
    public static final int tuner_guzheng_bg = R.drawable.tuner_guzheng_bg;
    public static final int tuner_gz_string_number_bg = R.drawable.tuner_gz_string_number_bg;
    public static final int tuner_gz_string_number_bg_click = R.drawable.tuner_gz_string_number_bg_click;
    public static final int tuner_gz_strings_mark = R.drawable.tuner_gz_strings_mark;
    public static final int tuner_gz_strings_normal = R.drawable.tuner_gz_strings_normal;
    public static final int tuner_image_empty = R.drawable.tuner_image_empty;
    public static final int tuner_pipa_head = R.drawable.tuner_pipa_head;
    public static final int tuner_pipa_string1 = R.drawable.tuner_pipa_string1;
    public static final int tuner_pipa_string2 = R.drawable.tuner_pipa_string2;
    public static final int tuner_pipa_string3 = R.drawable.tuner_pipa_string3;
    public static final int tuner_pipa_string4 = R.drawable.tuner_pipa_string4;
    public static final int tuner_right = R.drawable.tuner_right;
    public static final int tuner_ruan_head = R.drawable.tuner_ruan_head;
    public static final int tuner_ruan_string1 = R.drawable.tuner_ruan_string1;
    public static final int tuner_ruan_string2 = R.drawable.tuner_ruan_string2;
    public static final int tuner_ruan_string3 = R.drawable.tuner_ruan_string3;
    public static final int tuner_ruan_string4 = R.drawable.tuner_ruan_string4;
    /**
     * The string-button backgrounds and the switch images come in pairs. A view that swaps between
     * the two states needs both ids.
     */
    public static final int tuner_string_btn_click_bg = R.drawable.tuner_string_btn_click_bg;
    public static final int tuner_string_btn_normal_bg = R.drawable.tuner_string_btn_normal_bg;
    public static final int tuner_switch_close = R.drawable.tuner_switch_close;
    public static final int tuner_switch_open = R.drawable.tuner_switch_open;
    /**
     * The tuner_ukle set names its four per-string images light1 to light4 instead of string.
     */
    public static final int tuner_ukle_head = R.drawable.tuner_ukle_head;
    public static final int tuner_ukle_light1 = R.drawable.tuner_ukle_light1;
    public static final int tuner_ukle_light2 = R.drawable.tuner_ukle_light2;
    public static final int tuner_ukle_light3 = R.drawable.tuner_ukle_light3;
    public static final int tuner_ukle_light4 = R.drawable.tuner_ukle_light4;
    /**
     * The violin set names its four numbered images head1 to head4, next to the plain
     * tuner_violin_head.
     */
    public static final int tuner_violin_head = R.drawable.tuner_violin_head;
    public static final int tuner_violin_head1 = R.drawable.tuner_violin_head1;
    public static final int tuner_violin_head2 = R.drawable.tuner_violin_head2;
    public static final int tuner_violin_head3 = R.drawable.tuner_violin_head3;
    public static final int tuner_violin_head4 = R.drawable.tuner_violin_head4;
}
