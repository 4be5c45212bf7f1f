package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the guest onboarding sheet uses; each is the app R value of the same resource.
 */
public final class AdditionalMapper {
    public static final int confirmationDialogIcon = R.drawable.ic_group_order_alert;
    public static final int actionIssuesBottomSheetToSelectItemBottomSheet = R.id.actionIssuesBottomSheetToSelectItemBottomSheet;

    private AdditionalMapper() {
    }
}
