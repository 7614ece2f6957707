/*
 * Binds the ask-a-question form under a ScrollView root: three TextInputEditText fields, three
 * CustomTextInputLayout views and the send Button. inflate builds the tree and calls bind. bind
 * looks up all seven ids in the order email, emailLayout, message, messageLayout, name,
 * nameLayout, send, and throws a NullPointerException naming the first absent one.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lorsara.ru.R;
import com.lorsara.ru.view.CustomTextInputLayout;

/**
 * Binds fragment_ask_priest: the name, e-mail and question fields with their layouts, and the
 * send button.
 */
public final class FragmentAskPriestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final CustomTextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final CustomTextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final CustomTextInputLayout nameLayout;

  @NonNull
  public final Button send;

  private FragmentAskPriestBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText email,
      @NonNull CustomTextInputLayout emailLayout, @NonNull TextInputEditText message,
      @NonNull CustomTextInputLayout messageLayout, @NonNull TextInputEditText name,
      @NonNull CustomTextInputLayout nameLayout, @NonNull Button send) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.message = message;
    this.messageLayout = messageLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskPriestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskPriestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is this layout's root, which bind
    // casts to ScrollView. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ask_priest, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskPriestBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies the absent view. For
    // example, if both message and send are absent, only message is reported.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      // Each input and its layout are looked up as separate ids, and neither is found through the
      // other, so both must be present in the layout.
      CustomTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      CustomTextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      CustomTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so a layout whose root is another type
      // throws ClassCastException here.
      return new FragmentAskPriestBinding((ScrollView) rootView, email, emailLayout, message,
          messageLayout, name, nameLayout, send);
    }
    // Reached only through a break. The resource name of the failed id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
