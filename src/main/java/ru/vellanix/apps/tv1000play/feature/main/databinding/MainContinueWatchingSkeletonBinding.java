/*
 * Binds the main_continue_watching_skeleton layout. bind requires four children, content_layout,
 * items_title, title_content and title_content2, to exist under the ConstraintLayout root, but
 * only the root is kept and exposed through root and c().
 */
package ru.vellanix.apps.tv1000play.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class MainContinueWatchingSkeletonBinding implements nz4 {
  @NonNull
  public final ConstraintLayout root;

  public MainContinueWatchingSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentLayout, @NonNull View itemsTitle, @NonNull View titleContent,
      @NonNull View titleContent2) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View c() {
    return root;
  }

  @NonNull
  public static MainContinueWatchingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContinueWatchingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added with addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_continue_watching_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContinueWatchingSkeletonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // The children are looked up as plain Views with no cast, so only their presence is checked,
    // not their type. The root cast in the return is the only place a ClassCastException can
    // arise.
    missingId: {
      id = R.id.content_layout;
      View contentLayout = ib5.g(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.items_title;
      View itemsTitle = ib5.g(rootView, id);
      if (itemsTitle == null) {
        break missingId;
      }

      id = R.id.title_content;
      View titleContent = ib5.g(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_content2;
      View titleContent2 = ib5.g(rootView, id);
      if (titleContent2 == null) {
        break missingId;
      }

      return new MainContinueWatchingSkeletonBinding((ConstraintLayout) rootView, contentLayout,
          itemsTitle, titleContent, titleContent2);
    }
    // id still holds the last lookup attempted, e.g. R.id.items_title when content_layout was
    // found but items_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
