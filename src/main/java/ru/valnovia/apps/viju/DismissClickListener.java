/*
 * Handles a tap on a payment-problems bottom sheet: it emits a close event to the sheet's view
 * model store and then dismisses the sheet. Both switch branches run the same steps, so kind does
 * not change the outcome.
 */
package ru.valnovia.apps.viju;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentProblemsBottomSheet dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PaymentProblemsBottomSheet.Companion companion = PaymentProblemsBottomSheet.COMPANION;
                // A listener built with a null sheet fails here, before the view model is looked
                // up or anything is emitted.
                NullChecks.checkNotNullParameter(this.dialog, "this$0");
                ((PaymentProblemsViewModel) this.dialog.viewModel$delegate.getValue()).store.emit(ClosePaymentInfoEvent.INSTANCE);
                // Dismissal follows the emit, so the close event is sent first.
                this.dialog.dismiss();
                return;
            }
            default:
                PaymentProblemsBottomSheet.Companion companion = PaymentProblemsBottomSheet.COMPANION;
                NullChecks.checkNotNullParameter(this.dialog, "this$0");
                ((PaymentProblemsViewModel) this.dialog.viewModel$delegate.getValue()).store.emit(ClosePaymentInfoEvent.INSTANCE);
                this.dialog.dismiss();
                return;
        }
    }

    public DismissClickListener(PaymentProblemsBottomSheet paymentProblemsBottomSheet, int i) {
        this.kind = i;
        this.dialog = paymentProblemsBottomSheet;
    }
}
