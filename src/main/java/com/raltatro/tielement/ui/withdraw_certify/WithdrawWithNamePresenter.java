/*
 * Contract that the confirm button calls: submit checks the entered name and sends the withdrawal
 * certification request.
 */
package com.raltatro.tielement.ui.withdraw_certify;

import app.base.MvpPresenter;

interface WithdrawWithNamePresenter extends MvpPresenter<WithdrawWithNameView> {
    void submit();
}
