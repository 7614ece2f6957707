/*
 * Binds the about screen: its ConstraintLayout root, the app_version TextView and the chatSupport
 * Button. bind finds them in that order and throws a NullPointerException naming the first one not
 * found.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.ru.R;

/**
 * Binds fragment_about: the version line and the button that writes to support.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button chatSupport;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull Button chatSupport) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.chatSupport = chatSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done afterwards, so
    // bind gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // The layout id is chatSupport, unlike the underscore style of app_version, which is why the
      // field keeps the same spelling.
      id = R.id.chatSupport;
      Button chatSupport = ViewBindings.findChildViewById(rootView, id);
      if (chatSupport == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded. The unchecked cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAboutBinding((ConstraintLayout) rootView, appVersion, chatSupport);
    }
    // Only a break reaches here, with id holding the absent view. getResourceName gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
