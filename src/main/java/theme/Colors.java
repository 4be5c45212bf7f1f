package theme;

import com.calleria.albevo.R;

/**
 * Info box color resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int attentionText = R.color.info_box_attention_text;
    public static final int attentionBackground = R.color.info_box_attention_background;
    public static final int attentionIcon = R.color.info_box_attention_icon;
    public static final int errorText = R.color.info_box_error_text;
    public static final int errorBackground = R.color.info_box_error_background;
    public static final int errorIcon = R.color.info_box_error_icon;
    public static final int errorTimerBackground = R.color.info_box_error_timer_background;
    public static final int warningText = R.color.info_box_warning_text;
    public static final int warningBackground = R.color.info_box_warning_background;
    public static final int warningIcon = R.color.info_box_warning_icon;

    private Colors() {
    }
}
