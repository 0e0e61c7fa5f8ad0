/*
 * Binds the views of the similar_fragment layout to typed fields so a screen can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each required child by id and builds the binding only when all seven are found;
 * otherwise it throws an exception naming the first absent id. The built object only holds
 * references, and getRoot returns the same ConstraintLayout that bind received.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.similar.databinding;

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

/**
 * Every field is final and set once by the constructor, which bind calls only after none of the
 * looked-up views came back null.
 */
public final class SimilarFragmentBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so the layout's top element must be one or the
   * cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonReload;

  @NonNull
  public final ShimmerFrameLayout cardShimmer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public SimilarFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonReload,
      @NonNull ShimmerFrameLayout cardShimmer, @NonNull TextView emptyText,
      @NonNull LinearLayout errorContainer, @NonNull ConstraintLayout mainContent,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonReload = buttonReload;
    this.cardShimmer = cardShimmer;
    this.emptyText = emptyText;
    this.errorContainer = errorContainer;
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
  public static SimilarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching happens by hand below; parent is still
    // passed so the inflater can build LayoutParams for the root.
    View root = inflater.inflate(R.layout.similar_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so the code after the block reports the first missing view in lookup order. If empty_text is
    // absent, id is R.id.empty_text and the later ids are never checked.
    missingId: {
      id = R.id.button_reload;
      ImageView buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.card_shimmer;
      ShimmerFrameLayout cardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmer == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SimilarFragmentBinding((ConstraintLayout) rootView, buttonReload, cardShimmer,
          emptyText, errorContainer, mainContent, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
