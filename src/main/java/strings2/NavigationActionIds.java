package strings2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavigationActionIds {
    public static final int actionSelectPaymentTypeFragmentToAddCardNav = R.id.actionSelectPaymentTypeFragmentToAddCardNav;
    public static final int toDefaultDestination = R.id.toDefaultDestination;
    public static final int to_Login = R.id.to_Login;

    private NavigationActionIds() {
    }
}
