/*
 * String resource ids: one fixed literal, plus four constants that alias generated R.string ids
 * and so follow those resources whenever the ids are regenerated.
 */
package app.ids;

import com.calleria.albevo.R;

@SuppressWarnings("unused")
public final class StringIds {

    public static final int stringIdA = 0x7f120004;
    public static final int txt_title_change_category = R.string.txt_title_change_category;
    public static final int txt_msg_change_category = R.string.txt_msg_change_category;
    public static final int txt_yes = R.string.txt_yes;
    public static final int txt_no = R.string.txt_no;

    private StringIds() { /* hide */ }
}
