/*
 * Wraps the inflated main_genres_item_layout view tree in an object with direct references to the
 * root and its background, icon and title children. Both inflate overloads end in bind, and bind
 * can also take a view that was inflated elsewhere. bind finds each child by ID and throws a
 * NullPointerException naming the first ID it cannot find, so a binding it returns has every field
 * filled.
 */
package ru.vellanix.apps.tv1000play.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class MainGenresItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public MainGenresItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGenresItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached view, so the layout's root size attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGenresItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs. The parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.main_genres_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGenresItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        // The jump leaves id holding the ID that was just tried, and the code after the block
        // reports that ID. For example, if background is found but icon is not, the message names
        // the icon ID.
        break missingId;
      }

      id = com.appsflyer.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout. Any other root type
      // raises ClassCastException here, after all three lookups have passed.
      return new MainGenresItemLayoutBinding((ConstraintLayout) rootView, background, icon, title);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
