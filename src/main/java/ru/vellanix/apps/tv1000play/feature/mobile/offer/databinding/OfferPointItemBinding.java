/*
 * Binds the single promo text view of the offer_point_item layout, whose root must be a
 * LinearLayout.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class OfferPointItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView promoText;

  public OfferPointItemBinding(LinearLayout rootView, TextView promoText) {
    this.rootView = rootView;
    this.promoText = promoText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OfferPointItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false still lets the inflater apply the parent's
   * LayoutParams to the root; true also adds the root to parent, which must then be non-null.
   */
  public static OfferPointItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfferPointItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.promo_text;
      TextView promoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise a
      // ClassCastException occurs instead of the missing-view error.
      return new OfferPointItemBinding((LinearLayout) rootView, promoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
