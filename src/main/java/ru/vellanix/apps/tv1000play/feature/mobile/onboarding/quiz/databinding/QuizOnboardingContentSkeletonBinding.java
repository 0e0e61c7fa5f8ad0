/*
 * Binds the loading skeleton of the quiz content screen: a ConstraintLayout root holding a
 * gradient view, a title placeholder and twelve item skeletons. bind looks up each child by id in
 * a fixed order, binds every item skeleton by passing its view to
 * QuizOnboardingContentItemSkeletonBinding.bind, and throws with the resource name of the first id
 * it cannot find. Only the root ends up in a field, so after binding callers reach the skeleton
 * through getRoot, while the lookups make all fourteen children a condition for binding to
 * succeed.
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
import ru.valnovia.apps.viju.ViewBindings;

public final class QuizOnboardingContentSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Item skeletons arrive in the order 1, 10, 11, 12, then 2 through 9, matching the order bind
   * looks them up; keep both lists in step when changing either. Only rootView is stored.
   */
  public QuizOnboardingContentSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gradientView,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton1,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton10,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton11,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton12,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton2,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton3,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton4,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton5,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton6,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton7,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton8,
      @NonNull QuizOnboardingContentItemSkeletonBinding skeleton9,
      @NonNull View titleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizOnboardingContentSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizOnboardingContentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent, if any, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.quiz_onboarding_content_skeleton, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizOnboardingContentSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw at the end, skipping the
    // constructor.
    missingId: {
      // id is updated before each lookup so the throw names the missing one; for example, if the
      // gradient and skeleton_1 are found but skeleton_10 is not, the message names
      // quiz_onboarding_content_item_skeleton_10.
      id = R.id.gradient_quiz_onboarding_skeleton;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.quiz_onboarding_content_item_skeleton_1;
      // findViewById is reused for every item skeleton, and each result is null-checked before it
      // is bound, so the nested bind never receives null from here.
      View findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      // The nested bind casts the found view to ConstraintLayout, so each item skeleton's root
      // must be one or binding fails with ClassCastException.
      QuizOnboardingContentItemSkeletonBinding skeleton1 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_10;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton10 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_11;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton11 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_12;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton12 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_2;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton2 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_3;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton3 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_4;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton4 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_5;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton5 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_6;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton6 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_7;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton7 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_8;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton8 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      id = R.id.quiz_onboarding_content_item_skeleton_9;
      findViewById = ViewBindings.findChildViewById(rootView, id);
      if (findViewById == null) {
        break missingId;
      }
      QuizOnboardingContentItemSkeletonBinding skeleton9 =
          QuizOnboardingContentItemSkeletonBinding.bind(findViewById);

      // The title placeholder is checked last and is a plain View, so only its presence matters.
      id = R.id.title_quiz_onboarding_content_skeleton;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the root itself must be a
      // ConstraintLayout for this cast.
      return new QuizOnboardingContentSkeletonBinding((ConstraintLayout) rootView, gradientView,
          skeleton1, skeleton10, skeleton11, skeleton12, skeleton2, skeleton3, skeleton4,
          skeleton5, skeleton6, skeleton7, skeleton8, skeleton9, titleView);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
