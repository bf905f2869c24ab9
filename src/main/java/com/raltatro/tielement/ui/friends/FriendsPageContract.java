/*
 * Empty marker interface implemented by MyFriendsPresenter; it declares no methods.
 */
package com.raltatro.tielement.ui.friends;

public interface FriendsPageContract{
}
