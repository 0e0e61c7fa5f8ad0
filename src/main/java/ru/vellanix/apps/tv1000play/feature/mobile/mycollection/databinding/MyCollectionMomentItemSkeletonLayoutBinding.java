/*
 * Wraps the view tree of my_collection_moment_item_skeleton_layout, whose ConstraintLayout root
 * must contain image_video_moment, title_movie and title_video_moment. Both inflate overloads end
 * in bind. bind looks the three ids up in that order and either builds the binding or throws,
 * naming the first one not found.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.mycollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class MyCollectionMomentItemSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public MyCollectionMomentItemSkeletonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imageVideoMoment, @NonNull View titleMovie, @NonNull View titleVideoMoment) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionMomentItemSkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching, so the caller places getRoot into a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionMomentItemSkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root view for bind. Attaching happens
    // separately through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_collection_moment_item_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionMomentItemSkeletonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_video_moment;
      View imageVideoMoment = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoMoment == null) {
        break missingId;
      }

      // Reached only when image_video_moment was found. If title_movie is also absent, id now
      // holds title_movie and that name goes into the message.
      id = R.id.title_movie;
      View titleMovie = ViewBindings.findChildViewById(rootView, id);
      if (titleMovie == null) {
        break missingId;
      }

      id = R.id.title_video_moment;
      View titleVideoMoment = ViewBindings.findChildViewById(rootView, id);
      if (titleVideoMoment == null) {
        break missingId;
      }

      return new MyCollectionMomentItemSkeletonLayoutBinding((ConstraintLayout) rootView,
          imageVideoMoment, titleMovie, titleVideoMoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
