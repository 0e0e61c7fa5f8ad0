/*
 * Binds the profile page fragment layout: a ConstraintLayout root with cancel, delete and save
 * buttons, an edit_layout LinearLayout, a profile image, a profile_kind text, a
 * profile_kind_selector RadioGroup, a profile_name EditText, a progress bar and a toolbar. inflate
 * passes the inflated root to bind. bind checks all ten ids in a fixed order and builds the
 * binding only when every one resolves; getRoot returns that root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ib5;

public final class ProfilePageFragmentLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ProfilePageFragmentLayoutBinding(ConstraintLayout rootView,
      Button cancelButton, Button deleteButton, LinearLayout editLayout,
      ShapeableImageView profileImage, TextView profileKind,
      RadioGroup profileKindSelector, EditText profileName,
      ProgressBar progressLoading, Button saveButton, Toolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  public static ProfilePageFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfilePageFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.profile_page_fragment_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfilePageFragmentLayoutBinding bind(View rootView) {
    int id;
    // id always holds the id being checked, so a break reports the first null result in this
    // order. profile_kind (a TextView) and profile_kind_selector (a RadioGroup) are separate ids
    // checked fifth and sixth. If only the selector is absent, the message ends in
    // id/profile_kind_selector.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = (Button) ib5.g(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = (Button) ib5.g(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      // The edit_layout view must be a LinearLayout; a different container class under this id
      // throws ClassCastException instead of the missing-id message.
      LinearLayout editLayout = (LinearLayout) ib5.g(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = (ShapeableImageView) ib5.g(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_kind;
      TextView profileKind = (TextView) ib5.g(rootView, id);
      if (profileKind == null) {
        break missingId;
      }

      id = R.id.profile_kind_selector;
      RadioGroup profileKindSelector = (RadioGroup) ib5.g(rootView, id);
      if (profileKindSelector == null) {
        break missingId;
      }

      id = R.id.profile_name;
      // profile_name must be an EditText here, so a layout that reuses this id for a plain
      // TextView fails the cast.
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

      // Built only after all ten checks pass; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ProfilePageFragmentLayoutBinding((ConstraintLayout) rootView, cancelButton,
          deleteButton, editLayout, profileImage, profileKind, profileKindSelector, profileName,
          progressLoading, saveButton, toolbar);
    }
    // Reached only through a break, so id is one of the ten ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
