/*
 * Binds one profile list item layout: a ConstraintLayout root with two ShapeableImageViews,
 * profile_foreground_image and profile_image, and a profile_name TextView. inflate creates the
 * view tree, and bind checks the three ids in order before it wraps the root. getRoot returns that
 * root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ib5;

public final class ProfileListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ProfileListItemBinding(ConstraintLayout rootView,
      ShapeableImageView profileForegroundImage, ShapeableImageView profileImage,
      TextView profileName) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProfileListItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the item gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ProfileListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item root, which bind needs even when a parent
    // is given for layout params.
    View root = inflater.inflate(R.layout.profile_list_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileListItemBinding bind(View rootView) {
    int id;
    // id is updated before each check, so a break reports the first missing view. For example, if
    // profile_foreground_image resolves but profile_image does not, the message ends in
    // id/profile_image.
    missingId: {
      id = R.id.profile_foreground_image;
      ShapeableImageView profileForegroundImage = (ShapeableImageView) ib5.g(rootView, id);
      if (profileForegroundImage == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = (ShapeableImageView) ib5.g(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = (TextView) ib5.g(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new ProfileListItemBinding((ConstraintLayout) rootView, profileForegroundImage,
          profileImage, profileName);
    }
    // Reached only when one of the three checks above broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
