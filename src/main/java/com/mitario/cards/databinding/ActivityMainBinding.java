/*
 * Binds the main screen layout. The inflate overloads build the tree from R.layout.activity_main
 * and hand its root to bind. bind resolves fifteen child views by id and passes them, with the
 * root, to the private constructor. The result exposes each view as a public final field and the
 * root through getRoot, with no other state or setters. Binding is all-or-nothing: bind either
 * returns with every field non-null or throws, naming the first id it could not find.
 */
package com.mitario.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.cards.R;

/**
 * Build by ViewBinding
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as a RelativeLayout, matching the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView calendarBtn;

    @NonNull
    public final TextView colorBtn;

    @NonNull
    public final TextView englishBtn;

    @NonNull
    public final TextView exitBtn;

    @NonNull
    public final TextView lettersBtn;

    @NonNull
    public final LinearLayout llAds;

    @NonNull
    public final TextView numberBtn;

    @NonNull
    public final TextView removeAdsBtn;

    @NonNull
    public final ScrollView scrollTop;

    @NonNull
    public final TextView settingsBtn;

    @NonNull
    public final TextView shapeBtn;

    @NonNull
    public final LinearLayout topPageContainer;

    @NonNull
    public final LinearLayout topPageHolder;

    @NonNull
    public final TextView version;

    @NonNull
    public final TextView wordBtn;

    /**
     * Private, so instances come only from bind, which passes each view only after checking it for
     * null.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView calendarBtn,
            @NonNull TextView colorBtn, @NonNull TextView englishBtn, @NonNull TextView exitBtn,
            @NonNull TextView lettersBtn, @NonNull LinearLayout llAds, @NonNull TextView numberBtn,
            @NonNull TextView removeAdsBtn, @NonNull ScrollView scrollTop,
            @NonNull TextView settingsBtn, @NonNull TextView shapeBtn,
            @NonNull LinearLayout topPageContainer, @NonNull LinearLayout topPageHolder,
            @NonNull TextView version, @NonNull TextView wordBtn) {
        this.rootView = rootView;
        this.calendarBtn = calendarBtn;
        this.colorBtn = colorBtn;
        this.englishBtn = englishBtn;
        this.exitBtn = exitBtn;
        this.lettersBtn = lettersBtn;
        this.llAds = llAds;
        this.numberBtn = numberBtn;
        this.removeAdsBtn = removeAdsBtn;
        this.scrollTop = scrollTop;
        this.settingsBtn = settingsBtn;
        this.shapeBtn = shapeBtn;
        this.topPageContainer = topPageContainer;
        this.topPageHolder = topPageHolder;
        this.version = version;
        this.wordBtn = wordBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root stays detached until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. Inflating with true would return
        // the parent instead of the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView on null throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // Each lookup sets id first, then breaks out of this block on null. Code after the block
        // runs only after such a break.
        missingId: {
            id = R.id.calendar_btn;
            // findChildViewById is generic, so a view of the wrong class under this id fails with
            // ClassCastException at this assignment instead of returning null.
            TextView calendarBtn = ViewBindings.findChildViewById(rootView, id);
            if (calendarBtn == null) {
                break missingId;
            }

            id = R.id.color_btn;
            TextView colorBtn = ViewBindings.findChildViewById(rootView, id);
            if (colorBtn == null) {
                break missingId;
            }

            id = R.id.english_btn;
            TextView englishBtn = ViewBindings.findChildViewById(rootView, id);
            if (englishBtn == null) {
                break missingId;
            }

            id = R.id.exit_btn;
            TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.letters_btn;
            TextView lettersBtn = ViewBindings.findChildViewById(rootView, id);
            if (lettersBtn == null) {
                break missingId;
            }

            // R.id constants are app-wide, so this is the same ll_ads id that
            // ActivityWordsTypeBinding looks up in its own layout.
            id = R.id.ll_ads;
            LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
            if (llAds == null) {
                break missingId;
            }

            id = R.id.number_btn;
            TextView numberBtn = ViewBindings.findChildViewById(rootView, id);
            if (numberBtn == null) {
                break missingId;
            }

            id = R.id.remove_ads_btn;
            TextView removeAdsBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeAdsBtn == null) {
                break missingId;
            }

            id = R.id.scroll_top;
            ScrollView scrollTop = ViewBindings.findChildViewById(rootView, id);
            if (scrollTop == null) {
                break missingId;
            }

            id = R.id.settings_btn;
            TextView settingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtn == null) {
                break missingId;
            }

            id = R.id.shape_btn;
            TextView shapeBtn = ViewBindings.findChildViewById(rootView, id);
            if (shapeBtn == null) {
                break missingId;
            }

            id = R.id.top_page_container;
            LinearLayout topPageContainer = ViewBindings.findChildViewById(rootView, id);
            if (topPageContainer == null) {
                break missingId;
            }

            id = R.id.top_page_holder;
            LinearLayout topPageHolder = ViewBindings.findChildViewById(rootView, id);
            if (topPageHolder == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.word_btn;
            TextView wordBtn = ViewBindings.findChildViewById(rootView, id);
            if (wordBtn == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The cast also requires the root
            // itself to be a RelativeLayout.
            return new ActivityMainBinding((RelativeLayout) rootView, calendarBtn, colorBtn,
                    englishBtn, exitBtn, lettersBtn, llAds, numberBtn, removeAdsBtn, scrollTop,
                    settingsBtn, shapeBtn, topPageContainer, topPageHolder, version, wordBtn);
        }
        // For a missing word_btn this reads com.mitario.cards:id/word_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Ends bind for any layout lacking a required id, so no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
