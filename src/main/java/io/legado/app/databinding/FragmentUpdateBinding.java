/*
 * Binds the fragment_update layout to nine required views under a LinearLayout root, among them a
 * BarPercentView, two buttons and four text views. inflate builds the tree and passes it to bind,
 * which finds each view by ID in turn and wraps all of them with the root in a single instance. A
 * binding returned from either path has no null fields. Because every field is final, it always
 * refers to the views it was created with.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.weight.BarPercentView;

public final class FragmentUpdateBinding implements ViewBinding {
    /**
     * Unlike the ConstraintLayout roots of the other bindings here, this root is a LinearLayout,
     * and getRoot returns it with that type.
     */
    private final LinearLayout rootView;

    public final BarPercentView barPercentView;

    public final Button btBrowser;

    public final Button btUpdate;

    public final ImageView ivClose;

    public final RelativeLayout rlProgress;

    public final TextView tvContent;

    public final TextView tvProgress;

    public final TextView tvTitle;

    public final TextView tvVersion;

    private FragmentUpdateBinding(LinearLayout rootView, BarPercentView barPercentView, Button btBrowser, Button btUpdate, ImageView ivClose, RelativeLayout rlProgress, TextView tvContent, TextView tvProgress, TextView tvTitle, TextView tvVersion) {
        this.rootView = rootView;
        this.barPercentView = barPercentView;
        this.btBrowser = btBrowser;
        this.btUpdate = btUpdate;
        this.ivClose = ivClose;
        this.rlProgress = rlProgress;
        this.tvContent = tvContent;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root is neither attached nor given layout params from a
     * container.
     */
    public static FragmentUpdateBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUpdateBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // When given, the parent only supplies layout params during inflation; adding the view is
        // left to the addView step below.
        final View root = inflater.inflate(R.layout.fragment_update, parent, false);
        // Setting attachToParent to true with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpdateBinding bind(final View rootView) {
        // The nine lookups are nested, so the first null ends the walk with id pointing at that
        // view. For example, if tv_progress is missing, the message names tv_progress, and
        // tv_title and tv_version are never looked up.
        int id = R.id.bar_percent_view;
        final BarPercentView barPercentView = rootView.findViewById(id);
        if (barPercentView != null) {
            id = R.id.bt_browser;
            final Button btBrowser = rootView.findViewById(id);
            if (btBrowser != null) {
                id = R.id.bt_update;
                final Button btUpdate = rootView.findViewById(id);
                if (btUpdate != null) {
                    id = R.id.iv_close;
                    final ImageView ivClose = rootView.findViewById(id);
                    if (ivClose != null) {
                        id = R.id.rl_progress;
                        final RelativeLayout rlProgress = rootView.findViewById(id);
                        if (rlProgress != null) {
                            id = R.id.tv_content;
                            final TextView tvContent = rootView.findViewById(id);
                            if (tvContent != null) {
                                id = R.id.tv_progress;
                                final TextView tvProgress = rootView.findViewById(id);
                                if (tvProgress != null) {
                                    id = R.id.tv_title;
                                    final TextView tvTitle = rootView.findViewById(id);
                                    if (tvTitle != null) {
                                        id = R.id.tv_version;
                                        final TextView tvVersion = rootView.findViewById(id);
                                        if (tvVersion != null) {
                                            // Requires rootView to be a LinearLayout, or the cast
                                            // throws.
                                            return new FragmentUpdateBinding((LinearLayout) rootView, barPercentView, btBrowser, btUpdate, ivClose, rlProgress, tvContent, tvProgress, tvTitle, tvVersion);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
