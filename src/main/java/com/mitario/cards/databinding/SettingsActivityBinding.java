/*
 * Connects the settings_activity layout to four typed fields, using the same inflate-then-bind
 * path as the other bindings here. bind finds each required child by id in a fixed order, throws
 * naming the first id it cannot find, and casts the root to RelativeLayout.
 */
package com.mitario.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.cards.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final LinearLayout topPageContainer;

  @NonNull
  public final LinearLayout topPageHolder;

  private SettingsActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAds,
      @NonNull FrameLayout settings, @NonNull LinearLayout topPageContainer,
      @NonNull LinearLayout topPageHolder) {
    this.rootView = rootView;
    this.llAds = llAds;
    this.settings = settings;
    this.topPageContainer = topPageContainer;
    this.topPageHolder = topPageHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so a layout missing both settings and top_page_holder reports
    // settings.
    missingId: {
      id = R.id.ll_ads;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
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

      // The cast happens only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new SettingsActivityBinding((RelativeLayout) rootView, llAds, settings,
          topPageContainer, topPageHolder);
    }
    // Turns the numeric id into its full package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
