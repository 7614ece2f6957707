/*
 * Gives typed access to the quality_item layout: a LinearLayout root with an ImageView pointer and
 * a TextView quality_name. bind can be reached from inflate or called on an existing root. It
 * resolves both children before the private constructor runs, so no instance exists with a null
 * field.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.ru.R;

public final class QualityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final TextView qualityName;

  private QualityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView pointer,
      @NonNull TextView qualityName) {
    this.rootView = rootView;
    this.pointer = pointer;
    this.qualityName = qualityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.pointer;
      // If a view with this ID exists but is not an ImageView, the assignment throws
      // ClassCastException rather than taking the missing-ID path.
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      // pointer is tried first, so when both views are missing the message names pointer, not
      // quality_name.
      id = R.id.quality_name;
      TextView qualityName = ViewBindings.findChildViewById(rootView, id);
      if (qualityName == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException.
      return new QualityItemBinding((LinearLayout) rootView, pointer, qualityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
