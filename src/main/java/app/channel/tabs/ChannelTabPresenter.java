/*
 * Presenter contract for channel tabs; adds nothing to LazyPresenter.
 */
package app.channel.tabs;

import app.base.lazy.LazyPresenter;

public interface ChannelTabPresenter extends LazyPresenter<ChannelTabView> {

}
