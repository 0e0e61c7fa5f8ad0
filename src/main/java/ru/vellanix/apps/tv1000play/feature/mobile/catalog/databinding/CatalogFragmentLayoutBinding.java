/*
 * Binds the catalog screen layout. inflate builds the view tree from its layout resource, and bind
 * looks up ten child views by id and stores them with the root in final fields. A binding is
 * produced only when every lookup succeeds; the first missing view aborts bind with an exception
 * naming its resource. getRoot returns the root so callers can attach it.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class CatalogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonFilter;

  @NonNull
  public final ImageView buttonReload;

  @NonNull
  public final ShimmerFrameLayout catalogShimmer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RecyclerView fastFilterRecycler;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none of them
   * is null.
   */
  public CatalogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonFilter, @NonNull ImageView buttonReload,
      @NonNull ShimmerFrameLayout catalogShimmer, @NonNull TextView emptyText,
      @NonNull LinearLayout errorContainer, @NonNull RecyclerView fastFilterRecycler,
      @NonNull LinearLayout filterContainer, @NonNull ConstraintLayout mainContent,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonReload = buttonReload;
    this.catalogShimmer = catalogShimmer;
    this.emptyText = emptyText;
    this.errorContainer = errorContainer;
    this.fastFilterRecycler = fastFilterRecycler;
    this.filterContainer = filterContainer;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the returned view as the layout root;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.catalog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.button_filter;
      // A null result is treated as a missing view; the cast expects this id to be an ImageView in
      // the layout.
      ImageView buttonFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.button_reload;
      ImageView buttonReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.catalog_shimmer;
      ShimmerFrameLayout catalogShimmer =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (catalogShimmer == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.fast_filter_recycler;
      RecyclerView fastFilterRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fastFilterRecycler == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checks run in field order, so when several views are absent only the first one is
      // reported.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast assumes the layout root
      // is a ConstraintLayout.
      return new CatalogFragmentLayoutBinding((ConstraintLayout) rootView, buttonFilter,
          buttonReload, catalogShimmer, emptyText, errorContainer, fastFilterRecycler,
          filterContainer, mainContent, recyclerView, toolbar);
    }
    // Worked case: if button_filter and button_reload are found but catalog_shimmer is not, id
    // still holds R.id.catalog_shimmer, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
