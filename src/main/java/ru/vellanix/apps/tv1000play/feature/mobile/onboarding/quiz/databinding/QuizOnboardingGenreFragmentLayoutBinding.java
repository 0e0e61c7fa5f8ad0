/*
 * Inflates or wraps the genre-quiz onboarding screen layout and checks that nine required child
 * views exist under its root before returning a binding. Both inflate overloads end in bind, which
 * looks up each id in a fixed order and stops at the first one it cannot find. A missing view
 * becomes a NullPointerException naming that id's resource name, so a layout edit that drops or
 * renames a view fails at bind time. The returned binding exposes the root through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class QuizOnboardingGenreFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public QuizOnboardingGenreFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonQuizOnboardingGenre, @NonNull ImageView buttonReload,
      @NonNull ImageView closeQuizOnboarding, @NonNull TextView errorMessage,
      @NonNull View gradientQuizOnboarding, @NonNull Group groupError,
      @NonNull RecyclerView recyclerQuizOnboardingGenre,
      @NonNull ShimmerFrameLayout shimmerQuizOnboardingGenre,
      @NonNull TextView titleQuizOnboardingGenre) {
    // Only the root is assigned; the child views passed in are the ones bind has already found.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizOnboardingGenreFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizOnboardingGenreFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that parent only supplies layout params, and the view is then added by
    // hand. Parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.quiz_onboarding_genre_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizOnboardingGenreFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break out of this labelled block leaves id
    // holding the lookup that failed.
    missingId: {
      id = R.id.button_quiz_onboarding_genre;
      TextView buttonQuizOnboardingGenre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonQuizOnboardingGenre == null) {
        break missingId;
      }

      id = R.id.button_reload;
      ImageView buttonReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.close_quiz_onboarding;
      ImageView closeQuizOnboarding = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeQuizOnboarding == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.gradient_quiz_onboarding;
      View gradientQuizOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (gradientQuizOnboarding == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.recycler_quiz_onboarding_genre;
      RecyclerView recyclerQuizOnboardingGenre =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuizOnboardingGenre == null) {
        break missingId;
      }

      id = R.id.shimmer_quiz_onboarding_genre;
      ShimmerFrameLayout shimmerQuizOnboardingGenre =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerQuizOnboardingGenre == null) {
        break missingId;
      }

      id = R.id.title_quiz_onboarding_genre;
      TextView titleQuizOnboardingGenre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleQuizOnboardingGenre == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. This cast, and the typed casts above, throw
      // ClassCastException if the layout uses a different view class under that id.
      return new QuizOnboardingGenreFragmentLayoutBinding((ConstraintLayout) rootView,
          buttonQuizOnboardingGenre, buttonReload, closeQuizOnboarding, errorMessage,
          gradientQuizOnboarding, groupError, recyclerQuizOnboardingGenre,
          shimmerQuizOnboardingGenre, titleQuizOnboardingGenre);
    }
    // For example, if error_message is absent while the three views checked before it exist, id is
    // R.id.error_message here. The exception message then ends with that resource's name, in the
    // package:id/error_message form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
