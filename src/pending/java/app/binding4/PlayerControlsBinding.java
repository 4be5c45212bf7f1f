/*
 * Binds a RelativeLayout that holds a MaterialButton and two included sub-layouts. The header
 * include is bound through HeaderBinding.bind and the footer include through
 * MerchantDtoMapper.bind. bind resolves button, header and footer in that order, and any missing
 * view, including one inside the header, ends it with a NullPointerException.
 */
package app.binding4;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton buttonBar;

    @NonNull
    public final HeaderBinding include2;

    @NonNull
    public final MerchantDtoMapper include3;

    private PlayerControlsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton buttonBar,
            @NonNull HeaderBinding include2, @NonNull MerchantDtoMapper include3) {
        this.rootView = rootView;
        this.buttonBar = buttonBar;
        this.include2 = include2;
        this.include3 = include3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppIds.ViewIds.buttonBar;
            // This is the same buttonBar id that ButtonBarBinding uses, looked up here among this
            // layout's children.
            MaterialButton buttonBar = ViewBindings.findChildViewById(rootView, id);
            if (buttonBar == null) {
                break missingId;
            }

            id = AppIds.ViewIds.includeHeader;
            View include2View = ViewBindings.findChildViewById(rootView, id);
            if (include2View == null) {
                break missingId;
            }
            // HeaderBinding.bind checks all seven header children, so a header without its
            // textCaption view throws from here naming textCaption, before the footer is searched.
            HeaderBinding include2 = HeaderBinding.bind(include2View);

            id = AppIds.ViewIds.includeFooter;
            View include3View = ViewBindings.findChildViewById(rootView, id);
            if (include3View == null) {
                break missingId;
            }
            MerchantDtoMapper include3 = MerchantDtoMapper.bind(include3View);

            // The root cast happens only after both includes have been bound.
            return new PlayerControlsBinding((RelativeLayout) rootView, buttonBar, include2, include3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
