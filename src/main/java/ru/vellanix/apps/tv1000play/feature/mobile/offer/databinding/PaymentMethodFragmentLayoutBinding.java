/*
 * Binds the payment method screen's views: two option cells with their check icons and titles, a
 * continue button, a progress bar, policy text and a toolbar. The inflate overloads create the
 * view tree and pass its root to bind. bind checks ten children in a fixed order and throws on the
 * first one missing, so a binding exists only when all are present. The resulting final references
 * are read through the fields and getRoot.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class PaymentMethodFragmentLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout cellBankCard;

  public final ConstraintLayout cellStore;

  public final ImageView checkCard;

  public final ImageView checkStore;

  public final VijuProgressButton continueButton;

  public final ProgressBar progress;

  public final TextView textPolicy;

  public final Toolbar toolbar;

  /**
   * Argument order must match the call at the end of bind, where the two title views sit between
   * textPolicy and toolbar; swapping two arguments of the same type would compile but bind the
   * wrong views.
   */
  public PaymentMethodFragmentLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout cellBankCard, ConstraintLayout cellStore,
      ImageView checkCard, ImageView checkStore,
      VijuProgressButton continueButton, ProgressBar progress,
      TextView textPolicy, TextView titleBank, TextView titleStore,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.cellBankCard = cellBankCard;
    this.cellStore = cellStore;
    this.checkCard = checkCard;
    this.checkStore = checkStore;
    this.continueButton = continueButton;
    this.progress = progress;
    this.textPolicy = textPolicy;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent LayoutParams and no attachment.
   */
  public static PaymentMethodFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentMethodFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is always the layout's own top view, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.payment_method_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentMethodFragmentLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // If cell_bank_card is present but cell_store is absent, id is R.id.cell_store at the break
      // and the message names that id; checks after it never run.
      id = R.id.cell_bank_card;
      ConstraintLayout cellBankCard =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellBankCard == null) {
        break missingId;
      }

      id = R.id.cell_store;
      ConstraintLayout cellStore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellStore == null) {
        break missingId;
      }

      id = R.id.check_card;
      ImageView checkCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkCard == null) {
        break missingId;
      }

      id = R.id.check_store;
      ImageView checkStore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkStore == null) {
        break missingId;
      }

      id = R.id.continue_button;
      VijuProgressButton continueButton =
          (VijuProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast requires the view with this id to be a ProgressBar or a subclass; a different
      // type fails with ClassCastException rather than the missing-view error.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_policy;
      TextView textPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPolicy == null) {
        break missingId;
      }

      id = R.id.title_bank;
      TextView titleBank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBank == null) {
        break missingId;
      }

      id = R.id.title_store;
      TextView titleStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleStore == null) {
        break missingId;
      }

      // This is the AndroidX appcompat Toolbar, so the layout must use that class or a subclass,
      // not the framework android.widget.Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentMethodFragmentLayoutBinding((ConstraintLayout) rootView, cellBankCard,
          cellStore, checkCard, checkStore, continueButton, progress, textPolicy, titleBank,
          titleStore, toolbar);
    }
    // id still holds the failing lookup, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
