/*
 * Binds one episode placeholder item. inflate builds the layout without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind requires three placeholder children to
 * exist and throws, naming the first one missing. The root must be a ConstraintLayout for the cast
 * in bind to succeed.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.season.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

/**
 * UI layout class for episode_item_skeleton.xml
 */
public final class EpisodeItemSkeletonBinding implements ViewBinding {
  public final ConstraintLayout root;

  public EpisodeItemSkeletonBinding(ConstraintLayout root,
                                    View episodeGenreItemSkeleton,
                                    View episodeTitleItemSkeleton,
                                    View imageEpisodeItemSkeleton) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static EpisodeItemSkeletonBinding bind(View rootView) {
    int id;
    // Checked in the order genre, title, image, and id keeps the ID last tried. If genre and title
    // resolve but image does not, the error names image_episode_item_skeleton.
    missingId: {
      id = R.id.episode_genre_item_skeleton;
      // These are plain View lookups with no cast, so only an absent view, never a wrong type,
      // fails these checks.
      View episodeGenreItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (episodeGenreItemSkeleton == null) {
        break missingId;
      }

      id = R.id.episode_title_item_skeleton;
      View episodeTitleItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitleItemSkeleton == null) {
        break missingId;
      }

      id = R.id.image_episode_item_skeleton;
      View imageEpisodeItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imageEpisodeItemSkeleton == null) {
        break missingId;
      }

      return new EpisodeItemSkeletonBinding((ConstraintLayout) rootView, episodeGenreItemSkeleton,
          episodeTitleItemSkeleton, imageEpisodeItemSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EpisodeItemSkeletonBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static EpisodeItemSkeletonBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.episode_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
