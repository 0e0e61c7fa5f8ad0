/*
 * One click listener for PasswordFragment, with classId choosing the action. Case 0 hides the
 * keyboard and leaves the screen through the router. Case 1 submits the form and then hides the
 * keyboard. Any other id starts a purchase for the selected offer, either in-app or at an external
 * payment URL.
 */
package ru.valnovia.apps.viju;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int classId;
    public final PasswordFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id comes from the constructor, so one class serves several buttons.
        switch (this.classId) {
            case 0: {
                PasswordFragment passwordFragment = this.fragment;
                PasswordFragment.Companion companion = PasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ViewExtensions.hideKeyboard(view, false, 1);
                passwordFragment.getViewModel().router.exit();
                break;
            }
            case 1: {
                PasswordFragment passwordFragment = this.fragment;
                PasswordFragment.Companion companion = PasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                // Submit runs before the keyboard is hidden, which is the reverse of the order in
                // case 0.
                passwordFragment.getViewModel().onSubmit();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ViewExtensions.hideKeyboard(view, false, 1);
                break;
            }
            default: {
                PasswordFragment passwordFragment = this.fragment;
                PasswordFragment.Companion companion = PasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                PasswordViewModel viewModel = passwordFragment.getViewModel();
                // A selected offer is required; with none, the click throws
                // IllegalArgumentException.
                Object value = StateExtensions.valueOf(viewModel.selectedOffer);
                if (value == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                Offer offer = (Offer) value;
                Tariff tariff = offer.tariff;
                PurchaseType purchaseType = tariff.purchaseType;
                // An in-app tariff logs an analytics event with the tariff id and opens the
                // purchase screen. An external one opens the configured payment URL. Any other
                // purchase type does nothing.
                if (purchaseType instanceof PurchaseType.InApp) {
                    viewModel.analytics.log(new AnalyticsEvent(tariff.id, 2));
                    viewModel.router.openPurchase(offer);
                } else if (purchaseType instanceof PurchaseType.External) {
                    viewModel.router.openExternal(viewModel.config.values.links.payment.getUrl());
                }
                break;
            }
        }
    }

    public ViewClickListener(PasswordFragment passwordFragment, int i) {
        this.classId = i;
        this.fragment = passwordFragment;
    }
}
