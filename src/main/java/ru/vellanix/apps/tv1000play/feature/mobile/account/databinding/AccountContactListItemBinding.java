/*
 * Binds the account_contact_list_item layout, exposing its LinearLayout root and the caption,
 * error and value text views. The inflate overloads build the views and call bind. bind finds each
 * child by ID and returns a binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class AccountContactListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView value;

  public AccountContactListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull TextView error, @NonNull TextView value) {
    this.rootView = rootView;
    this.caption = caption;
    this.error = error;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the item's root, while the parent, if any,
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.account_contact_list_item, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountContactListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run as caption, error, value. For example, if only value is absent, the first two
    // lookups pass and the message names value.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed; otherwise ClassCastException is
      // thrown.
      return new AccountContactListItemBinding((LinearLayout) rootView, caption, error, value);
    }
    // id still holds the last ID tried, and it is expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
