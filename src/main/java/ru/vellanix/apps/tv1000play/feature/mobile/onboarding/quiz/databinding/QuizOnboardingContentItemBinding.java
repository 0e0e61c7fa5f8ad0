/*
 * Binds one quiz content item from R.layout.quiz_onboarding_content_item: a ConstraintLayout root
 * holding a content image and a FrameLayout container. inflate creates the tree and passes it to
 * bind, which requires both children, throws with the resource name of the first missing id, and
 * otherwise stores the root and both children in public final fields.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class QuizOnboardingContentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final FrameLayout selectedContainer;

  public QuizOnboardingContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentImage, @NonNull FrameLayout selectedContainer) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.selectedContainer = selectedContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizOnboardingContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizOnboardingContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when a parent is given; the parent only supplies layout
    // params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.quiz_onboarding_content_item, parent, false);
    // attachToParent true with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizOnboardingContentItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still holding the missing id; the image is
    // looked up first, so if both children are absent the message names
    // image_quiz_onboarding_content.
    missingId: {
      id = R.id.image_quiz_onboarding_content;
      ImageView contentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.quiz_onboarding_content_selected_container;
      FrameLayout selectedContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and each child must have the cast type, or
      // ClassCastException is thrown instead of the missing-view exception.
      return new QuizOnboardingContentItemBinding((ConstraintLayout) rootView, contentImage,
          selectedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
