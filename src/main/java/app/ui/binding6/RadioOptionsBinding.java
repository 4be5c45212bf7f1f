/*
 * Binds a toolbar, a divider and three option containers under a ConstraintLayout root; the first
 * two containers are each paired with a RadioComponentView. bind looks up these seven views in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. When all seven
 * are present, it casts the root and passes everything to the private constructor, which only
 * stores them.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleria.forefront.NavIds;
import com.google.android.material.appbar.MaterialToolbar;
import com.albevo.core.ui_kit.radio.view.RadioComponentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for the radio options layout.
 */
public final class RadioOptionsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed as a plain View, so any view type carrying this ID satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout firstOptionContainer;

    @NonNull
    public final RadioComponentView firstOption;

    @NonNull
    public final LinearLayout secondOptionContainer;

    @NonNull
    public final RadioComponentView secondOption;

    /**
     * Unlike the first two containers, this one has no RadioComponentView field, so its contents
     * are reached only through the container.
     */
    @NonNull
    public final LinearLayout thirdOptionContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    private RadioOptionsBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull View divider,
        @NonNull LinearLayout firstOptionContainer,
        @NonNull RadioComponentView firstOption,
        @NonNull LinearLayout secondOptionContainer,
        @NonNull RadioComponentView secondOption,
        @NonNull LinearLayout thirdOptionContainer,
        @NonNull MaterialToolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.firstOptionContainer = firstOptionContainer;
        this.firstOption = firstOption;
        this.secondOptionContainer = secondOptionContainer;
        this.secondOption = secondOption;
        this.thirdOptionContainer = thirdOptionContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RadioOptionsBinding bind(@NonNull View rootView) {
        int id;
        id = NavIds.divider;
        // This is the only lookup in this bind without a cast, so it can fail only by being
        // absent.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = NavIds.firstOptionContainer;
            LinearLayout firstOptionContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (firstOptionContainer != null) {
                id = NavIds.firstOption;
                RadioComponentView firstOption = (RadioComponentView)ViewBindings.findChildViewById(rootView, id);
                if (firstOption != null) {
                    id = NavIds.secondOptionContainer;
                    LinearLayout secondOptionContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (secondOptionContainer != null) {
                        id = NavIds.secondOption;
                        RadioComponentView secondOption = (RadioComponentView)ViewBindings.findChildViewById(rootView, id);
                        if (secondOption != null) {
                            id = NavIds.thirdOptionContainer;
                            LinearLayout thirdOptionContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                            if (thirdOptionContainer != null) {
                                id = NavIds.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // The root is cast only here, after all seven lookups
                                    // succeeded. A root of the wrong type therefore reports any
                                    // missing view first, and fails with ClassCastException only
                                    // when every view is present.
                                    return new RadioOptionsBinding((ConstraintLayout) rootView, divider, firstOptionContainer, firstOption, secondOptionContainer, secondOption, thirdOptionContainer, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null. For example, it names
        // secondOption when divider through secondOptionContainer were found but secondOption was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
