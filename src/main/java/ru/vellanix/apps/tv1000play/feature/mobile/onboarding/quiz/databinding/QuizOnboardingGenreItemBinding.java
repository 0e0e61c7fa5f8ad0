/*
 * Wraps the layout for one genre tile. It finds the tile's background, icon and name views and
 * keeps them as public fields, so callers can fill a tile without further lookups. Both inflate
 * overloads go through bind, which throws a NullPointerException naming the first of the three ids
 * it cannot find.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding;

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

public final class QuizOnboardingGenreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under background_quiz_onboarding_item and kept as a plain View, so bind places no type
   * on it.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  /**
   * Must be a TextView in the layout, because bind casts the view found under
   * name_quiz_onboarding_item.
   */
  @NonNull
  public final TextView name;

  public QuizOnboardingGenreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizOnboardingGenreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizOnboardingGenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.quiz_onboarding_genre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizOnboardingGenreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run background, then icon, then name. If the icon is the first absent view, id
      // holds R.id.icon_quiz_onboarding_item when the break reaches the throw.
      id = R.id.background_quiz_onboarding_item;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon_quiz_onboarding_item;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_quiz_onboarding_item;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast requires the item layout's root to be a ConstraintLayout, or bind throws
      // ClassCastException.
      return new QuizOnboardingGenreItemBinding((ConstraintLayout) rootView, background, icon,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
