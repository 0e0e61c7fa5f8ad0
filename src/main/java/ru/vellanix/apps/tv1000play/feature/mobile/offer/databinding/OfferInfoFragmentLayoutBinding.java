/*
 * Binds the views of the offer info layout to typed final fields so screen code can reach them
 * without repeated lookups. Callers either inflate the layout through an inflate overload or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every required child by
 * id in a fixed order and builds the binding only if all of them are found. The fields are set
 * once in the constructor, and getRoot returns the same root that bind received.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class OfferInfoFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the view it is given to ConstraintLayout, so the layout's
   * top element must be one.
   */
  public final ConstraintLayout rootView;

  public final ImageView background;

  public final ImageView backgroundContinue;

  public final ImageView backgroundMultiple;

  public final RecyclerView benefitsList;

  public final ConstraintLayout cellPrice;

  public final ImageView closeButton;

  public final VijuProgressButton continueButton;

  public final TextView headerOffer;

  public final RecyclerView offersList;

  public final TextView priceOffer;

  public final TextView priceOfferSubtext;

  public final VijuProgressIndicatorView progressLoading;

  public final ScrollView scrollView;

  public final TextView textBottom;

  /**
   * Argument order must match the call at the end of bind exactly, since several arguments share a
   * type and a swap would still compile. Values are stored without null checks, so bind's lookups
   * are what keep every field non-null.
   */
  public OfferInfoFragmentLayoutBinding(ConstraintLayout rootView,
      ImageView background, ImageView backgroundContinue,
      FrameLayout backgroundGradient, ImageView backgroundMultiple,
      RecyclerView benefitsList, ConstraintLayout cellOffer,
      ConstraintLayout cellPrice, ImageView closeButton,
      VijuProgressButton continueButton, TextView headerOffer,
      View marginPrice, RecyclerView offersList, TextView priceOffer,
      TextView priceOfferSubtext, VijuProgressIndicatorView progressLoading,
      ScrollView scrollView, TextView textBottom) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundContinue = backgroundContinue;
    this.backgroundMultiple = backgroundMultiple;
    this.benefitsList = benefitsList;
    this.cellPrice = cellPrice;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.headerOffer = headerOffer;
    this.offersList = offersList;
    this.priceOffer = priceOffer;
    this.priceOfferSubtext = priceOfferSubtext;
    this.progressLoading = progressLoading;
    this.scrollView = scrollView;
    this.textBottom = textBottom;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, so layout attributes on
   * the root tag are not applied from here, and nothing is attached.
   */
  public static OfferInfoFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OfferInfoFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false and attaches by hand, so root is the layout's own
    // top view, which is what bind needs. A non-null parent still lets the inflater give the root
    // matching LayoutParams; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.offer_info_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a view is absent the break leaves id set to
   * that view's resource. Example: if background and background_continue are found but
   * background_gradient is not, the message is built from R.id.background_gradient and no later
   * ids are checked.
   */
  public static OfferInfoFragmentLayoutBinding bind(View rootView) {
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; the success
    // path returns from inside it.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_continue;
      ImageView backgroundContinue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundContinue == null) {
        break missingId;
      }

      id = R.id.background_gradient;
      FrameLayout backgroundGradient = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.background_multiple;
      ImageView backgroundMultiple = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundMultiple == null) {
        break missingId;
      }

      id = R.id.benefits_list;
      RecyclerView benefitsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }

      id = R.id.cell_offer;
      ConstraintLayout cellOffer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellOffer == null) {
        break missingId;
      }

      id = R.id.cell_price;
      ConstraintLayout cellPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellPrice == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      VijuProgressButton continueButton =
          (VijuProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.header_offer;
      TextView headerOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerOffer == null) {
        break missingId;
      }

      // Kept as a plain View with no cast, so a view of any type with this id passes the lookup.
      id = R.id.margin_price;
      View marginPrice = ViewBindings.findChildViewById(rootView, id);
      if (marginPrice == null) {
        break missingId;
      }

      id = R.id.offers_list;
      RecyclerView offersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      id = R.id.price_offer;
      TextView priceOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceOffer == null) {
        break missingId;
      }

      id = R.id.price_offer_subtext;
      TextView priceOfferSubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceOfferSubtext == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      VijuProgressIndicatorView progressLoading =
          (VijuProgressIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new OfferInfoFragmentLayoutBinding((ConstraintLayout) rootView, background,
          backgroundContinue, backgroundGradient, backgroundMultiple, benefitsList, cellOffer,
          cellPrice, closeButton, continueButton, headerOffer, marginPrice, offersList, priceOffer,
          priceOfferSubtext, progressLoading, scrollView, textBottom);
    }
    // getResourceName turns the int id into its package:type/entry form, such as
    // package:id/text_bottom, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
