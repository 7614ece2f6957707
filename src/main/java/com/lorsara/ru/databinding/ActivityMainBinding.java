/*
 * Holds typed references to the views of the inflated main activity layout after checking that
 * each required one exists. inflate builds the view tree, optionally attaches it to a parent, then
 * calls bind. bind looks up each id in a fixed order, binds the included app bar through
 * AppBarMainBinding.bind, and throws a NullPointerException naming the first id it cannot find.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.lorsara.ru.R;

/**
 * Binds activity_main: the drawer, its navigation view and social links, the included app bar
 * (content) and the layout that takes a fullscreen video.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since the root of this layout is itself the drawer. It is kept
   * private and exposed through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton icMax;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ImageButton ok;

  @NonNull
  public final ImageButton rutube;

  @NonNull
  public final ImageButton telegram;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageButton vk;

  @NonNull
  public final ImageButton zen;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding content,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageButton icMax,
      @NonNull NavigationView navigationView, @NonNull ImageButton ok, @NonNull ImageButton rutube,
      @NonNull ImageButton telegram, @NonNull FrameLayout videoLayout, @NonNull ImageButton vk,
      @NonNull ImageButton zen) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.icMax = icMax;
    this.navigationView = navigationView;
    this.ok = ok;
    this.rutube = rutube;
    this.telegram = telegram;
    this.videoLayout = videoLayout;
    this.vk = vk;
    this.zen = zen;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when a parent is given. The parent still
    // supplies layout params, and attaching during inflation would make inflate return the parent
    // instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id of the
    // view that was not found. Later ids are never checked.
    missingId: {
      id = R.id.content;
      // ViewBindings.findChildViewById searches only below the root, so a view is found only if it
      // is a descendant, never the root itself.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included layout is bound through its own bind, which throws for its own absent views
      // before the rest of this layout is checked.
      AppBarMainBinding binding_content = AppBarMainBinding.bind(content);

      // Cast without a check. A root that is not a DrawerLayout fails with ClassCastException
      // rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ic_max;
      ImageButton icMax = ViewBindings.findChildViewById(rootView, id);
      if (icMax == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rutube;
      ImageButton rutube = ViewBindings.findChildViewById(rootView, id);
      if (rutube == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageButton telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.vk;
      ImageButton vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      id = R.id.zen;
      ImageButton zen = ViewBindings.findChildViewById(rootView, id);
      if (zen == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_content, drawerLayout, icMax,
          navigationView, ok, rutube, telegram, videoLayout, vk, zen);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
