/*
 * Binds the views of a profile header layout, whose root must be a ConstraintLayout, into public
 * final fields, one of which is a nested binding for an included info panel. bind walks the child
 * ids in a fixed order, each check nested inside the previous one, and only when every look-up
 * succeeds does it cast the root and call the private constructor. A missing view ends the walk
 * and throws a NullPointerException naming that view's resource, so a caller gets either every
 * field non-null or no binding at all. getRoot hands back the same root the binding was built
 * from.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.AvatarView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ProfileHeaderBinding2 implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it holds the view passed to bind after that
     * view has been cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Barrier helper; it is the first id bind looks up, so a layout lacking it
     * reports the barrier id even if later views are also missing.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView headerView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView secondaryView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView labelView;
    /**
     * This field and the fields through dividerNine are typed as plain View, so bind stores
     * whatever view carries each id without a cast and fails on them only when the look-up returns
     * null.
     */
    @NonNull
    public final View valueView;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View titleView;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final View dividerFive;
    @NonNull
    public final View dividerSix;
    @NonNull
    public final View dividerSeven;
    @NonNull
    public final View dividerEight;
    @NonNull
    public final View dividerNine;
    /**
     * A ConstraintLayout Group, which refers to other views by id; bind casts the found view to
     * Group, so a view of another class under this id fails with ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public final Group subtitleView;
    /**
     * Holds a binding built from the view found under the info panel id, not the raw view, so the
     * panel's own children are reached through this object's fields.
     */
    @NonNull
    public final ProfileHeaderBinding3 infoPanel;
    @NonNull
    public final TextView panelView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView descriptionView;
    /**
     * Typed TextView, unlike most divider fields, and bind casts the found view to TextView to
     * match.
     */
    @NonNull
    public final TextView dividerThree;
    /**
     * Cast to AvatarView in bind, so the view under this id must be that class or a subclass of
     * it.
     */
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final FrameLayout avatarContainer;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the constructor stores each reference as given and does no checks of its own.
     */
    private ProfileHeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull TextView headerView, @NonNull TextView nameView,
            @NonNull TextView statusView, @NonNull TextView title,
            @NonNull MaterialButton actionButton, @NonNull TextView detailView,
            @NonNull TextView captionView, @NonNull TextView secondaryView,
            @NonNull TextView footerView, @NonNull TextView hintView, @NonNull TextView labelView,
            @NonNull View valueView, @NonNull View dividerOne, @NonNull View dividerTwo,
            @NonNull View titleView, @NonNull View dividerFour, @NonNull View dividerFive,
            @NonNull View dividerSix, @NonNull View dividerSeven, @NonNull View dividerEight,
            @NonNull View dividerNine, @NonNull Group subtitleView,
            @NonNull ProfileHeaderBinding3 infoPanel, @NonNull TextView panelView,
            @NonNull MaterialToolbar toolbar, @NonNull TextView descriptionView,
            @NonNull TextView dividerThree, @NonNull AvatarView avatarView,
            @NonNull FrameLayout avatarContainer) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.headerView = headerView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.title = title;
        this.actionButton = actionButton;
        this.detailView = detailView;
        this.captionView = captionView;
        this.secondaryView = secondaryView;
        this.footerView = footerView;
        this.hintView = hintView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.titleView = titleView;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.dividerEight = dividerEight;
        this.dividerNine = dividerNine;
        this.subtitleView = subtitleView;
        this.infoPanel = infoPanel;
        this.panelView = panelView;
        this.toolbar = toolbar;
        this.descriptionView = descriptionView;
        this.dividerThree = dividerThree;
        this.avatarView = avatarView;
        this.avatarContainer = avatarContainer;
    }

    @NonNull
    public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
        // id is reused for every look-up: each step overwrites it just before searching, so when a
        // check fails the variable still holds the id of the view that was not found, and the code
        // after the nested ifs can name it in the error.
        int id = com.calleria.forefront.NavIds.barrier;
        // findChildViewById searches under rootView for the id; the cast applies to whatever it
        // returns, so null passes through to the check below, while a view of the wrong class
        // throws ClassCastException on this line before any null check.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = com.calleria.forefront.NavIds.header_view;
            TextView headerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                id = com.calleria.forefront.NavIds.name_view;
                TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nameView != null) {
                    id = com.calleria.forefront.NavIds.status_view;
                    TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (statusView != null) {
                        id = com.calleria.forefront.NavIds.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = com.calleria.forefront.NavIds.action_button;
                            // Cast to MaterialButton, so a plain Button or other view under this
                            // id fails here rather than in the null check.
                            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {
                                id = com.calleria.forefront.NavIds.detail_view;
                                TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (detailView != null) {
                                    id = com.calleria.forefront.NavIds.caption_view;
                                    TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (captionView != null) {
                                        id = com.calleria.forefront.NavIds.secondary_view;
                                        TextView secondaryView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (secondaryView != null) {
                                            id = com.calleria.forefront.NavIds.footer_view;
                                            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (footerView != null) {
                                                id = com.calleria.forefront.NavIds.hint_view;
                                                TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (hintView != null) {
                                                    id = com.calleria.forefront.NavIds.label_view;
                                                    TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (labelView != null) {
                                                        id = com.calleria.forefront.NavIds.value_view;
                                                        // From here through dividerNine results are kept as
                                                        // plain View with no cast, so only absence, not the
                                                        // view's class, can stop the walk at these ids.
                                                        View valueView = ViewBindings.findChildViewById(rootView, id);
                                                        if (valueView != null) {
                                                            id = com.calleria.forefront.NavIds.divider_one;
                                                            View dividerOne = ViewBindings.findChildViewById(rootView, id);
                                                            if (dividerOne != null) {
                                                                id = com.calleria.forefront.NavIds.divider_two;
                                                                View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                if (dividerTwo != null) {
                                                                    id = com.calleria.forefront.NavIds.title_view;
                                                                    View titleView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleView != null) {
                                                                        id = com.calleria.forefront.NavIds.divider_four;
                                                                        View dividerFour = ViewBindings.findChildViewById(rootView, id);
                                                                        if (dividerFour != null) {
                                                                            id = com.calleria.forefront.NavIds.divider_five;
                                                                            View dividerFive = ViewBindings.findChildViewById(rootView, id);
                                                                            if (dividerFive != null) {
                                                                                id = com.calleria.forefront.NavIds.divider_six;
                                                                                View dividerSix = ViewBindings.findChildViewById(rootView, id);
                                                                                if (dividerSix != null) {
                                                                                    id = com.calleria.forefront.NavIds.divider_seven;
                                                                                    View dividerSeven = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (dividerSeven != null) {
                                                                                        id = com.calleria.forefront.NavIds.divider_eight;
                                                                                        View dividerEight = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (dividerEight != null) {
                                                                                            id = com.calleria.forefront.NavIds.divider_nine;
                                                                                            View dividerNine = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (dividerNine != null) {
                                                                                                id = com.calleria.forefront.NavIds.subtitle_view;
                                                                                                // The Group helper is found the same way as ordinary
                                                                                                // children, because Group is itself a View subclass
                                                                                                // in ConstraintLayout.
                                                                                                Group subtitleView = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (subtitleView != null) {
                                                                                                    id = com.calleria.forefront.NavIds.info_panel;
                                                                                                    // The info panel is first found as a plain view and
                                                                                                    // checked for null before anything is bound from it,
                                                                                                    // so a missing panel reports the info panel id like
                                                                                                    // any other missing view.
                                                                                                    View infoPanelView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (infoPanelView != null) {
                                                                                                        // ProfileHeaderBinding3.bind runs inside this walk
                                                                                                        // and nothing here catches what it throws, so an
                                                                                                        // exception raised while binding the panel leaves
                                                                                                        // this method directly, skipping the message built
                                                                                                        // below.
                                                                                                        ProfileHeaderBinding3 infoPanel = ProfileHeaderBinding3.bind(infoPanelView);
                                                                                                        // id moves on only after the nested binding exists,
                                                                                                        // so any later failure reports panel_view or an id
                                                                                                        // after it, never the info panel.
                                                                                                        id = com.calleria.forefront.NavIds.panel_view;
                                                                                                        TextView panelView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (panelView != null) {
                                                                                                            id = com.calleria.forefront.NavIds.toolbar;
                                                                                                            // Cast to MaterialToolbar; a toolbar of another
                                                                                                            // class under this id throws ClassCastException.
                                                                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (toolbar != null) {
                                                                                                                id = com.calleria.forefront.NavIds.description_view;
                                                                                                                TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (descriptionView != null) {
                                                                                                                    id = com.calleria.forefront.NavIds.divider_three;
                                                                                                                    TextView dividerThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (dividerThree != null) {
                                                                                                                        id = com.calleria.forefront.NavIds.avatar_view;
                                                                                                                        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (avatarView != null) {
                                                                                                                            id = com.calleria.forefront.NavIds.avatar_container;
                                                                                                                            FrameLayout avatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (avatarContainer != null) {
                                                                                                                                // Reached only when every look-up returned non-null;
                                                                                                                                // the root is cast to ConstraintLayout here and
                                                                                                                                // nowhere earlier, so a root of another class fails
                                                                                                                                // only after all children were found. The arguments
                                                                                                                                // must follow the constructor's parameter order
                                                                                                                                // exactly, because many neighbours share the
                                                                                                                                // TextView or View type and a swap would still
                                                                                                                                // compile while filling the wrong fields.
                                                                                                                                return new ProfileHeaderBinding2((ConstraintLayout) rootView, barrier,
                                                                                                                                        headerView, nameView, statusView, title, actionButton,
                                                                                                                                        detailView, captionView, secondaryView, footerView, hintView,
                                                                                                                                        labelView, valueView, dividerOne, dividerTwo, titleView,
                                                                                                                                        dividerFour, dividerFive, dividerSix, dividerSeven, dividerEight,
                                                                                                                                        dividerNine, subtitleView, infoPanel, panelView, toolbar,
                                                                                                                                        descriptionView, dividerThree, avatarView, avatarContainer);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control falls through to here whenever any check above fails; getResourceName turns the
        // id left in id into its package:type/name form, so, for example, a layout lacking the
        // toolbar yields a message ending in the toolbar id's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported by throwing, not by returning null, so callers never receive a
        // partly bound header.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast and stored; the narrowed return type spares
        // callers a cast from View.
        return rootView;
    }
}
