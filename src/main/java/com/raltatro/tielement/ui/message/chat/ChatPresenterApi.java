package com.raltatro.tielement.ui.message.chat;

import app.base.MvpPresenter;

/**
 * Presenter contract for the chat screen, bound to ChatView, declaring nothing further.
 */
public interface ChatPresenterApi extends MvpPresenter<ChatView> {

}
