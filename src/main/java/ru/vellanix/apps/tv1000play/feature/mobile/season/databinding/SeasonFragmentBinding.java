/*
 * Binds the season screen layout. inflate builds it without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind looks up eight child views in a fixed order and
 * throws, naming the first ID that is absent. Each found view is kept in a final field set once by
 * the constructor, so a built binding always holds every view non-null.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.season.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

/**
 * UI layout class for season_fragment.xml
 */
public final class SeasonFragmentBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to ConstraintLayout.
   */
  public final ConstraintLayout root;

  public SeasonFragmentBinding(ConstraintLayout root,
                               ShimmerFrameLayout cardShimmer,
                               ConstraintLayout mainContent,
                               RecyclerView recyclerView,
                               ImageView seasonButtonReload,
                               LinearLayout errorContainer,
                               LinearLayout filterContainer,
                               RecyclerView seasonFilterRecycler,
                               Toolbar toolbar) {
    this.root = root;
    this.cardShimmer = cardShimmer;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.seasonButtonReload = seasonButtonReload;
    this.errorContainer = errorContainer;
    this.filterContainer = filterContainer;
    this.seasonFilterRecycler = seasonFilterRecycler;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public final ShimmerFrameLayout cardShimmer;

  public final ConstraintLayout mainContent;

  /**
   * The list bound to R.id.recycler_view, separate from seasonFilterRecycler.
   */
  public final RecyclerView recyclerView;

  public final ImageView seasonButtonReload;

  /**
   * Bound to R.id.season_error_container. The field name drops the season_ prefix used by the ID.
   */
  public final LinearLayout errorContainer;

  /**
   * Bound to R.id.season_filter_container, again without the season_ prefix in the field name.
   */
  public final LinearLayout filterContainer;

  public final RecyclerView seasonFilterRecycler;

  public final Toolbar toolbar;

  public static SeasonFragmentBinding bind(View rootView) {
    int id;
    // id is assigned before every lookup so a failed one leaves its ID behind. If the first five
    // views resolve and season_filter_container is missing, the break leaves id at that ID, the
    // message names it, and the last two views are never looked up.
    missingId: {
      id = R.id.card_shimmer;
      ShimmerFrameLayout cardShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardShimmer == null) {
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

      id = R.id.season_button_reload;
      ImageView seasonButtonReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seasonButtonReload == null) {
        break missingId;
      }

      id = R.id.season_error_container;
      LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.season_filter_container;
      LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.season_filter_recycler;
      RecyclerView seasonFilterRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (seasonFilterRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup. Reaching the return below means all eight views were found.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new SeasonFragmentBinding((ConstraintLayout) rootView, cardShimmer, mainContent,
          recyclerView, seasonButtonReload, errorContainer, filterContainer, seasonFilterRecycler,
          toolbar);
    }
    // Reached only through a break. The numeric ID is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SeasonFragmentBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  public static SeasonFragmentBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.season_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
