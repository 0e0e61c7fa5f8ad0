/*
 * Forwards a click to the SubscriptionSuccessFragment's view model through onActionClicked.
 */
package ru.valnovia.apps.viju;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; both branches make the same onActionClicked call, so the
     * value does not change the result.
     */
    public final int variant;
    public final SubscriptionSuccessFragment fragment;

    public TargetClickListener(SubscriptionSuccessFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                SubscriptionSuccessFragment fragment = this.fragment;
                SubscriptionSuccessFragment.Companion companion = SubscriptionSuccessFragment.companion;
                // The fragment goes through NullChecks before its view model is fetched.
                NullChecks.checkParameter(fragment, "this$0");
                fragment.getViewModel().onActionClicked();
                return;
            }
            default: {
                SubscriptionSuccessFragment fragment = this.fragment;
                SubscriptionSuccessFragment.Companion companion = SubscriptionSuccessFragment.companion;
                NullChecks.checkParameter(fragment, "this$0");
                fragment.getViewModel().onActionClicked();
                return;
            }
        }
    }
}
