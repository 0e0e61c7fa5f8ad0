/*
 * Binds the subscription info screen layout and exposes its root, toolbar, continue button and two
 * subscription text views. bind requires eight children, from cell_info through toolbar, and
 * throws a NullPointerException naming the first missing one. Only after all eight pass does it
 * cast the root and construct the binding. inflate creates the layout without attaching it and
 * then calls bind, so inflated views and views that already exist go through the same checks.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

/**
 * Fields are final and assigned once, so a binding always refers to views of the single root it
 * was built from.
 */
public final class SubscriptionInfoFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VijuProgressButton continueButton;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final TextView subscriptionStatus;

  @NonNull
  public final Toolbar toolbar;

  public SubscriptionInfoFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellInfo, @NonNull VijuProgressButton continueButton,
      @NonNull ImageView mainIcon, @NonNull VijuProgressIndicatorView progressLoading,
      @NonNull TextView subscriptionInfo, @NonNull TextView subscriptionStatus,
      @NonNull TextView textYouCanCancel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptionStatus = subscriptionStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container LayoutParams, and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns the layout root, which bind expects.
    // When the inflater attaches, it returns the parent instead, which is why attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.subscription_info_fragment_layout, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a break leaves the block it names the view
    // that failed. If progress_loading is missing, the message names progress_loading, and
    // subscription_info onwards are never looked up.
    missingId: {
      id = R.id.cell_info;
      ConstraintLayout cellInfo = ViewBindings.findChildViewById(rootView, id);
      if (cellInfo == null) {
        break missingId;
      }

      id = R.id.continue_button;
      VijuProgressButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.main_icon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      VijuProgressIndicatorView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.subscription_status;
      TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      id = R.id.text_you_can_cancel;
      TextView textYouCanCancel = ViewBindings.findChildViewById(rootView, id);
      if (textYouCanCancel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that check
      // comes only after all eight children were found.
      return new SubscriptionInfoFragmentLayoutBinding((ConstraintLayout) rootView, cellInfo,
          continueButton, mainIcon, progressLoading, subscriptionInfo, subscriptionStatus,
          textYouCanCancel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
