/*
 * Binds the main_content_item_layout tree: a ConstraintLayout root holding one ImageView and two
 * TextViews, with all four views exposed as final fields. Both inflate overloads end in bind,
 * which requires every child to be present.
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
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class MainContentItemLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleGenre;

  /**
   * Stores the views as passed. bind is the path that checks that none of them is null.
   */
  public MainContentItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageContent, @NonNull TextView titleContent,
      @NonNull TextView titleGenre) {
    this.root = rootView;
    this.imageContent = imageContent;
    this.titleContent = titleContent;
    this.titleGenre = titleGenre;
  }

  @Override
  @NonNull
  public View c() {
    return root;
  }

  @NonNull
  public static MainContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.main_content_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Lookups run image_content, title_content, title_genre. If an id exists but names a view of
    // another type, the cast throws ClassCastException before the null check.
    missingId: {
      id = R.id.image_content;
      ImageView imageContent = (ImageView) ib5.g(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = (TextView) ib5.g(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_genre;
      TextView titleGenre = (TextView) ib5.g(rootView, id);
      if (titleGenre == null) {
        break missingId;
      }

      return new MainContentItemLayoutBinding((ConstraintLayout) rootView, imageContent,
          titleContent, titleGenre);
    }
    // Turns the first missing id into its resource name. For example, a missing title_genre gives
    // a message ending in that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
