/*
 * Binds the foot_no_msg_view layout, whose only required child is one text view under a
 * ConstraintLayout root. inflate builds the tree and bind does the single lookup.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class FootNoMsgViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvNoMsg;

    private FootNoMsgViewBinding(ConstraintLayout rootView, TextView tvNoMsg) {
        this.rootView = rootView;
        this.tvNoMsg = tvNoMsg;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FootNoMsgViewBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FootNoMsgViewBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The root's layout params come from parent if one is given. Attaching waits for the check
        // below, which needs parent to be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.foot_no_msg_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FootNoMsgViewBinding bind(final View rootView) {
        // With a single lookup, id never changes, so the exception always names tv_no_msg.
        final int id = R.id.tv_no_msg;
        final TextView tvNoMsg = rootView.findViewById(id);
        if (tvNoMsg != null) {
            return new FootNoMsgViewBinding((ConstraintLayout) rootView, tvNoMsg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
