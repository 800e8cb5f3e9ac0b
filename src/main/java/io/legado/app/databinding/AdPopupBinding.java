/*
 * Binds the ad_popup layout. inflate builds the view tree, and bind looks up four required child
 * views by ID under a ConstraintLayout root and wraps them with that root in one instance with
 * final fields. Both inflate overloads route through bind, so a returned binding never has a null
 * field.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class AdPopupBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btPlay;

    public final RelativeLayout relaClose;

    public final TextView tv1;

    public final TextView tvContent;

    private AdPopupBinding(ConstraintLayout rootView, Button btPlay, RelativeLayout relaClose, TextView tv1, TextView tvContent) {
        this.rootView = rootView;
        this.btPlay = btPlay;
        this.relaClose = relaClose;
        this.tv1 = tv1;
        this.tvContent = tvContent;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AdPopupBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdPopupBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Here the parent only supplies layout params. Whether the root is added to it is decided
        // by attachToParent below, and a true value needs a non-null parent.
        final View root = inflater.inflate(R.layout.ad_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdPopupBinding bind(final View rootView) {
        // Lookups run in field order and stop at the first null, with id left on that view so the
        // message can name it.
        int id = R.id.bt_play;
        final Button btPlay = rootView.findViewById(id);
        if (btPlay != null) {
            id = R.id.rela_close;
            final RelativeLayout relaClose = rootView.findViewById(id);
            if (relaClose != null) {
                id = R.id.tv1;
                final TextView tv1 = rootView.findViewById(id);
                if (tv1 != null) {
                    id = R.id.tv_content;
                    final TextView tvContent = rootView.findViewById(id);
                    if (tvContent != null) {
                        // rootView must be a ConstraintLayout, otherwise this cast throws.
                        return new AdPopupBinding((ConstraintLayout) rootView, btPlay, relaClose, tv1, tvContent);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
