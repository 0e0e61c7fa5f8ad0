/*
 * Wraps the inflated bonus program details screen so callers reach its toolbar, texts, link
 * container and progress bar through typed fields instead of repeated lookups. Either inflate
 * overload inflates the layout resource, optionally adds the root to a parent, then passes it to
 * bind. Bind looks up each required child by ID in a fixed order and builds the binding from the
 * results. The first child that cannot be found stops binding with a NullPointerException naming
 * that ID, so a layout edit that drops or renames one of these views fails as soon as the screen
 * is bound.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

/**
 * A view binding class for the layout main_bonus_program_details_layout.
 */
public final class MainBonusProgramDetailsLayoutBinding implements ViewBinding {

    /**
     * Top view of the layout; bind casts the given root to ConstraintLayout, so the layout's
     * outermost element must be one or binding fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final TextView continueBtn;

    public final TextView finePrintBonus;

    public final TextView infoBonus;

    public final TextView personalLink;

    public final TextView personalLinkCaption;

    /**
     * Typed as a plain View, so bind applies no cast and any widget carrying this ID is accepted.
     */
    public final View personalLinkContainer;

    public final ProgressBar progressLoading;

    public final TextView titleBonus;

    public final TextView textView;

    public final Toolbar toolbar;

    /**
     * Arguments are positional, and bind passes toolbar before textView, matching this parameter
     * order rather than the field order; since most parameters are TextViews, swapping two of them
     * would still compile and wire fields to the wrong views.
     */
    public MainBonusProgramDetailsLayoutBinding(ConstraintLayout rootView,
            TextView continueBtn, TextView finePrintBonus,
            TextView infoBonus, TextView personalLink,
            TextView personalLinkCaption, View personalLinkContainer,
            ProgressBar progressLoading, TextView titleBonus,
            Toolbar toolbar, TextView textView) {
        this.rootView = rootView;
        this.continueBtn = continueBtn;
        this.finePrintBonus = finePrintBonus;
        this.infoBonus = infoBonus;
        this.personalLink = personalLink;
        this.personalLinkCaption = personalLinkCaption;
        this.personalLinkContainer = personalLinkContainer;
        this.progressLoading = progressLoading;
        this.titleBonus = titleBonus;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * returned unattached.
     */
    public static MainBonusProgramDetailsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attach set to false, so the root's layout parameters are still
     * derived from parent, then adds it by hand only when asked; attachToParent true with a null
     * parent fails at addView.
     */
    public static MainBonusProgramDetailsLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_bonus_program_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup result is cast to its expected widget type, so an ID that resolves to a
     * different widget class raises ClassCastException instead of the missing-view error.
     */
    public static MainBonusProgramDetailsLayoutBinding bind(View rootView) {
        // id holds the last looked-up view ID, reported when that view is missing.
        int id;
        missingId: {
            id = R.id.continue_btn;
            TextView continueBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.fine_print_bonus;
            TextView finePrintBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (finePrintBonus == null) {
                break missingId;
            }

            id = R.id.info_bonus;
            TextView infoBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoBonus == null) {
                break missingId;
            }

            id = R.id.personal_link;
            TextView personalLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (personalLink == null) {
                break missingId;
            }

            id = R.id.personal_link_caption;
            TextView personalLinkCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (personalLinkCaption == null) {
                break missingId;
            }

            id = R.id.personal_link_container;
            View personalLinkContainer = ViewBindings.findChildViewById(rootView, id);
            if (personalLinkContainer == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.title_bonus;
            TextView titleBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleBonus == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new MainBonusProgramDetailsLayoutBinding((ConstraintLayout) rootView, continueBtn,
                    finePrintBonus, infoBonus, personalLink, personalLinkCaption,
                    personalLinkContainer, progressLoading, titleBonus, toolbar, textView);
        }
        // Example: if every lookup through info_bonus succeeds but personal_link is absent, id
        // still holds R.id.personal_link, later views are never looked up, and getResourceName
        // yields its full package:id/personal_link form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
