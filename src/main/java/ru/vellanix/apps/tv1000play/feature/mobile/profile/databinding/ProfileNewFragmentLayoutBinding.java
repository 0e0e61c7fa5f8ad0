/*
 * Binds the new-profile fragment layout: a ConstraintLayout root with a profile image, a
 * profile_kind_selector RadioGroup, a profile_name EditText, a progress bar, a save button and a
 * toolbar. Both inflate overloads inflate the layout and pass its root to bind. bind resolves all
 * six ids in a fixed order and throws on the first that comes back null. getRoot returns the root
 * that bind wrapped.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ib5;

public final class ProfileNewFragmentLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ProfileNewFragmentLayoutBinding(ConstraintLayout rootView,
      ShapeableImageView profileImage, RadioGroup profileKindSelector,
      EditText profileName, ProgressBar progressLoading,
      Button saveButton, Toolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container layout params apply and nothing is attached.
   */
  public static ProfileNewFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileNewFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.profile_new_fragment_layout, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileNewFragmentLayoutBinding bind(View rootView) {
    int id;
    // A break leaves id set to the view being checked, so the message names the first null in
    // order. For example, if profile_image and profile_kind_selector resolve but profile_name does
    // not, the message ends in id/profile_name.
    missingId: {
      id = R.id.profile_image;
      ShapeableImageView profileImage = (ShapeableImageView) ib5.g(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_kind_selector;
      // The selector must be a RadioGroup and profile_name an EditText; a view of another class
      // under either id throws ClassCastException rather than the missing-id message.
      RadioGroup profileKindSelector = (RadioGroup) ib5.g(rootView, id);
      if (profileKindSelector == null) {
        break missingId;
      }

      id = R.id.profile_name;
      EditText profileName = (EditText) ib5.g(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) ib5.g(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = (Button) ib5.g(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all six checks pass; the root must also be a ConstraintLayout or the cast
      // throws.
      return new ProfileNewFragmentLayoutBinding((ConstraintLayout) rootView, profileImage,
          profileKindSelector, profileName, progressLoading, saveButton, toolbar);
    }
    // Only reachable through a break, so id is one of the six ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
