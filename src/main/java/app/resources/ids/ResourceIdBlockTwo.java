/*
 * Groups six int resource IDs as constants, four fixed literals and two copied from the app's R.id
 * class; the private constructor keeps the class from being instantiated.
 */
package app.resources.ids;

/**
 * Holds four view resource IDs.
 */
public final class ResourceIdBlockTwo {
    private ResourceIdBlockTwo() {
    }

    public static final int firstId = 2131362513;

    public static final int secondId = 2131362814;

    public static final int thirdId = 2131364966;

    public static final int fourthId = 2131364999;

    public static final int bundlesHorizontalView = com.calleria.albevo.R.id.bundlesHorizontalView;

    public static final int toBundlesPage = com.calleria.albevo.R.id.toBundlesPage;
}
