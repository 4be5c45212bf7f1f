/*
 * Binds a ConstraintLayout root holding a TabLayout, a MaterialToolbar and a ViewPager2. bind
 * looks up tabs, toolbar and pager in that order, throws naming the first one absent, and
 * otherwise returns them with the cast root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.generated.ViewIdHolder;

/**
 * View binding for a layout with tabs, a toolbar and a pager.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only the pager reference is held here; this class does not link it to tabLayout, so the
     * caller must do that.
     */
    @NonNull
    public final ViewPager2 pager;

    private TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIdHolder.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // ViewIdHolder.toolbar is the same ID used by several other bindings; the lookup is
            // scoped to this root, so only the toolbar under it is found.
            id = ViewIdHolder.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIdHolder.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new TabPagerBinding((ConstraintLayout) rootView, tabLayout, toolbar, pager);
        }
        // Example: with tabs and toolbar present but no pager, id is ViewIdHolder.pager and its
        // resource name is put in the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
