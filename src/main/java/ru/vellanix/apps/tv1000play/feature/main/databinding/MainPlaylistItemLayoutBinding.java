/*
 * Binds the main_playlist_item_layout view tree and exposes its ConstraintLayout root along with
 * the count, gradient, image and title children. Views reach bind either from the inflate
 * overloads or directly from the caller. bind resolves the children in a fixed order and builds
 * the binding only when all four are found. Otherwise it throws a NullPointerException naming the
 * first absent ID.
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

public final class MainPlaylistItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public MainPlaylistItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull View gradient, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.gradient = gradient;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPlaylistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPlaylistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout's own root, whatever parent is passed.
    View root = inflater.inflate(R.layout.main_playlist_item_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPlaylistItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order count, gradient, image, title, and the first failure stops the
    // search. For example, if both gradient and title are absent, only gradient is reported. Once
    // gradient is restored, the next call reports title.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // The image and title IDs come from a different R class than count and gradient. Each lookup
      // succeeds only if the layout really uses the ID resolved here.
      id = com.appsflyer.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and raises ClassCastException for any other
      // type.
      return new MainPlaylistItemLayoutBinding((ConstraintLayout) rootView, count, gradient, image,
          title);
    }
    // id still holds the value set just before the failed lookup, so the full resource name of
    // that child goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
