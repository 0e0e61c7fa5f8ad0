/*
 * Wraps the contact-action bottom dialog layout, whose root is a LinearLayoutCompat containing
 * views with the ids delete and edit. Both inflate overloads end in bind, which checks the two ids
 * in order and either builds the binding or throws with the name of the first one it cannot
 * resolve. c() then hands back the root view.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class ContactActionBottomDialogLayoutBinding implements nz4 {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ContactActionBottomDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat delete, @NonNull LinearLayoutCompat edit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static ContactActionBottomDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactActionBottomDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params but makes inflate return the layout's own
    // root rather than parent, which bind needs for its cast; attaching happens by hand below.
    View root = inflater.inflate(R.layout.contact_action_bottom_dialog_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactActionBottomDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id holding the failed lookup, so if both delete and edit are absent the
    // message names delete.
    missingId: {
      id = R.id.delete;
      LinearLayoutCompat delete = (LinearLayoutCompat) ib5.g(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayoutCompat edit = (LinearLayoutCompat) ib5.g(rootView, id);
      if (edit == null) {
        break missingId;
      }

      return new ContactActionBottomDialogLayoutBinding((LinearLayoutCompat) rootView, delete, edit
      );
    }
    // getResourceName turns the int back into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
