/*
 * Binds the header layout. inflate builds the view tree and passes it to bind, which looks up
 * eight required child views by ID and stores them, with the ConstraintLayout root, in final
 * fields. The children mix text views, image views, a LinearLayout container, a Compose host and a
 * RecyclerView. Each is typed as its concrete class, so callers need no casts. The first ID that
 * bind does not find stops it with a NullPointerException naming that ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.calleria.ui.components.LineHeightTextView;

public final class HeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so any other root
     * type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LineHeightTextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * A ComposeView that hosts Compose content inside this view-based layout; nothing here sets
     * its content.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * Only found here: no adapter or layout manager is attached, so the caller supplies both.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView startIcon;


    /**
     * Private, so every instance comes from bind with all eight views already checked non-null.
     */
    private HeaderBinding(
            @NonNull ConstraintLayout rootView, @NonNull LineHeightTextView titleText,
            @NonNull ImageView iconView, @NonNull LinearLayout contentLayout,
            @NonNull ComposeView composeView, @NonNull RecyclerView listView,
            @NonNull ImageView endIcon, @NonNull TextView captionText,
            @NonNull ImageView startIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.composeView = composeView;
        this.listView = listView;
        this.endIcon = endIcon;
        this.captionText = captionText;
        this.startIcon = startIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the header's own root, not parent.
        // Passing parent still yields layout params that fit it.
        View root = inflater.inflate(R.layout.header, parent, false);
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Tracks the ID being tried, so after a break the throw can name the view that was
        // missing.
        int id;
        // A break jumps past the return straight to the throw. Lookups run from title_text through
        // start_icon; if compose_view is absent, the first three lookups succeed, id holds
        // compose_view, and that is the ID reported.
        missingId: {
            id = R.id.title_text;
            LineHeightTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.start_icon;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a missing child is reported by ID before the
            // root type is checked.
            return new HeaderBinding((ConstraintLayout) rootView, titleText, iconView, contentLayout,
                    composeView, listView, endIcon, captionText, startIcon);
        }
        // getResourceName turns the int ID into its package:type/entry name for the exception
        // message.
        @NonNull final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
