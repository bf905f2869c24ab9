/*
 * The presenter uses these calls to read the phone and code, reach the code button and context,
 * and report success.
 */
package com.raltatro.tielement.ui.setting.cancellation;

import android.content.Context;
import android.widget.TextView;

import app.base.MvpView;

public interface AccountCancellationView extends MvpView {
	void onCancelSucceeded();
	TextView getCodeButton();
	String getVerificationCode();
	String getPhoneNumber();
	Context getContext();
}
