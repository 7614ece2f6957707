/*
 * Ties a text item's LinearLayout root to its two TextViews. bind checks paragraph before title
 * and throws a NullPointerException naming whichever is absent first, so a layout lacking both
 * reports only paragraph.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.ru.R;

/**
 * Binds content_item_layout: a text's title and body.
 */
public final class ContentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paragraph;

  @NonNull
  public final TextView title;

  private ContentItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView paragraph,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.paragraph = paragraph;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With attachToParent true, the explicit addView below
    // attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.content_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paragraph;
      // Lookups search the root's descendants only, so title and paragraph must sit below the
      // LinearLayout rather than be the root.
      TextView paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root other than LinearLayout throws ClassCastException
      // instead of the missing-view error.
      return new ContentItemLayoutBinding((LinearLayout) rootView, paragraph, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
