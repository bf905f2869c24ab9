/*
 * Empty interface that InvitationPresenter implements; it declares no methods.
 */
package com.raltatro.tielement.ui.invitation;

interface InvitationPresenterContract {

}
