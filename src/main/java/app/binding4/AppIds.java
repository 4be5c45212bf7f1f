package app.binding4;

import com.calleria.albevo.R;

/**
 * Ids the hand-written bindings of this package look their views up by, taken from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    /** View ids. */
    public static final class ViewIds {
        public static final int bar1 = R.id.bar1;
        public static final int bar2 = R.id.bar2;
        public static final int bar3 = R.id.bar3;
        public static final int bar4 = R.id.bar4;
        public static final int layoutBottomToolbar = R.id.layoutBottomToolbar;
        public static final int vertical1 = R.id.vertical1;
        public static final int vertical2 = R.id.vertical2;

        private ViewIds() {
        }
    }
}
