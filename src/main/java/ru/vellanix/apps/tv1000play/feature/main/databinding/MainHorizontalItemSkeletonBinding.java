/*
 * Binds the main_horizontal_item_skeleton layout and exposes only its ConstraintLayout root.
 * Before it builds the binding, bind checks that the three children image_video_moment,
 * title_movie and title_video_moment are present. The inflate overloads create the views and then
 * pass the root to bind. A missing child ends in a NullPointerException that names the first
 * absent ID, checked in that order.
 */
package ru.vellanix.apps.tv1000play.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class MainHorizontalItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public MainHorizontalItemSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imageVideoMoment, @NonNull View titleMovie, @NonNull View titleVideoMoment) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHorizontalItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHorizontalItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the inflater returns the skeleton's root and
    // not the parent.
    View root = inflater.inflate(R.layout.main_horizontal_item_skeleton, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHorizontalItemSkeletonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_video_moment;
      View imageVideoMoment = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoMoment == null) {
        // Reaching this jump with id still set to the image_video_moment ID makes the error below
        // name that child. The later lookups are not attempted.
        break missingId;
      }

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

      // Construction happens only after all three lookups succeed. The root must also be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new MainHorizontalItemSkeletonBinding((ConstraintLayout) rootView, imageVideoMoment,
          titleMovie, titleVideoMoment);
    }
    // The ID is resolved to its full resource name so the exception message identifies the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
