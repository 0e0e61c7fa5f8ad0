/*
 * Binds one selectable row made of a name text and a selection image view. inflate builds the row
 * from its layout, and bind finds both children by id. If either is absent, bind throws naming the
 * first missing id, so a returned binding holds non-null views.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class SelectableFilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemSelected;

  public SelectableFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName,
      @NonNull ImageView itemSelected) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemSelected = itemSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.selectable_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids carry a selectable_filter_item prefix that the field names drop; the lookup goes
      // by the id, not the field name.
      id = R.id.selectable_filter_item_name;
      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.selectable_filter_item_selected;
      ImageView itemSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      // Both children exist; the root cast requires a ConstraintLayout.
      return new SelectableFilterItemBinding((ConstraintLayout) rootView, itemName, itemSelected);
    }
    // Holds whichever of the two ids was assigned last, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
