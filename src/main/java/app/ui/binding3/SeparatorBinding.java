/*
 * Binds the separator layout. Its twelve required children come in four alike sets, top, mid, low
 * and bottom, each made of a spacer View, a line View and a Group. inflate builds the tree and
 * hands it to bind, which finds each child by ID in that set order. It keeps each one, with the
 * ConstraintLayout root, in a public final field. The spacers and lines are typed only as View, so
 * callers change them through plain View methods. Any ID that is not found ends bind with a
 * NullPointerException naming it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SeparatorBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so any other root type
     * fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View topSpacer;

    @NonNull
    public final View topLine;

    /**
     * A ConstraintLayout Group: changing its visibility changes every view it references in the
     * layout XML, so one call can show or hide a whole set.
     */
    @NonNull
    public final Group topGroup;

    @NonNull
    public final View midSpacer;

    @NonNull
    public final View midLine;

    /**
     * Same role as topGroup for the mid set; lowGroup and bottomGroup do the same for theirs.
     */
    @NonNull
    public final Group midGroup;

    @NonNull
    public final View lowSpacer;

    @NonNull
    public final View lowLine;

    @NonNull
    public final Group lowGroup;

    @NonNull
    public final View bottomSpacer;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final Group bottomGroup;


    /**
     * Private, so instances exist only after bind has found all twelve children non-null.
     */
    private SeparatorBinding(
            @NonNull ConstraintLayout rootView, @NonNull View topSpacer, @NonNull View topLine,
            @NonNull Group topGroup,
            @NonNull View midSpacer, @NonNull View midLine, @NonNull Group midGroup,
            @NonNull View lowSpacer, @NonNull View lowLine, @NonNull Group lowGroup,
            @NonNull View bottomSpacer, @NonNull View bottomLine,
            @NonNull Group bottomGroup) {
        this.rootView = rootView;
        this.topSpacer = topSpacer;
        this.topLine = topLine;
        this.topGroup = topGroup;
        this.midSpacer = midSpacer;
        this.midLine = midLine;
        this.midGroup = midGroup;
        this.lowSpacer = lowSpacer;
        this.lowLine = lowLine;
        this.lowGroup = lowGroup;
        this.bottomSpacer = bottomSpacer;
        this.bottomLine = bottomLine;
        this.bottomGroup = bottomGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Attach is false so that the separator's root is returned rather than parent; parent
        // still shapes the layout params.
        View root = inflater.inflate(R.layout.separator, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeparatorBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, which the throw below reports after a break.
        int id;
        // A break jumps past the return to the throw. The order is top_spacer, top_line,
        // top_group, then the mid, low and bottom sets in the same pattern. A missing low_line is
        // therefore found at the eighth check, after the six top and mid views and low_spacer.
        missingId: {
            id = R.id.top_spacer;
            View topSpacer = ViewBindings.findChildViewById(rootView, id);
            if (topSpacer == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.top_group;
            Group topGroup = ViewBindings.findChildViewById(rootView, id);
            if (topGroup == null) {
                break missingId;
            }

            id = R.id.mid_spacer;
            View midSpacer = ViewBindings.findChildViewById(rootView, id);
            if (midSpacer == null) {
                break missingId;
            }

            id = R.id.mid_line;
            View midLine = ViewBindings.findChildViewById(rootView, id);
            if (midLine == null) {
                break missingId;
            }

            id = R.id.mid_group;
            Group midGroup = ViewBindings.findChildViewById(rootView, id);
            if (midGroup == null) {
                break missingId;
            }

            id = R.id.low_spacer;
            View lowSpacer = ViewBindings.findChildViewById(rootView, id);
            if (lowSpacer == null) {
                break missingId;
            }

            id = R.id.low_line;
            View lowLine = ViewBindings.findChildViewById(rootView, id);
            if (lowLine == null) {
                break missingId;
            }

            id = R.id.low_group;
            Group lowGroup = ViewBindings.findChildViewById(rootView, id);
            if (lowGroup == null) {
                break missingId;
            }

            id = R.id.bottom_spacer;
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.bottom_group;
            Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomGroup == null) {
                break missingId;
            }

            // Cast only once all twelve lookups pass, so a missing child is named before any root
            // type mismatch shows.
            return new SeparatorBinding((ConstraintLayout) rootView, topSpacer, topLine, topGroup,
                    midSpacer, midLine, midGroup, lowSpacer, lowLine, lowGroup, bottomSpacer,
                    bottomLine, bottomGroup);
        }
        // Converts the int ID to its package:type/entry name for a readable message.
        @NonNull final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
