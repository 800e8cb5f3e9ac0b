/*
 * Binds the fragment_find layout to five required views, including a SwipeRefreshLayout and a
 * RecyclerView, under a ConstraintLayout root. inflate turns the layout into views and passes the
 * root to bind, which resolves each child by ID and builds one instance whose final fields stay
 * tied to that tree. The one-argument inflate is the detached case, which leaves the caller to add
 * getRoot to a container.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class FragmentFindBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imgToTop;

    public final RecyclerView recyclerOver;

    public final SwipeRefreshLayout refreshFind;

    public final LinearLayout relaTitle;

    public final TextView tvSearch;

    private FragmentFindBinding(ConstraintLayout rootView, ImageView imgToTop, RecyclerView recyclerOver, SwipeRefreshLayout refreshFind, LinearLayout relaTitle, TextView tvSearch) {
        this.rootView = rootView;
        this.imgToTop = imgToTop;
        this.recyclerOver = recyclerOver;
        this.refreshFind = refreshFind;
        this.relaTitle = relaTitle;
        this.tvSearch = tvSearch;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFindBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFindBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here, so inflation never adds the view. The explicit
        // addView below does that, and it needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFindBinding bind(final View rootView) {
        // Lookups go img_to_top, recycler_over, refresh_find, rela_title, tv_search. id is updated
        // before each one, so the exception names the first view that findViewById did not find.
        int id = R.id.img_to_top;
        final ImageView imgToTop = rootView.findViewById(id);
        if (imgToTop != null) {
            id = R.id.recycler_over;
            final RecyclerView recyclerOver = rootView.findViewById(id);
            if (recyclerOver != null) {
                id = R.id.refresh_find;
                final SwipeRefreshLayout refreshFind = rootView.findViewById(id);
                if (refreshFind != null) {
                    id = R.id.rela_title;
                    final LinearLayout relaTitle = rootView.findViewById(id);
                    if (relaTitle != null) {
                        id = R.id.tv_search;
                        final TextView tvSearch = rootView.findViewById(id);
                        if (tvSearch != null) {
                            // Casting the root throws ClassCastException if bind is given a view
                            // that is not a ConstraintLayout.
                            return new FragmentFindBinding((ConstraintLayout) rootView, imgToTop, recyclerOver, refreshFind, relaTitle, tvSearch);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
