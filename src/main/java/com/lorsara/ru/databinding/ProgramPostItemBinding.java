/*
 * Gives typed access to the views of the program_post_item layout: a CardView root holding two
 * text views, a RelativeLayout, a LinearLayout and a VideoEnabledWebView. Both inflate overloads
 * inflate the layout and end in bind, and bind can also be called on a root inflated elsewhere.
 * bind resolves all five children by ID before the private constructor runs, so a built instance
 * has every field set and none null.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.ru.R;
import com.lorsara.ru.video_webview.VideoEnabledWebView;

public final class ProgramPostItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoEnabledWebView webView;

  private ProgramPostItemBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull RelativeLayout nonVideoLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView title, @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.description = description;
    this.nonVideoLayout = nonVideoLayout;
    this.rootLayout = rootLayout;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root takes no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent only supplies layout params, and addView does the
    // attaching. With attachToParent true, parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.program_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramPostItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its ID left in id.
    int id;
    // findChildViewById searches only the root's children, never the root itself, and a root that
    // is not a ViewGroup finds nothing, so description is reported. Lookups run in this order, so
    // with title and webView both missing the error names title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when all five children were
      // found.
      return new ProgramPostItemBinding((CardView) rootView, description, nonVideoLayout, rootLayout,
          title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
