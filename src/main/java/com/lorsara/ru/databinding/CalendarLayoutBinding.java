/*
 * Collects the eight required views of one calendar-day layout under its ConstraintLayout root.
 * inflate builds the tree and delegates to bind. bind fetches day, dayImage, day_name, month,
 * scroll_view, status, text and today in that order, and stops at the first absent one by throwing
 * a NullPointerException that carries that id's resource name.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.ru.R;

/**
 * Binds calendar_layout, one calendar day: date, weekday, today mark, statute, picture and the
 * scrolling text.
 */
public final class CalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView dayImage;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView month;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView today;

  private CalendarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull ImageView dayImage, @NonNull TextView dayName, @NonNull TextView month,
      @NonNull ScrollView scrollView, @NonNull TextView status, @NonNull TextView text,
      @NonNull TextView today) {
    this.rootView = rootView;
    this.day = day;
    this.dayImage = dayImage;
    this.dayName = dayName;
    this.month = month;
    this.scrollView = scrollView;
    this.status = status;
    this.text = text;
    this.today = today;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params here. Attaching is done separately
    // below, so bind always gets this layout's root.
    View root = inflater.inflate(R.layout.calendar_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is reassigned before each one. For example, if both
    // month and text are absent, the message names month only.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayImage;
      ImageView dayImage = ViewBindings.findChildViewById(rootView, id);
      if (dayImage == null) {
        break missingId;
      }

      // The field is dayName while the layout id is day_name, so search by the id when tracing
      // this view in the layout.
      id = R.id.day_name;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded. The root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new CalendarLayoutBinding((ConstraintLayout) rootView, day, dayImage, dayName, month,
          scrollView, status, text, today);
    }
    // getResourceName resolves the id through the root's Resources, giving the package:type/name
    // string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
