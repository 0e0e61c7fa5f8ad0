/*
 * Click listener whose index, set at construction, picks one of two actions on the owning
 * ReleaseManager: 0 runs the view model's primary action, and any other value runs its secondary
 * action. Both first hide the keyboard for the clicked view.
 */
package ru.valnovia.apps.viju;

import android.view.View;

public final class ViewClickListener2 implements View.OnClickListener {
    public final int index;
    public final ReleaseManager owner;

    public ViewClickListener2(ReleaseManager releaseManager, int i) {
        this.index = i;
        this.owner = releaseManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                ReleaseManager manager = this.owner;
                ReleaseManager.Companion companion = ReleaseManager.Companion;
                // These checks throw on a null owner or view before the keyboard or view model is
                // touched.
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ViewUtils.hideKeyboard(view, false, 1);
                manager.getViewModel().primaryAction.perform();
                return;
            }
            default: {
                ReleaseManager manager = this.owner;
                ReleaseManager.Companion companion = ReleaseManager.Companion;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ViewUtils.hideKeyboard(view, false, 1);
                manager.getViewModel().performSecondaryAction();
                return;
            }
        }
    }
}
