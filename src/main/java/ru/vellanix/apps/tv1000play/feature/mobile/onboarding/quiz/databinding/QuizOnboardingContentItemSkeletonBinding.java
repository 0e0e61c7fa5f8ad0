/*
 * Binds the skeleton layout for a single quiz content item; it has no children to look up, so the
 * binding holds only its ConstraintLayout root. QuizOnboardingContentSkeletonBinding binds twelve
 * of these from views it finds by id.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class QuizOnboardingContentItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public QuizOnboardingContentItemSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizOnboardingContentItemSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizOnboardingContentItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.quiz_onboarding_content_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizOnboardingContentItemSkeletonBinding bind(@NonNull View rootView) {
    // Rejects a null root by name; without this the cast would let null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new QuizOnboardingContentItemSkeletonBinding((ConstraintLayout) rootView);
  }
}
