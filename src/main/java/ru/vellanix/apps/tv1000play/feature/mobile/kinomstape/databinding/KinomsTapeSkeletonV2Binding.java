/*
 * Wraps the view tree of the kinoms_tape_skeleton_v2 layout, whose six required children include
 * like, dislike and my_collection views. inflate builds the tree, attaches it only when asked and
 * hands the root to bind. bind checks each child id in turn, then casts the root to
 * ConstraintLayout and constructs the binding.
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

public final class KinomsTapeSkeletonV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public KinomsTapeSkeletonV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonContentTitle, @NonNull View skeletonDislike,
      @NonNull View skeletonLike, @NonNull View skeletonMyCollection, @NonNull View skeletonPoster,
      @NonNull View skeletonShare) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KinomsTapeSkeletonV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KinomsTapeSkeletonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. addView below attaches it only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.kinoms_tape_skeleton_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KinomsTapeSkeletonV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If skeleton_content_title is found but skeleton_dislike is not, the break happens with id
      // set to skeleton_dislike and the remaining four lookups are skipped.
      id = R.id.skeleton_content_title;
      View skeletonContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContentTitle == null) {
        break missingId;
      }

      id = R.id.skeleton_dislike;
      View skeletonDislike = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDislike == null) {
        break missingId;
      }

      id = R.id.skeleton_like;
      View skeletonLike = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLike == null) {
        break missingId;
      }

      id = R.id.skeleton_my_collection;
      View skeletonMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (skeletonMyCollection == null) {
        break missingId;
      }

      id = R.id.skeleton_poster;
      View skeletonPoster = ViewBindings.findChildViewById(rootView, id);
      if (skeletonPoster == null) {
        break missingId;
      }

      id = R.id.skeleton_share;
      View skeletonShare = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // six children were found.
      return new KinomsTapeSkeletonV2Binding((ConstraintLayout) rootView, skeletonContentTitle,
          skeletonDislike, skeletonLike, skeletonMyCollection, skeletonPoster, skeletonShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
