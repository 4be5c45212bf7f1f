/*
 * Binds a section made of a RecyclerView with title and subtitle text views. inflate puts the
 * layout's views directly into the given parent and binds that parent, so getRoot returns the
 * caller's own ViewGroup. bind requires each of the three ids to be present below the root and
 * throws a NullPointerException naming the first one that is not.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;
import app.navigation.LayoutIds;

import com.calleria.ui.components.LineHeightTextView;

/** ViewBinding: RecyclerView + title/subtitle */
public final class ListSectionBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final View rootView;
    @NonNull
    public final LineHeightTextView subtitleView;
    @NonNull
    public final LineHeightTextView titleView;

    private ListSectionBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
            @NonNull LineHeightTextView titleView, @NonNull LineHeightTextView subtitleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent up front, since both the attaching inflate and the bind below
        // depend on it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are added to parent itself, and the parent, not the inflate result, is bound.
        // Lookups therefore search everything under parent, including views it already held.
        inflater.inflate(LayoutIds.list_section, parent);
        return bind(parent);
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull View rootView) {
        // Nothing in this binding sets an adapter or layout manager on the RecyclerView; it is
        // only found and exposed.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, ActionIds.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.recycler_view)));
        }
        LineHeightTextView titleView = ViewBindings.findChildViewById(rootView, ActionIds.section_title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.section_title)));
        }
        LineHeightTextView subtitleView = ViewBindings.findChildViewById(rootView, ActionIds.section_subtitle);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ActionIds.section_subtitle)));
        }
        return new ListSectionBinding(rootView, recyclerView, titleView, subtitleView);
    }
}
