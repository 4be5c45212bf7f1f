package V4;

import com.calleria.albevo.R;

/** Layouts of the wheel pickers under the names the code uses (app R values). */
public final class LayoutRes {
    public static final int textWheelItem = R.layout.text_wheel_item;

    private LayoutRes() {
    }
}
