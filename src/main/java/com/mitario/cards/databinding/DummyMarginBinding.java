/*
 * Wraps R.layout.dummy_margin and binds only its root, as a plain View, with no child lookups or
 * cast. inflate creates the tree and bind stores it.
 */
package com.mitario.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitario.cards.R;

/**
 * Build by ViewBinding
 */
public final class DummyMarginBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DummyMarginBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DummyMarginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DummyMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root. A given parent only supplies layout params
        // unless attachToParent adds the root to it.
        View root = inflater.inflate(R.layout.dummy_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DummyMarginBinding bind(@NonNull View rootView) {
        // The annotation does not prevent null, so this explicit check throws before construction.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast, so any View type is accepted as the root.
        return new DummyMarginBinding(rootView);
    }
}
