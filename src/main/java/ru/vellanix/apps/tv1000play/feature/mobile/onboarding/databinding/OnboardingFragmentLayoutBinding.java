/*
 * Builds and holds the view references for the onboarding screen layout. inflate creates the tree
 * from R.layout.onboarding_fragment_layout, optionally attaches it to a parent, and passes the
 * root to bind. bind looks up eight required children by id in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. A binding object therefore
 * exists only when every child was found, and callers then read the public final fields directly
 * and use getRoot as the view to display.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuShrinkingStoriesTimelineView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class OnboardingFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView fadeView;

  @NonNull
  public final ImageView onboardingPreview;

  @NonNull
  public final VijuShrinkingStoriesTimelineView onboardingTimeline;

  @NonNull
  public final VideoPlayerView onboardingVideo;

  @NonNull
  public final View swipeListener;

  @NonNull
  public final ViewPager2 titlePager;

  public OnboardingFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView continueButton, @NonNull ImageView fadeView,
      @NonNull ImageView onboardingPreview, @NonNull VijuShrinkingStoriesTimelineView onboardingTimeline,
      @NonNull VideoPlayerView onboardingVideo, @NonNull View swipeListener,
      @NonNull ViewPager2 titlePager) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.continueButton = continueButton;
    this.fadeView = fadeView;
    this.onboardingPreview = onboardingPreview;
    this.onboardingTimeline = onboardingTimeline;
    this.onboardingVideo = onboardingVideo;
    this.swipeListener = swipeListener;
    this.titlePager = titlePager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind sees the same root either way; a non-null
    // parent still supplies the root's layout params, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.onboarding_fragment_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw below.
    missingId: {
      // id is set before each lookup so that after a break it still holds the missing one; for
      // example, if close_btn is found but continue_button is not, id is left at
      // R.id.continue_button and the message names it.
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fade_view;
      ImageView fadeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.onboarding_preview;
      ImageView onboardingPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingPreview == null) {
        break missingId;
      }

      id = R.id.onboarding_timeline;
      VijuShrinkingStoriesTimelineView onboardingTimeline =
          (VijuShrinkingStoriesTimelineView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingTimeline == null) {
        break missingId;
      }

      id = R.id.onboarding_video;
      VideoPlayerView onboardingVideo = (VideoPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingVideo == null) {
        break missingId;
      }

      id = R.id.swipe_listener;
      // Kept as a plain View, so only its presence is checked and no cast can fail.
      View swipeListener = ViewBindings.findChildViewById(rootView, id);
      if (swipeListener == null) {
        break missingId;
      }

      id = R.id.title_pager;
      ViewPager2 titlePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (titlePager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new OnboardingFragmentLayoutBinding((ConstraintLayout) rootView, closeBtn,
          continueButton, fadeView, onboardingPreview, onboardingTimeline, onboardingVideo,
          swipeListener, titlePager);
    }
    // Turns the numeric id left by the break into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
