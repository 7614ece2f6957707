/*
 * Binds the view_pager layout, exposing a LoopingViewPager and a CustomShapePagerIndicator under a
 * ConstraintLayout root. Either inflate overload inflates the layout and then calls bind, so every
 * path ends in the same lookup. That lookup checks indicator first and viewPager second, and fails
 * on the first one missing.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.lorsara.ru.R;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final LoopingViewPager viewPager;

  private ViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomShapePagerIndicator indicator, @NonNull LoopingViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the error: when both views are absent, the exception names
      // indicator, because that lookup runs first and breaks before viewPager is tried.
      id = R.id.indicator;
      CustomShapePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LoopingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewPagerBinding((ConstraintLayout) rootView, indicator, viewPager);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
