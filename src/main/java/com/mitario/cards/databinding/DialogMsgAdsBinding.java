/*
 * Binds a dialog layout, R.layout.dialog_msg_ads, with a LinearLayout root and two children. bind
 * looks up adsCont and then dialogMsg, and the private constructor stores them in public final
 * fields. inflate builds the tree and delegates to bind, so both entry points go through the same
 * checks and the same failure on a missing id.
 */
package com.mitario.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.cards.R;

/**
 * Build by ViewBinding
 */
public final class DialogMsgAdsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adsCont;

    @NonNull
    public final TextView dialogMsg;

    private DialogMsgAdsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsCont,
            @NonNull TextView dialogMsg) {
        // All three views are fixed here; the binding offers no way to replace them later.
        this.rootView = rootView;
        this.adsCont = adsCont;
        this.dialogMsg = dialogMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMsgAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMsgAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root. Attaching, if requested, happens
        // next and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_msg_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMsgAdsBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // Two lookups; a null from either breaks out with id naming it, and only success returns.
        missingId: {
            id = R.id.ads_cont;
            LinearLayout adsCont = ViewBindings.findChildViewById(rootView, id);
            if (adsCont == null) {
                break missingId;
            }

            id = R.id.dialog_msg;
            TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
            if (dialogMsg == null) {
                break missingId;
            }

            // Requires the passed root to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new DialogMsgAdsBinding((LinearLayout) rootView, adsCont, dialogMsg);
        }
        // E.g. com.mitario.cards:id/dialog_msg when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
