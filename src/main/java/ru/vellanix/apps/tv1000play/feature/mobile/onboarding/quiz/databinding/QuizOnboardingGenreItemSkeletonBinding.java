/*
 * Wraps the placeholder layout for one genre tile and confirms that its background and name views
 * exist under the root; the binding keeps only the root. The skeleton screen binding calls bind
 * directly on each of its included tiles, so a failure here surfaces through that caller.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class QuizOnboardingGenreItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public QuizOnboardingGenreItemSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundQuizOnboardingItemSkeleton, @NonNull View nameQuizOnboardingItem) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizOnboardingGenreItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizOnboardingGenreItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quiz_onboarding_genre_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizOnboardingGenreItemSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_quiz_onboarding_item_skeleton;
      // Both child lookups keep plain View types, so the placeholders can be any view class
      // without causing a ClassCastException.
      View backgroundQuizOnboardingItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundQuizOnboardingItemSkeleton == null) {
        break missingId;
      }

      // This is the same id as the name TextView in the real tile layout, but nothing here
      // requires it to be a TextView.
      id = R.id.name_quiz_onboarding_item;
      View nameQuizOnboardingItem = ViewBindings.findChildViewById(rootView, id);
      if (nameQuizOnboardingItem == null) {
        break missingId;
      }

      return new QuizOnboardingGenreItemSkeletonBinding((ConstraintLayout) rootView,
          backgroundQuizOnboardingItemSkeleton, nameQuizOnboardingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names whichever of the two ids is missing. Background is checked first, so if
    // both are absent the background id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
