/*
 * Holds the views of layout_find_title. bind looks up each required child by ID and wraps them
 * with the root; the inflate variants inflate the layout and then call bind. Fields are set once
 * in the private constructor and never reassigned.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import io.legado.app.R;

/**
 * Binding for R.layout.layout_find_title, the header of the Find screen's list.
 */
public final class LayoutFindTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout linTag;

    public final Banner mBanner;

    public final RecyclerView recyclerNew;

    public final RecyclerView recyclerTj;

    public final TextView tvMoreTag;

    public final TextView tvNewRefresh;

    public final TextView tvTjRefresh;

    private LayoutFindTitleBinding(LinearLayout rootView, LinearLayout linTag, Banner mBanner, RecyclerView recyclerNew, RecyclerView recyclerTj, TextView tvMoreTag, TextView tvNewRefresh, TextView tvTjRefresh) {
        this.rootView = rootView;
        this.linTag = linTag;
        this.mBanner = mBanner;
        this.recyclerNew = recyclerNew;
        this.recyclerTj = recyclerTj;
        this.tvMoreTag = tvMoreTag;
        this.tvNewRefresh = tvNewRefresh;
        this.tvTjRefresh = tvTjRefresh;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFindTitleBinding inflate(final LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to generate params from.
        return inflate(inflater, null, false);
    }

    public static LayoutFindTitleBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from parent while this
        // method decides about adding it; parent must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.layout_find_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFindTitleBinding bind(final View rootView) {
        // id always holds the last ID tried, so the exception below names the first view that was
        // not found.
        int id = R.id.lin_tag;
        final LinearLayout linTag = rootView.findViewById(id);
        if (linTag != null) {
            id = R.id.m_banner;
            final Banner mBanner = rootView.findViewById(id);
            if (mBanner != null) {
                id = R.id.recycler_new;
                final RecyclerView recyclerNew = rootView.findViewById(id);
                if (recyclerNew != null) {
                    id = R.id.recycler_tj;
                    final RecyclerView recyclerTj = rootView.findViewById(id);
                    if (recyclerTj != null) {
                        id = R.id.tv_more_tag;
                        final TextView tvMoreTag = rootView.findViewById(id);
                        if (tvMoreTag != null) {
                            id = R.id.tv_new_refresh;
                            final TextView tvNewRefresh = rootView.findViewById(id);
                            if (tvNewRefresh != null) {
                                id = R.id.tv_tj_refresh;
                                final TextView tvTjRefresh = rootView.findViewById(id);
                                if (tvTjRefresh != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // any other root type throws ClassCastException.
                                    return new LayoutFindTitleBinding((LinearLayout) rootView, linTag, mBanner, recyclerNew, recyclerTj, tvMoreTag, tvNewRefresh, tvTjRefresh);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for a missing tv_more_tag the message ends
        // with "io.legado.app:id/tv_more_tag".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
