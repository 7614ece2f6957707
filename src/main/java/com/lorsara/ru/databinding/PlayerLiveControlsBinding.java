/*
 * Gives typed access to the player_live_controls layout: a ConstraintLayout root with fullscreen
 * and settings ImageButtons and a LinearLayout named qualities. Both inflate overloads end in
 * bind, which fetches the three children by id in the order full_screen, qualities, settings and
 * creates the binding only when all are found. Any absent child causes a NullPointerException
 * naming the first missing id, so the layout must keep all three ids.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.ru.R;

/**
 * Binds player_live_controls, the player's controller layout: the settings and fullscreen buttons
 * and the list of qualities.
 */
public final class PlayerLiveControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fullScreen;

  @NonNull
  public final LinearLayout qualities;

  @NonNull
  public final ImageButton settings;

  private PlayerLiveControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fullScreen, @NonNull LinearLayout qualities,
      @NonNull ImageButton settings) {
    this.rootView = rootView;
    this.fullScreen = fullScreen;
    this.qualities = qualities;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.player_live_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.full_screen;
      ImageButton fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.qualities;
      // Assigning to a LinearLayout local means the view with id qualities must be a LinearLayout
      // or a subclass, or bind fails here with ClassCastException instead of the missing-id
      // exception.
      LinearLayout qualities = ViewBindings.findChildViewById(rootView, id);
      if (qualities == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      return new PlayerLiveControlsBinding((ConstraintLayout) rootView, fullScreen, qualities,
          settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
