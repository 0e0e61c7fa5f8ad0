/*
 * Holds typed references to the views of the playlist page fragment layout: a root
 * ConstraintLayout with a reload button, a shimmer card, an error container, a RecyclerView and a
 * toolbar. Both inflate overloads inflate the layout resource and pass the result to bind. bind
 * resolves each child by id in a fixed order and builds the binding only when all five are found,
 * otherwise it throws. getRoot returns the same root view that bind received.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.playlistpage.databinding;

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
import ru.valnovia.apps.viju.ib5;

public final class PlaylistPageFragmentLayoutBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; every other field is one of its descendants
   * resolved in bind.
   */
  public final ConstraintLayout rootView;

  public final ImageView buttonReload;

  public final ShimmerFrameLayout cardShimmer;

  public final LinearLayout errorContainer;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public PlaylistPageFragmentLayoutBinding(ConstraintLayout rootView,
      ImageView buttonReload, ShimmerFrameLayout cardShimmer,
      LinearLayout errorContainer, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonReload = buttonReload;
    this.cardShimmer = cardShimmer;
    this.errorContainer = errorContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not added
   * to any view group.
   */
  public static PlaylistPageFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaylistPageFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than the
    // parent. A given parent only supplies layout params, and attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.playlist_page_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaylistPageFragmentLayoutBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before checking the result, so a break leaves id naming the
    // first view, in check order, that came back null. For example, if button_reload resolves but
    // card_shimmer does not, the message ends in a resource name of the form
    // package:id/card_shimmer.
    missingId: {
      id = R.id.button_reload;
      ImageView buttonReload = (ImageView) ib5.g(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.card_shimmer;
      ShimmerFrameLayout cardShimmer = (ShimmerFrameLayout) ib5.g(rootView, id);
      if (cardShimmer == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = (LinearLayout) ib5.g(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ib5.g(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PlaylistPageFragmentLayoutBinding((ConstraintLayout) rootView, buttonReload,
          cardShimmer, errorContainer, recyclerView, toolbar);
    }
    // Reached only through a break, so id always holds one of the five R.id values checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
