/*
 * Wraps the space_after_text layout and binds no child views; the binding holds only the inflated
 * root, which may be any View type. Both inflate overloads end in bind, which only rejects a null
 * root.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsara.ru.R;

public final class SpaceAfterTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SpaceAfterTextBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceAfterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceAfterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.space_after_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceAfterTextBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this turns a null root into an exception naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpaceAfterTextBinding(rootView);
  }
}
