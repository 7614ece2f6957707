/*
 * Gives typed access to the fragment_search_recycler layout: a ConstraintLayout root with a
 * toolbar, a query EditText, a clear ImageView, a RecyclerView for results, a ProgressBar and a
 * TextView for the empty-result warning. Inflation goes through bind, which resolves all six
 * children by id in a fixed order and builds the binding only when every one is present. The first
 * absent view stops the lookup and becomes the subject of a NullPointerException, so each of these
 * ids must stay in the layout.
 */
package com.lorsara.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.ru.R;

/**
 * Binds fragment_search_recycler: the search toolbar with its query field and clear button, the
 * results, the loader and the empty-result warning.
 */
public final class FragmentSearchRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final EditText query;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView warningEmptyResults;

  private FragmentSearchRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clear, @NonNull ProgressBar loader, @NonNull EditText query,
      @NonNull RecyclerView recycler, @NonNull MaterialToolbar toolbar,
      @NonNull TextView warningEmptyResults) {
    this.rootView = rootView;
    this.clear = clear;
    this.loader = loader;
    this.query = query;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.warningEmptyResults = warningEmptyResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root's layout attributes resolve against it;
    // adding to the parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clear, loader, query, recycler, toolbar, warning_empty_results; because id is
    // overwritten before each search, a layout missing both query and toolbar reports query, the
    // earlier of the two.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.query;
      EditText query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_empty_results;
      TextView warningEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (warningEmptyResults == null) {
        break missingId;
      }

      // All six references are non-null here; the constructor only stores them, and the root cast
      // requires the layout's top view to be a ConstraintLayout.
      return new FragmentSearchRecyclerBinding((ConstraintLayout) rootView, clear, loader, query,
          recycler, toolbar, warningEmptyResults);
    }
    // getResourceName turns the int id into its package:type/entry name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
