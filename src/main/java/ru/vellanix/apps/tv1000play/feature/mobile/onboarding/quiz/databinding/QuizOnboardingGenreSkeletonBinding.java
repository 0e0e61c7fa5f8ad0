/*
 * Binds the loading placeholder for the genre-quiz screen: a gradient, a title and fifteen
 * included tile skeletons, each bound in turn with QuizOnboardingGenreItemSkeletonBinding.bind.
 * Lookups run in a fixed order that sorts the tile ids as text, so tiles 1 and 10 to 15 come
 * before tiles 2 to 9. A missing view at either level ends in a NullPointerException naming the
 * missing id. Only the root is kept on the result.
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

/**
 * Only rootView is exposed. The gradient, title and tile bindings are checked by bind and passed
 * to the constructor, but callers reach them only through the view tree under getRoot.
 */
public final class QuizOnboardingGenreSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameter order follows bind's lookup order: the gradient first, then the fifteen tile
   * bindings sorted as text, then the title last. Swapping two tile arguments would still compile,
   * because they share one type.
   */
  public QuizOnboardingGenreSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gradientQuizOnboardingSkeleton,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton1,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton10,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton11,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton12,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton13,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton14,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton15,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton2,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton3,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton4,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton5,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton6,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton7,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton8,
      @NonNull QuizOnboardingGenreItemSkeletonBinding quizOnboardingGenreItemSkeleton9,
      @NonNull View titleQuizOnboardingGenreSkeleton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizOnboardingGenreSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied until something else
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizOnboardingGenreSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.quiz_onboarding_genre_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizOnboardingGenreSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Plain View lookups like this one place no class on the view; only the root cast at the end
      // requires a specific class.
      id = R.id.gradient_quiz_onboarding_skeleton;
      View gradientQuizOnboardingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (gradientQuizOnboardingSkeleton == null) {
        break missingId;
      }

      // Each tile is an included layout whose own root carries this id. Finding it under rootView
      // proves the include is present, but not that its children are.
      id = R.id.quiz_onboarding_genre_item_skeleton_1;
      View quizOnboardingGenreItemSkeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton1 == null) {
        break missingId;
      }
      // The include is bound right away, so a tile missing its inner background or name stops bind
      // here. The exception names that inner id, such as background_quiz_onboarding_item_skeleton,
      // and not quiz_onboarding_genre_item_skeleton_1, so this method's id variable is not what
      // that message reports.
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton1 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton1);

      // Tile ten is checked second because the order sorts ids as text. If tiles 2 and 10 are both
      // missing, the error names quiz_onboarding_genre_item_skeleton_10.
      id = R.id.quiz_onboarding_genre_item_skeleton_10;
      View quizOnboardingGenreItemSkeleton10 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton10 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton10 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton10);

      id = R.id.quiz_onboarding_genre_item_skeleton_11;
      View quizOnboardingGenreItemSkeleton11 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton11 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton11 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton11);

      id = R.id.quiz_onboarding_genre_item_skeleton_12;
      View quizOnboardingGenreItemSkeleton12 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton12 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton12 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton12);

      id = R.id.quiz_onboarding_genre_item_skeleton_13;
      View quizOnboardingGenreItemSkeleton13 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton13 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton13 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton13);

      id = R.id.quiz_onboarding_genre_item_skeleton_14;
      View quizOnboardingGenreItemSkeleton14 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton14 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton14 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton14);

      // After tile 15 the order returns to tile 2, so a missing tile 15 is reported before any gap
      // among tiles 2 to 9.
      id = R.id.quiz_onboarding_genre_item_skeleton_15;
      View quizOnboardingGenreItemSkeleton15 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton15 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton15 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton15);

      id = R.id.quiz_onboarding_genre_item_skeleton_2;
      View quizOnboardingGenreItemSkeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton2 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton2 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton2);

      id = R.id.quiz_onboarding_genre_item_skeleton_3;
      View quizOnboardingGenreItemSkeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton3 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton3 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton3);

      id = R.id.quiz_onboarding_genre_item_skeleton_4;
      View quizOnboardingGenreItemSkeleton4 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton4 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton4 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton4);

      id = R.id.quiz_onboarding_genre_item_skeleton_5;
      View quizOnboardingGenreItemSkeleton5 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton5 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton5 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton5);

      id = R.id.quiz_onboarding_genre_item_skeleton_6;
      View quizOnboardingGenreItemSkeleton6 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton6 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton6 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton6);

      id = R.id.quiz_onboarding_genre_item_skeleton_7;
      View quizOnboardingGenreItemSkeleton7 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton7 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton7 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton7);

      id = R.id.quiz_onboarding_genre_item_skeleton_8;
      View quizOnboardingGenreItemSkeleton8 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton8 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton8 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton8);

      // Tile 9 is the last tile checked. Reaching this point means tiles 1 to 8 and 10 to 15, with
      // their inner views, were all found.
      id = R.id.quiz_onboarding_genre_item_skeleton_9;
      View quizOnboardingGenreItemSkeleton9 = ViewBindings.findChildViewById(rootView, id);
      if (quizOnboardingGenreItemSkeleton9 == null) {
        break missingId;
      }
      QuizOnboardingGenreItemSkeletonBinding binding_quizOnboardingGenreItemSkeleton9 =
          QuizOnboardingGenreItemSkeletonBinding.bind(quizOnboardingGenreItemSkeleton9);

      // The title is checked only after all fifteen tiles, so a layout missing both the title and
      // any tile reports the tile.
      id = R.id.title_quiz_onboarding_genre_skeleton;
      View titleQuizOnboardingGenreSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (titleQuizOnboardingGenreSkeleton == null) {
        break missingId;
      }

      // Reached after seventeen successful lookups and fifteen nested binds. The cast requires the
      // skeleton layout's root to be a ConstraintLayout.
      return new QuizOnboardingGenreSkeletonBinding((ConstraintLayout) rootView,
          gradientQuizOnboardingSkeleton, binding_quizOnboardingGenreItemSkeleton1,
          binding_quizOnboardingGenreItemSkeleton10, binding_quizOnboardingGenreItemSkeleton11,
          binding_quizOnboardingGenreItemSkeleton12, binding_quizOnboardingGenreItemSkeleton13,
          binding_quizOnboardingGenreItemSkeleton14, binding_quizOnboardingGenreItemSkeleton15,
          binding_quizOnboardingGenreItemSkeleton2, binding_quizOnboardingGenreItemSkeleton3,
          binding_quizOnboardingGenreItemSkeleton4, binding_quizOnboardingGenreItemSkeleton5,
          binding_quizOnboardingGenreItemSkeleton6, binding_quizOnboardingGenreItemSkeleton7,
          binding_quizOnboardingGenreItemSkeleton8, binding_quizOnboardingGenreItemSkeleton9,
          titleQuizOnboardingGenreSkeleton);
    }
    // Here id still holds the outer id that failed: the gradient, one of the tiles or the title.
    // Failures inside a tile never reach this line, because the nested bind throws its own
    // exception first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
