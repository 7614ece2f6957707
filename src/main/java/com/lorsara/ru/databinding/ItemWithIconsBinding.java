/*
 * Gives typed access to the item_with_icons layout: a ConstraintLayout root with a title TextView
 * and two ImageViews for the audio and video icons. bind looks up the three children by id and
 * builds the binding once all exist; inflate only produces the root view for bind. A missing child
 * ends with a NullPointerException naming its id.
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

/**
 * Binds item_with_icons: a row with a title and the video and audio icons.
 */
public final class ItemWithIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconAudio;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final TextView title;

  private ItemWithIconsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconAudio,
      @NonNull ImageView iconVideo, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconAudio = iconAudio;
    this.iconVideo = iconVideo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row is not added during inflation; the parent only provides
    // layout params, and the manual add below requires it to be non-null.
    View root = inflater.inflate(R.layout.item_with_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithIconsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon_audio, icon_video, title; if icon_video and title are both absent, the
    // message names icon_video, since id is reassigned before each search and the first failure
    // leaves the block.
    missingId: {
      id = R.id.icon_audio;
      ImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemWithIconsBinding((ConstraintLayout) rootView, iconAudio, iconVideo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
