/*
 * Holds typed references to the three child views of the tv_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order, and either builds the binding or throws
 * with the name of the first id it could not find.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.ru.R;

public final class TvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private TvItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView liveIcon,
      @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached; when attachToParent is true, parent must not be null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds that view's id, so the message
    // names the first missing view; for example, if live_icon is found but text is not, id is
    // R.id.text when the exception is built.
    missingId: {
      id = R.id.live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of returning a binding.
      return new TvItemBinding((ConstraintLayout) rootView, liveIcon, text, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
