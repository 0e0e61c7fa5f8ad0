/*
 * Binds the subscription success screen layout, exposing its root, continue button, subscription
 * info text and toolbar. bind looks up seven children in order and throws on the first missing
 * one, naming it through the root's resources. Each inflate call creates the layout and then
 * finishes in bind.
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
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class SubscriptionSuccessFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VijuProgressButton continueButton;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final Toolbar toolbar;

  public SubscriptionSuccessFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellInfo, @NonNull VijuProgressButton continueButton,
      @NonNull ImageView mainIcon, @NonNull TextView subscriptionInfo,
      @NonNull TextView subscriptionStatus, @NonNull TextView subscriptionSuccessPromo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.subscriptionInfo = subscriptionInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionSuccessFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionSuccessFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the root that bind expects;
    // parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.subscription_success_fragment_layout, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException before
    // any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionSuccessFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that lookup, so only the first missing view
    // is reported. If both main_icon and toolbar are absent, the exception names main_icon.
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

      // The lookup uses the id exactly as subscription__success_promo, so the layout must declare
      // it under that name.
      id = R.id.subscription__success_promo;
      TextView subscriptionSuccessPromo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSuccessPromo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new SubscriptionSuccessFragmentLayoutBinding((ConstraintLayout) rootView, cellInfo,
          continueButton, mainIcon, subscriptionInfo, subscriptionStatus, subscriptionSuccessPromo,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
