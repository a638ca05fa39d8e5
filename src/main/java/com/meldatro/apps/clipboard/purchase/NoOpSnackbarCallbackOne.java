/*
 * A Kotlin one-argument function object used as the OK-button callback of the "No Order ID" dialog
 * in requestClientPurchasePaymentComplete.
 */
package com.meldatro.apps.clipboard.purchase;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpSnackbarCallbackOne extends Lambda implements Function1 {
    public static final NoOpSnackbarCallbackOne INSTANCE = new NoOpSnackbarCallbackOne();

    public NoOpSnackbarCallbackOne() {
        super(1);
    }

    // The button click needs no extra action.
    public final void handleSnackbar(MaterialDialog it) {
    }

    @Override
    public Object invoke(Object p1) {
        handleSnackbar((MaterialDialog)p1);
        return Unit.INSTANCE;
    }
}
