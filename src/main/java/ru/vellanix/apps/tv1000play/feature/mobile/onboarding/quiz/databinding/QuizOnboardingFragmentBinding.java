/*
 * Binds the quiz onboarding screen from R.layout.quiz_onboarding_fragment: a ConstraintLayout root
 * with back and close icons, a title, a RecyclerView, a shimmer container, a gradient, an action
 * button, an animation icon, an error group with a reload icon and message, and a finish group.
 * inflate creates the tree and hands it to bind. bind looks up fifteen children in a fixed order
 * and fails on the first missing one with its resource name. The constructor keeps the root and
 * eleven of those children in public final fields.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class QuizOnboardingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backQuizOnboarding;

  @NonNull
  public final TextView buttonQuizOnboarding;

  @NonNull
  public final ImageView buttonReload;

  @NonNull
  public final ImageView closeQuizOnboarding;

  @NonNull
  public final View gradientQuizOnboarding;

  @NonNull
  public final RelativeLayout groupError;

  @NonNull
  public final RelativeLayout groupFinishQuiz;

  @NonNull
  public final ImageView quizAnimationIcon;

  @NonNull
  public final RecyclerView recyclerQuizOnboarding;

  @NonNull
  public final ShimmerFrameLayout shimmerQuizOnboarding;

  @NonNull
  public final TextView titleQuizOnboarding;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by resource id name;
   * backgroundFinishQuiz, descriptionFinish, errorMessage and titleFinish are taken here but not
   * assigned to any field.
   */
  public QuizOnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backQuizOnboarding, @NonNull View backgroundFinishQuiz,
      @NonNull TextView buttonQuizOnboarding, @NonNull ImageView buttonReload,
      @NonNull ImageView closeQuizOnboarding, @NonNull TextView descriptionFinish,
      @NonNull TextView errorMessage, @NonNull View gradientQuizOnboarding,
      @NonNull RelativeLayout groupError, @NonNull RelativeLayout groupFinishQuiz,
      @NonNull ImageView quizAnimationIcon, @NonNull RecyclerView recyclerQuizOnboarding,
      @NonNull ShimmerFrameLayout shimmerQuizOnboarding, @NonNull TextView titleFinish,
      @NonNull TextView titleQuizOnboarding) {
    this.rootView = rootView;
    this.backQuizOnboarding = backQuizOnboarding;
    this.buttonQuizOnboarding = buttonQuizOnboarding;
    this.buttonReload = buttonReload;
    this.closeQuizOnboarding = closeQuizOnboarding;
    this.gradientQuizOnboarding = gradientQuizOnboarding;
    this.groupError = groupError;
    this.groupFinishQuiz = groupFinishQuiz;
    this.quizAnimationIcon = quizAnimationIcon;
    this.recyclerQuizOnboarding = recyclerQuizOnboarding;
    this.shimmerQuizOnboarding = shimmerQuizOnboarding;
    this.titleQuizOnboarding = titleQuizOnboarding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always sees the same root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.quiz_onboarding_fragment, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizOnboardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so no partial
    // binding is ever built.
    missingId: {
      // id is set before each lookup so a break leaves the missing one in it; for example, if the
      // back and background views are found but button_quiz_onboarding is not, the message names
      // button_quiz_onboarding.
      id = R.id.back_quiz_onboarding;
      ImageView backQuizOnboarding = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backQuizOnboarding == null) {
        break missingId;
      }

      id = R.id.background_finish_quiz;
      // Looked up as a plain View, so only its presence is checked.
      View backgroundFinishQuiz = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFinishQuiz == null) {
        break missingId;
      }

      id = R.id.button_quiz_onboarding;
      TextView buttonQuizOnboarding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonQuizOnboarding == null) {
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

      // The variable name differs from the id: descriptionFinish is read from
      // description_finish_quiz.
      id = R.id.description_finish_quiz;
      TextView descriptionFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionFinish == null) {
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
      RelativeLayout groupError = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.group_finish_quiz;
      RelativeLayout groupFinishQuiz = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupFinishQuiz == null) {
        break missingId;
      }

      id = R.id.quiz_animation_icon;
      ImageView quizAnimationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quizAnimationIcon == null) {
        break missingId;
      }

      id = R.id.recycler_quiz_onboarding;
      RecyclerView recyclerQuizOnboarding = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuizOnboarding == null) {
        break missingId;
      }

      id = R.id.shimmer_quiz_onboarding;
      // A view with this id that is not a ShimmerFrameLayout fails with ClassCastException instead
      // of the missing-view exception; the same holds for every cast lookup here.
      ShimmerFrameLayout shimmerQuizOnboarding =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerQuizOnboarding == null) {
        break missingId;
      }

      id = R.id.title_finish_quiz;
      TextView titleFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFinish == null) {
        break missingId;
      }

      id = R.id.title_quiz_onboarding;
      TextView titleQuizOnboarding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleQuizOnboarding == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root must be a ConstraintLayout
      // for this cast to succeed.
      return new QuizOnboardingFragmentBinding((ConstraintLayout) rootView, backQuizOnboarding,
          backgroundFinishQuiz, buttonQuizOnboarding, buttonReload, closeQuizOnboarding,
          descriptionFinish, errorMessage, gradientQuizOnboarding, groupError, groupFinishQuiz,
          quizAnimationIcon, recyclerQuizOnboarding, shimmerQuizOnboarding, titleFinish,
          titleQuizOnboarding);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
