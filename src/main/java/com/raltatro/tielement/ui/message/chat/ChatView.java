package com.raltatro.tielement.ui.message.chat;

import app.base.MvpView;

/**
 * View contract for the chat screen, adding nothing to MvpView.
 */
public interface ChatView extends MvpView{
}
