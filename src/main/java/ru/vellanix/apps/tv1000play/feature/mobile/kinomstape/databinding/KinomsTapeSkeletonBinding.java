/*
 * Wraps the view tree of the kinoms_tape_skeleton layout. Each inflate overload builds the tree
 * and passes its root to bind, which checks that six required child ids are present before it
 * constructs the binding. bind can also be called on its own for a tree inflated elsewhere. The
 * root must be a ConstraintLayout, and getRoot returns that same object.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class KinomsTapeSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public KinomsTapeSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonCollection, @NonNull View skeletonFullscreen,
      @NonNull View skeletonMovieButton, @NonNull View skeletonPoster, @NonNull View skeletonScale,
      @NonNull View skeletonShare) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KinomsTapeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is built without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KinomsTapeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, and attaching is a separate step, so
    // root is always the layout's own root and never the parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.kinoms_tape_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KinomsTapeSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this fixed order. If both skeleton_poster and skeleton_share were
      // missing, the break at the poster check leaves id at skeleton_poster, so that is the name
      // reported.
      id = R.id.skeleton_collection;
      View skeletonCollection = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCollection == null) {
        break missingId;
      }

      id = R.id.skeleton_fullscreen;
      View skeletonFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFullscreen == null) {
        break missingId;
      }

      id = R.id.skeleton_movie_button;
      View skeletonMovieButton = ViewBindings.findChildViewById(rootView, id);
      if (skeletonMovieButton == null) {
        break missingId;
      }

      id = R.id.skeleton_poster;
      View skeletonPoster = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPoster == null) {
        break missingId;
      }

      id = R.id.skeleton_scale;
      View skeletonScale = ViewBindings.findChildViewById(rootView, id);
      if (skeletonScale == null) {
        break missingId;
      }

      id = R.id.skeleton_share;
      View skeletonShare = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShare == null) {
        break missingId;
      }

      return new KinomsTapeSkeletonBinding((ConstraintLayout) rootView, skeletonCollection,
          skeletonFullscreen, skeletonMovieButton, skeletonPoster, skeletonScale, skeletonShare);
    }
    // getResourceName turns the saved int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
