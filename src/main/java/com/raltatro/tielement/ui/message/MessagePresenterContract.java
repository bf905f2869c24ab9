package com.raltatro.tielement.ui.message;

import app.base.lazy.LazyPresenter;

/**
 * 消息Presenter
 */
public interface MessagePresenterContract extends LazyPresenter<MessageView> {


}
