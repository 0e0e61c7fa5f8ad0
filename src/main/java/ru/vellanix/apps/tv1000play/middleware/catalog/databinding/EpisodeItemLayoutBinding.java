/*
 * Binds an episode row layout with six required children: an image, title and description texts,
 * and an availability icon, overlay and text. Callers use inflate to create the row, or call bind
 * on an existing view. Both paths end in bind, which finds every child by ID in a fixed order
 * before constructing the binding. The fields are final and set once in the constructor, so a
 * binding always refers to the view tree it was built from.
 */
package ru.vellanix.apps.tv1000play.middleware.catalog.databinding;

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

public final class EpisodeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView episodeAvailabilityIcon;

  @NonNull
  public final ImageView episodeAvailabilityOverlay;

  @NonNull
  public final TextView episodeAvailabilityText;

  @NonNull
  public final TextView episodeDescriptionItem;

  @NonNull
  public final TextView episodeTitleItem;

  @NonNull
  public final ImageView imageEpisodeItem;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one is
   * present before calling here.
   */
  public EpisodeItemLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView episodeAvailabilityIcon, @NonNull ImageView episodeAvailabilityOverlay,
      @NonNull TextView episodeAvailabilityText, @NonNull TextView episodeDescriptionItem,
      @NonNull TextView episodeTitleItem, @NonNull ImageView imageEpisodeItem) {
    this.root = root;
    this.episodeAvailabilityIcon = episodeAvailabilityIcon;
    this.episodeAvailabilityOverlay = episodeAvailabilityOverlay;
    this.episodeAvailabilityText = episodeAvailabilityText;
    this.episodeDescriptionItem = episodeDescriptionItem;
    this.episodeTitleItem = episodeTitleItem;
    this.imageEpisodeItem = imageEpisodeItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static EpisodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root. The view is added to it only in the
    // explicit branch, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.episode_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups go availability icon, overlay and text, then description, title and image, and id
    // holds the one being tried. If only episode_description_item is absent, the first three
    // lookups succeed and the message names it.
    missingId: {
      id = R.id.episode_availability_icon;
      ImageView episodeAvailabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (episodeAvailabilityIcon == null) {
        break missingId;
      }

      id = R.id.episode_availability_overlay;
      ImageView episodeAvailabilityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (episodeAvailabilityOverlay == null) {
        break missingId;
      }

      id = R.id.episode_availability_text;
      TextView episodeAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (episodeAvailabilityText == null) {
        break missingId;
      }

      id = R.id.episode_description_item;
      TextView episodeDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (episodeDescriptionItem == null) {
        break missingId;
      }

      id = R.id.episode_title_item;
      TextView episodeTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitleItem == null) {
        break missingId;
      }

      id = R.id.image_episode_item;
      ImageView imageEpisodeItem = ViewBindings.findChildViewById(rootView, id);
      if (imageEpisodeItem == null) {
        break missingId;
      }

      // The root view itself is cast, not looked up, so bind must receive the ConstraintLayout at
      // the top of the episode layout.
      return new EpisodeItemLayoutBinding((ConstraintLayout) rootView, episodeAvailabilityIcon,
          episodeAvailabilityOverlay, episodeAvailabilityText, episodeDescriptionItem,
          episodeTitleItem, imageEpisodeItem);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
