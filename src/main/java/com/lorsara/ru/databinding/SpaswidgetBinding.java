/*
 * Gives typed access to the spaswidget layout: a LinearLayout root and 23 public views, among them
 * four ImageViews, nine TextViews, a ProgressBar and nine LinearLayouts. Both inflate overloads
 * inflate the layout detached, optionally add it to parent and end in bind, which is also the
 * entry point for an already inflated root. bind looks up 22 of the views by ID in alphabetical
 * order of their field names and stops at the first one missing, while the root itself supplies
 * mainScreen. The private constructor runs only after every lookup succeeds, so each field of a
 * built instance is set and non-null.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsara.ru.R;

public final class SpaswidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appwidgetImgError;

  @NonNull
  public final ImageView appwidgetImgIkon;

  @NonNull
  public final ImageView appwidgetImgRefresh;

  @NonNull
  public final TextView appwidgetTextDate;

  @NonNull
  public final TextView appwidgetTextDay;

  @NonNull
  public final TextView appwidgetTextDayThree;

  @NonNull
  public final TextView appwidgetTextDayTwo;

  @NonNull
  public final TextView appwidgetTextError;

  @NonNull
  public final TextView appwidgetTextTrapeza;

  @NonNull
  public final TextView appwidgetTextWeekday;

  @NonNull
  public final TextView appwidgetWeekName;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final LinearLayout emptyArea;

  @NonNull
  public final LinearLayout errorArea;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final LinearLayout infoArea;

  /**
   * Holds the same object as rootView, since bind takes it from the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout mainScreen;

  @NonNull
  public final LinearLayout refreshArea;

  @NonNull
  public final LinearLayout textArea;

  @NonNull
  public final LinearLayout widgetHeader;

  @NonNull
  public final LinearLayout widgetScreen;

  /**
   * Only bind calls this private constructor, passing views it has already found, so the
   * constructor does no checks. Many parameters share a type, so swapping two arguments of the
   * same type would compile and silently bind the wrong views.
   */
  private SpaswidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView appwidgetImgError,
      @NonNull ImageView appwidgetImgIkon, @NonNull ImageView appwidgetImgRefresh,
      @NonNull TextView appwidgetTextDate, @NonNull TextView appwidgetTextDay,
      @NonNull TextView appwidgetTextDayThree, @NonNull TextView appwidgetTextDayTwo,
      @NonNull TextView appwidgetTextError, @NonNull TextView appwidgetTextTrapeza,
      @NonNull TextView appwidgetTextWeekday, @NonNull TextView appwidgetWeekName,
      @NonNull LinearLayout divider, @NonNull LinearLayout emptyArea,
      @NonNull LinearLayout errorArea, @NonNull ImageView headerIcon, @NonNull TextView headerText,
      @NonNull ProgressBar indeterminateBar, @NonNull LinearLayout infoArea,
      @NonNull LinearLayout mainScreen, @NonNull LinearLayout refreshArea,
      @NonNull LinearLayout textArea, @NonNull LinearLayout widgetHeader,
      @NonNull LinearLayout widgetScreen) {
    this.rootView = rootView;
    this.appwidgetImgError = appwidgetImgError;
    this.appwidgetImgIkon = appwidgetImgIkon;
    this.appwidgetImgRefresh = appwidgetImgRefresh;
    this.appwidgetTextDate = appwidgetTextDate;
    this.appwidgetTextDay = appwidgetTextDay;
    this.appwidgetTextDayThree = appwidgetTextDayThree;
    this.appwidgetTextDayTwo = appwidgetTextDayTwo;
    this.appwidgetTextError = appwidgetTextError;
    this.appwidgetTextTrapeza = appwidgetTextTrapeza;
    this.appwidgetTextWeekday = appwidgetTextWeekday;
    this.appwidgetWeekName = appwidgetWeekName;
    this.divider = divider;
    this.emptyArea = emptyArea;
    this.errorArea = errorArea;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.indeterminateBar = indeterminateBar;
    this.infoArea = infoArea;
    this.mainScreen = mainScreen;
    this.refreshArea = refreshArea;
    this.textArea = textArea;
    this.widgetHeader = widgetHeader;
    this.widgetScreen = widgetScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaswidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from a container and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaswidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent only supplies layout params, and attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.spaswidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaswidgetBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its ID left in id.
    int id;
    // Lookups run alphabetically by field name, and the first failure wins. If indeterminateBar
    // and textArea are both missing, the message names indeterminateBar, because the block is left
    // before textArea is tried.
    missingId: {
      id = R.id.appwidget_imgError;
      // findChildViewById searches the root's children and their descendants and returns the first
      // match in child order, so a duplicated ID binds to the view under the earliest child.
      ImageView appwidgetImgError = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImgError == null) {
        break missingId;
      }

      id = R.id.appwidget_imgIkon;
      // A view found under this ID but of a class other than ImageView throws ClassCastException
      // on assignment instead of taking the missing-ID path.
      ImageView appwidgetImgIkon = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImgIkon == null) {
        break missingId;
      }

      id = R.id.appwidget_imgRefresh;
      ImageView appwidgetImgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImgRefresh == null) {
        break missingId;
      }

      id = R.id.appwidget_textDate;
      TextView appwidgetTextDate = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextDate == null) {
        break missingId;
      }

      id = R.id.appwidget_textDay;
      TextView appwidgetTextDay = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextDay == null) {
        break missingId;
      }

      id = R.id.appwidget_textDayThree;
      TextView appwidgetTextDayThree = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextDayThree == null) {
        break missingId;
      }

      id = R.id.appwidget_textDayTwo;
      TextView appwidgetTextDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextDayTwo == null) {
        break missingId;
      }

      id = R.id.appwidget_textError;
      TextView appwidgetTextError = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextError == null) {
        break missingId;
      }

      id = R.id.appwidget_textTrapeza;
      TextView appwidgetTextTrapeza = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextTrapeza == null) {
        break missingId;
      }

      id = R.id.appwidget_textWeekday;
      TextView appwidgetTextWeekday = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTextWeekday == null) {
        break missingId;
      }

      id = R.id.appwidget_weekName;
      TextView appwidgetWeekName = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetWeekName == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyArea;
      LinearLayout emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.errorArea;
      LinearLayout errorArea = ViewBindings.findChildViewById(rootView, id);
      if (errorArea == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.infoArea;
      LinearLayout infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      // No ID is searched here: findChildViewById never examines the root, so mainScreen is taken
      // from the root itself and id keeps its previous value. The cast throws ClassCastException
      // before the remaining lookups if the root is not a LinearLayout.
      LinearLayout mainScreen = (LinearLayout) rootView;

      id = R.id.refreshArea;
      // Lookups resume after the root step, and a failure from here on reports the ID just
      // assigned to id.
      LinearLayout refreshArea = ViewBindings.findChildViewById(rootView, id);
      if (refreshArea == null) {
        break missingId;
      }

      id = R.id.textArea;
      LinearLayout textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      LinearLayout widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      id = R.id.widgetScreen;
      // widgetScreen is the last lookup; control reaches the constructor call only after it
      // succeeds.
      LinearLayout widgetScreen = ViewBindings.findChildViewById(rootView, id);
      if (widgetScreen == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already stored as mainScreen,
      // so the instance refers to the root through two fields.
      return new SpaswidgetBinding((LinearLayout) rootView, appwidgetImgError, appwidgetImgIkon,
          appwidgetImgRefresh, appwidgetTextDate, appwidgetTextDay, appwidgetTextDayThree,
          appwidgetTextDayTwo, appwidgetTextError, appwidgetTextTrapeza, appwidgetTextWeekday,
          appwidgetWeekName, divider, emptyArea, errorArea, headerIcon, headerText, indeterminateBar,
          infoArea, mainScreen, refreshArea, textArea, widgetHeader, widgetScreen);
    }
    // getResourceName gives the full resource name for the failed ID, so the message names the
    // view. A root that is not a ViewGroup fails at the first lookup and reports
    // appwidget_imgError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
