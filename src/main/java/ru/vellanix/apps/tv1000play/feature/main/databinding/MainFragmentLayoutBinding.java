/*
 * Binds the main_fragment_layout tree: a ConstraintLayout root with eight required children. These
 * are the contentMain ConstraintLayout, the mainButtonReload and mainLogo ImageViews, the
 * mainEmptyText TextView, the mainErrorContainer LinearLayout, a RecyclerView, a
 * ShimmerFrameLayout from the Facebook Shimmer library and an appcompat Toolbar. bind returns a
 * binding holding all nine views or throws naming the first missing id. inflate builds the layout
 * and hands it to bind.
 */
package ru.vellanix.apps.tv1000play.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class MainFragmentLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final ImageView mainButtonReload;

  @NonNull
  public final TextView mainEmptyText;

  @NonNull
  public final LinearLayout mainErrorContainer;

  @NonNull
  public final ImageView mainLogo;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerMain;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the order bind passes them. mainButtonReload and mainLogo are both
   * ImageViews, so swapping them would still compile and assign the wrong fields.
   */
  public MainFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentMain, @NonNull ImageView mainButtonReload,
      @NonNull TextView mainEmptyText, @NonNull LinearLayout mainErrorContainer,
      @NonNull ImageView mainLogo, @NonNull RecyclerView mainRecyclerView,
      @NonNull ShimmerFrameLayout shimmerMain, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.contentMain = contentMain;
    this.mainButtonReload = mainButtonReload;
    this.mainEmptyText = mainEmptyText;
    this.mainErrorContainer = mainErrorContainer;
    this.mainLogo = mainLogo;
    this.mainRecyclerView = mainRecyclerView;
    this.shimmerMain = shimmerMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View c() {
    return root;
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. addView needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Lookups run in field order, from content_main to toolbar. Each cast applies to the view that
    // was found, so a wrong view type throws ClassCastException before the null check runs.
    missingId: {
      id = R.id.content_main;
      ConstraintLayout contentMain = (ConstraintLayout) ib5.g(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.main_button_reload;
      ImageView mainButtonReload = (ImageView) ib5.g(rootView, id);
      if (mainButtonReload == null) {
        break missingId;
      }

      id = R.id.main_empty_text;
      TextView mainEmptyText = (TextView) ib5.g(rootView, id);
      if (mainEmptyText == null) {
        break missingId;
      }

      id = R.id.main_error_container;
      LinearLayout mainErrorContainer = (LinearLayout) ib5.g(rootView, id);
      if (mainErrorContainer == null) {
        break missingId;
      }

      id = R.id.main_logo;
      ImageView mainLogo = (ImageView) ib5.g(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.main_recycler_view;
      // If this lookup fails, id is R.id.main_recycler_view at the break, so the message names
      // that id even though the five earlier children were found.
      RecyclerView mainRecyclerView = (RecyclerView) ib5.g(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_main;
      ShimmerFrameLayout shimmerMain = (ShimmerFrameLayout) ib5.g(rootView, id);
      if (shimmerMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast targets the androidx.appcompat Toolbar, so the layout must use that class or a
      // subclass.
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MainFragmentLayoutBinding((ConstraintLayout) rootView, contentMain,
          mainButtonReload, mainEmptyText, mainErrorContainer, mainLogo, mainRecyclerView,
          shimmerMain, toolbar);
    }
    // Reached only through a break, since the block returns once every lookup succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
