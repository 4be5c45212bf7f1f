/*
 * Holds int ids only: the text comes from resolving an id against a Context or Resources, so it
 * follows the device locale while the id stays fixed. Status and copy messages come first, then
 * the device and app labels, then the two section titles. The private constructor keeps the class
 * a holder of constants with no instances.
 */
package strings;

import com.calleria.albevo.R;

/**
 * String ids of the debug values screen under the names the code uses; each is the app R value
 * of the same string.
 */
public final class CellStringIds {
    public static final int mocksActiveStatus = R.string.mocks_active_status;
    public static final int mocksInactiveStatus = R.string.mocks_inactive_status;
    public static final int invalidMockValue = R.string.invalid_mock_value;
    public static final int mocksAppliedStatus = R.string.mocks_applied_status;
    public static final int mocksClearedStatus = R.string.mocks_cleared_status;
    public static final int fullReport = R.string.full_report;
    /**
     * The field name and the resource name differ here, so a search for the resource finds
     * mock_copied_to_clipboard, not copied_to_clipboard.
     */
    public static final int copiedToClipboard = R.string.mock_copied_to_clipboard;
    public static final int copyUnavailable = R.string.copy_unavailable;
    public static final int deviceUuidLabel = R.string.device_uuid_label;
    public static final int udidLabel = R.string.udid_label;
    public static final int deviceOsLabel = R.string.device_os_label;
    public static final int osVersionLabel = R.string.os_version_label;
    public static final int manufacturerLabel = R.string.manufacturer_label;
    public static final int modelLabel = R.string.model_label;
    public static final int appVersionLabel = R.string.app_version_label;
    public static final int environmentLabel = R.string.environment_label;
    public static final int mockedValuesTitle = R.string.mocked_values_title;
    public static final int realValuesTitle = R.string.real_values_title;

    private CellStringIds() {
    }
}
