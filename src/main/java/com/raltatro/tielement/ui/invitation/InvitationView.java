/*
 * View contract InvitationPresenter uses to read the typed code and reach the host activity.
 */
package com.raltatro.tielement.ui.invitation;

import androidx.fragment.app.FragmentActivity;

import app.base.MvpView;

interface InvitationView extends MvpView {

    String getInvitationCode();

    FragmentActivity getActivity();
}
