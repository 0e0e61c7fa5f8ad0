/*
 * Binds the account_fragment_layout view tree. It exposes the ConstraintLayout root and a set of
 * its children as typed fields: cells, counters, overlay layouts, the contacts RecyclerView and
 * the Toolbar. The inflate overloads create the views and hand the root to bind. bind looks up 27
 * child IDs in a fixed order and passes them all to the constructor, which keeps the ones that
 * have fields. The first missing ID ends in a NullPointerException naming it.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class AccountFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cellBonus;

  @NonNull
  public final LinearLayout cellDevices;

  @NonNull
  public final LinearLayout cellSubscription;

  @NonNull
  public final TextView cellSupport;

  @NonNull
  public final RelativeLayout darkenLayout;

  @NonNull
  public final TextView devicesCount;

  @NonNull
  public final View lineBonus;

  @NonNull
  public final RecyclerView listContacts;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final View logoutAnchor;

  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView subscriptionStatus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Many parameters share a type, mostly TextView and LinearLayout, so the compiler cannot catch a
   * reordering. The argument order in bind must match this list exactly, or views end up in the
   * wrong fields.
   */
  public AccountFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cellActiveProfile, @NonNull TextView cellBonus,
      @NonNull LinearLayout cellDevices, @NonNull LinearLayout cellProfiles,
      @NonNull LinearLayout cellSubscription, @NonNull TextView cellSupport,
      @NonNull RelativeLayout darkenLayout, @NonNull TextView devicesCount,
      @NonNull TextView devicesLabel, @NonNull View lineBonus, @NonNull RecyclerView listContacts,
      @NonNull RelativeLayout loadingLayout, @NonNull View logoutAnchor,
      @NonNull LinearLayout profileCard, @NonNull View profileDivider,
      @NonNull TextView profileLetter, @NonNull TextView profileName,
      @NonNull ShapeableImageView profilePicture, @NonNull TextView profilesCount,
      @NonNull ScrollView scrollView, @NonNull TextView subscriptionName,
      @NonNull TextView subscriptionStatus, @NonNull TextView textContacts,
      @NonNull TextView textProfile, @NonNull TextView textSettings,
      @NonNull TextView textSubscription, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cellBonus = cellBonus;
    this.cellDevices = cellDevices;
    this.cellSubscription = cellSubscription;
    this.cellSupport = cellSupport;
    this.darkenLayout = darkenLayout;
    this.devicesCount = devicesCount;
    this.lineBonus = lineBonus;
    this.listContacts = listContacts;
    this.loadingLayout = loadingLayout;
    this.logoutAnchor = logoutAnchor;
    this.subscriptionName = subscriptionName;
    this.subscriptionStatus = subscriptionStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the fragment layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.account_fragment_layout, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The IDs are checked in alphabetical order of their resource names, and the search stops at
    // the first gap. For example, if both profile_name and toolbar are absent, only profile_name
    // is reported. Restoring it makes the next call report toolbar.
    missingId: {
      id = R.id.cell_active_profile;
      LinearLayout cellActiveProfile = ViewBindings.findChildViewById(rootView, id);
      if (cellActiveProfile == null) {
        break missingId;
      }

      // Every one of the 27 lookups must succeed before construction. Deleting any of these IDs
      // from the layout makes bind throw, whether or not a field exposes that view.
      id = R.id.cell_bonus;
      TextView cellBonus = ViewBindings.findChildViewById(rootView, id);
      if (cellBonus == null) {
        break missingId;
      }

      id = R.id.cell_devices;
      LinearLayout cellDevices = ViewBindings.findChildViewById(rootView, id);
      if (cellDevices == null) {
        break missingId;
      }

      id = R.id.cell_profiles;
      LinearLayout cellProfiles = ViewBindings.findChildViewById(rootView, id);
      if (cellProfiles == null) {
        break missingId;
      }

      id = R.id.cell_subscription;
      LinearLayout cellSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cellSubscription == null) {
        break missingId;
      }

      id = R.id.cell_support;
      TextView cellSupport = ViewBindings.findChildViewById(rootView, id);
      if (cellSupport == null) {
        break missingId;
      }

      id = R.id.darken_layout;
      RelativeLayout darkenLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkenLayout == null) {
        break missingId;
      }

      id = R.id.devices_count;
      TextView devicesCount = ViewBindings.findChildViewById(rootView, id);
      if (devicesCount == null) {
        break missingId;
      }

      id = R.id.devices_label;
      TextView devicesLabel = ViewBindings.findChildViewById(rootView, id);
      if (devicesLabel == null) {
        break missingId;
      }

      id = R.id.line_bonus;
      View lineBonus = ViewBindings.findChildViewById(rootView, id);
      if (lineBonus == null) {
        break missingId;
      }

      // The view found under this ID must actually be a RecyclerView to match the declared type; a
      // different widget with the same ID would fail on assignment with ClassCastException.
      id = R.id.list_contacts;
      RecyclerView listContacts = ViewBindings.findChildViewById(rootView, id);
      if (listContacts == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.logout_anchor;
      View logoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (logoutAnchor == null) {
        break missingId;
      }

      id = R.id.profile_card;
      LinearLayout profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.profile_divider;
      View profileDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileDivider == null) {
        break missingId;
      }

      id = R.id.profile_letter;
      TextView profileLetter = ViewBindings.findChildViewById(rootView, id);
      if (profileLetter == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The profile picture is typed as the Material ShapeableImageView, so the layout must use
      // that class or a subclass under this ID.
      id = R.id.profile_picture;
      ShapeableImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profiles_count;
      TextView profilesCount = ViewBindings.findChildViewById(rootView, id);
      if (profilesCount == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscription_name;
      TextView subscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionName == null) {
        break missingId;
      }

      id = R.id.subscription_status;
      TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      id = R.id.text_contacts;
      TextView textContacts = ViewBindings.findChildViewById(rootView, id);
      if (textContacts == null) {
        break missingId;
      }

      id = R.id.text_profile;
      TextView textProfile = ViewBindings.findChildViewById(rootView, id);
      if (textProfile == null) {
        break missingId;
      }

      id = R.id.text_settings;
      TextView textSettings = ViewBindings.findChildViewById(rootView, id);
      if (textSettings == null) {
        break missingId;
      }

      id = R.id.text_subscription;
      TextView textSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textSubscription == null) {
        break missingId;
      }

      // toolbar is the last lookup, so its absence is reported only when all 26 earlier IDs are
      // present.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The root cast requires
      // a ConstraintLayout and raises ClassCastException for any other root.
      return new AccountFragmentLayoutBinding((ConstraintLayout) rootView, cellActiveProfile,
          cellBonus, cellDevices, cellProfiles, cellSubscription, cellSupport, darkenLayout,
          devicesCount, devicesLabel, lineBonus, listContacts, loadingLayout, logoutAnchor,
          profileCard, profileDivider, profileLetter, profileName, profilePicture, profilesCount,
          scrollView, subscriptionName, subscriptionStatus, textContacts, textProfile, textSettings,
          textSubscription, toolbar);
    }
    // The ID from the failed step is expanded to its full resource name so the message points to
    // the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
