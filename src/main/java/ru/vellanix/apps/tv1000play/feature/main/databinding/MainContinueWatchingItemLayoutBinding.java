/*
 * Binds the main_continue_watching_item_layout tree: a ConstraintLayout root and thirteen required
 * children, namely a FrameLayout, a plain View, six ImageViews, three TextViews, a LinearLayout
 * and a SeekBar. bind looks up each child in turn and either returns a binding holding all
 * fourteen views or throws naming the first missing id. inflate builds the layout from the
 * resource and hands it to bind, so both paths enforce the same requirements.
 */
package ru.vellanix.apps.tv1000play.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class MainContinueWatchingItemLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Held as a plain View, so the layout may use any view type for this element.
   */
  @NonNull
  public final View continueWatchGradient;

  @NonNull
  public final ImageView iconTimeLeft;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final ImageView lockedIcon;

  @NonNull
  public final LinearLayout lockedInfoContainer;

  @NonNull
  public final ImageView lockedRemove;

  @NonNull
  public final TextView lockedText;

  @NonNull
  public final ImageView lockedTint;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView textTimeLeft;

  @NonNull
  public final TextView titleContent;

  /**
   * The layout entry must be a SeekBar or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar watchingProgress;

  /**
   * Takes all fourteen views in the order bind passes them. Several arguments share a type, such
   * as the six ImageViews, so swapping two would still compile and assign the wrong fields.
   */
  public MainContinueWatchingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull View continueWatchGradient,
      @NonNull ImageView iconTimeLeft, @NonNull ImageView imageContent,
      @NonNull ImageView lockedIcon, @NonNull LinearLayout lockedInfoContainer,
      @NonNull ImageView lockedRemove, @NonNull TextView lockedText,
      @NonNull ImageView lockedTint, @NonNull ImageView playButton, @NonNull TextView textTimeLeft,
      @NonNull TextView titleContent, @NonNull SeekBar watchingProgress) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.continueWatchGradient = continueWatchGradient;
    this.iconTimeLeft = iconTimeLeft;
    this.imageContent = imageContent;
    this.lockedIcon = lockedIcon;
    this.lockedInfoContainer = lockedInfoContainer;
    this.lockedRemove = lockedRemove;
    this.lockedText = lockedText;
    this.lockedTint = lockedTint;
    this.playButton = playButton;
    this.textTimeLeft = textTimeLeft;
    this.titleContent = titleContent;
    this.watchingProgress = watchingProgress;
  }

  /**
   * Returns the root ConstraintLayout, implementing nz4.
   */
  @Override
  @NonNull
  public View c() {
    return root;
  }

  @NonNull
  public static MainContinueWatchingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContinueWatchingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Passing true for attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.main_continue_watching_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContinueWatchingItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Each lookup sets id before calling ib5.g, so a break always leaves id on the child that came
    // back null. The thirteen checks run in field order, from content_layout first to
    // continue_watch_watching_progress last.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) ib5.g(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continue_watch_gradient;
      View continueWatchGradient = ib5.g(rootView, id);
      if (continueWatchGradient == null) {
        break missingId;
      }

      // In this layout, every id checked after the first two carries a continue_watch_ prefix.
      // content_layout is also looked up by the skeleton binding, but within that binding's own
      // layout.
      id = R.id.continue_watch_icon_time_left;
      ImageView iconTimeLeft = (ImageView) ib5.g(rootView, id);
      if (iconTimeLeft == null) {
        break missingId;
      }

      id = R.id.continue_watch_image_content;
      ImageView imageContent = (ImageView) ib5.g(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.continue_watch_locked_icon;
      ImageView lockedIcon = (ImageView) ib5.g(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.continue_watch_locked_info_container;
      LinearLayout lockedInfoContainer = (LinearLayout) ib5.g(rootView, id);
      if (lockedInfoContainer == null) {
        break missingId;
      }

      id = R.id.continue_watch_locked_remove;
      ImageView lockedRemove = (ImageView) ib5.g(rootView, id);
      if (lockedRemove == null) {
        break missingId;
      }

      id = R.id.continue_watch_locked_text;
      TextView lockedText = (TextView) ib5.g(rootView, id);
      if (lockedText == null) {
        break missingId;
      }

      id = R.id.continue_watch_locked_tint;
      ImageView lockedTint = (ImageView) ib5.g(rootView, id);
      if (lockedTint == null) {
        break missingId;
      }

      id = R.id.continue_watch_play;
      ImageView playButton = (ImageView) ib5.g(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.continue_watch_text_time_left;
      TextView textTimeLeft = (TextView) ib5.g(rootView, id);
      if (textTimeLeft == null) {
        break missingId;
      }

      id = R.id.continue_watch_title_content;
      TextView titleContent = (TextView) ib5.g(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.continue_watch_watching_progress;
      SeekBar watchingProgress = (SeekBar) ib5.g(rootView, id);
      if (watchingProgress == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have returned non-null views.
      return new MainContinueWatchingItemLayoutBinding((ConstraintLayout) rootView, contentLayout,
          continueWatchGradient, iconTimeLeft, imageContent, lockedIcon, lockedInfoContainer,
          lockedRemove, lockedText, lockedTint, playButton, textTimeLeft, titleContent,
          watchingProgress);
    }
    // Builds the message from the id left by the failed lookup. For a missing SeekBar it names
    // continue_watch_watching_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
