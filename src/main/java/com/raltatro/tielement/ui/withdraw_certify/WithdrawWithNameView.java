/*
 * Data the presenter reads from the screen: the id from the launch extra and the trimmed real name
 * the user typed.
 */
package com.raltatro.tielement.ui.withdraw_certify;

import app.base.MvpView;

interface WithdrawWithNameView extends MvpView {
    String getId();
    String getName();
}
