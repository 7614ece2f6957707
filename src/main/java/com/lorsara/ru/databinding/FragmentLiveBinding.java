/*
 * Binds the live screen's layout: a FrameLayout root and the ExoPlayer StyledPlayerView found
 * below it. bind requires the player view and reports it by resource name when it is absent.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lorsara.ru.R;

/**
 * Binds fragment_live: the player view.
 */
public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView videoView;

  private FragmentLiveBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind gets this FrameLayout root rather than the
    // parent. The addView below attaches it when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_view;
      // The player view is found by id among the root's descendants. Because there is a single
      // lookup, a failure can only name video_view.
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast to FrameLayout is unchecked, so a different root type throws
      // ClassCastException.
      return new FragmentLiveBinding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
