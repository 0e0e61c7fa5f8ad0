/*
 * Binds the payment-problems bottom sheet layout, exposing its root, its close button and its
 * manage-subscription progress button. bind checks seven child ids in a fixed order, stops at the
 * first absent one and throws with its resource name. When all seven are found it builds the
 * binding, which keeps three of the references. Both inflate overloads create the layout detached
 * and then defer to bind, so every path to an instance passes the same checks.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class PaymentProblemsBottomSheetDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final VijuProgressButton buttonManageSubscription;

  public PaymentProblemsBottomSheetDialogFragmentLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView buttonClose,
      @NonNull VijuProgressButton buttonManageSubscription, @NonNull ImageView checkDescription,
      @NonNull ImageView checkDescription2, @NonNull TextView paymentProblemsDescription,
      @NonNull TextView paymentProblemsDescription2, @NonNull TextView paymentProblemsTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonManageSubscription = buttonManageSubscription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentProblemsBottomSheetDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProblemsBottomSheetDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the inflater can derive the root's LayoutParams
    // from it. The actual attach, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.payment_problems_bottom_sheet_dialog_fragment_layout,
        parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentProblemsBottomSheetDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from button_close to payment_problems_title. A layout lacking any of the seven
    // ids makes bind throw, and that includes the description and check views as well as the
    // exposed buttons.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_manage_subscription;
      VijuProgressButton buttonManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageSubscription == null) {
        break missingId;
      }

      id = R.id.check_description;
      ImageView checkDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkDescription == null) {
        break missingId;
      }

      id = R.id.check_description_2;
      ImageView checkDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (checkDescription2 == null) {
        break missingId;
      }

      id = R.id.payment_problems_description;
      TextView paymentProblemsDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentProblemsDescription == null) {
        break missingId;
      }

      id = R.id.payment_problems_description_2;
      TextView paymentProblemsDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentProblemsDescription2 == null) {
        break missingId;
      }

      id = R.id.payment_problems_title;
      TextView paymentProblemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentProblemsTitle == null) {
        break missingId;
      }

      return new PaymentProblemsBottomSheetDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          buttonClose, buttonManageSubscription, checkDescription, checkDescription2,
          paymentProblemsDescription, paymentProblemsDescription2, paymentProblemsTitle);
    }
    // This point is reached only through a break, with id set to the first id whose lookup
    // returned null. If both check_description_2 and the title are missing, the message names
    // check_description_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
