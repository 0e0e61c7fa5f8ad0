/*
 * Wraps an inflated tv_channels_fragment_layout tree and holds typed references to its root,
 * content area, shimmer placeholder, toolbar, reload button, empty-state text, error container and
 * recycler list. The inflate overloads create the view and pass it to bind. bind resolves seven
 * children in a fixed order and builds the binding only when all of them are found, otherwise it
 * throws a NullPointerException naming the first missing id. Nothing here changes which of these
 * views is shown; the binding only hands out the references.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding;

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
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class TvChannelsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id content_tv_channels, not from an id named after this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with id shimmer_tv_channels; the cast in bind requires that view to be a
   * ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the view with id tv_channels_button_reload.
   */
  @NonNull
  public final ImageView reloadButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public TvChannelsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView reloadButton, @NonNull TextView emptyText,
      @NonNull LinearLayout errorContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.reloadButton = reloadButton;
    this.emptyText = emptyText;
    this.errorContainer = errorContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvChannelsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvChannelsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attachment is left to the attachToParent
    // check below.
    View root = inflater.inflate(R.layout.tv_channels_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvChannelsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // If both the toolbar and the recycler view are missing, the toolbar lookup runs first and
    // breaks out, so the error names toolbar.
    missingId: {
      id = R.id.content_tv_channels;
      ConstraintLayout contentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_tv_channels;
      ShimmerFrameLayout shimmerLayout =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_channels_button_reload;
      ImageView reloadButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.tv_channels_empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_channels_error_container;
      LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.tv_channels_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all seven lookups return a non-null view, so every field of the binding
      // is set.
      return new TvChannelsFragmentLayoutBinding((ConstraintLayout) rootView, contentLayout,
          shimmerLayout, toolbar, reloadButton, emptyText, errorContainer, recyclerView);
    }
    // getResourceName maps the id left in id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
