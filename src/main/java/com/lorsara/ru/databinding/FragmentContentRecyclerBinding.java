/*
 * Holds the seven required views of the content screen under its ConstraintLayout root. inflate
 * builds the tree and calls bind. bind checks add, fullscreenLayout, recycler, seek, sub,
 * text_size and toolbar in that order, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.ru.R;

/**
 * Binds fragment_content_recycler: the content list and the text-size bar (toolbar) with its seek
 * bar, label and plus and minus buttons.
 */
public final class FragmentContentRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final FrameLayout fullscreenLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final ImageView sub;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentContentRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull FrameLayout fullscreenLayout, @NonNull RecyclerView recycler, @NonNull SeekBar seek,
      @NonNull ImageView sub, @NonNull TextView textSize, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.fullscreenLayout = fullscreenLayout;
    this.recycler = recycler;
    this.seek = seek;
    this.sub = sub;
    this.textSize = textSize;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout so fragment code can return or adjust it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentContentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind receives this layout's root. The parent, when
    // given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_content_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the listed order. For example, a layout missing both seek and toolbar reports
    // seek.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.fullscreenLayout;
      FrameLayout fullscreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.sub;
      ImageView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.text_size;
      // The field is textSize while the layout id is text_size.
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The id toolbar also exists in the app bar layout, where it is bound as a MaterialToolbar.
      // Here the view must be a LinearLayout, or the typed lookup throws ClassCastException.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root is cast to ConstraintLayout without a
      // check.
      return new FragmentContentRecyclerBinding((ConstraintLayout) rootView, add, fullscreenLayout,
          recycler, seek, sub, textSize, toolbar);
    }
    // getResourceName turns the failed id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
