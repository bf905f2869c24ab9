/*
 * Builds a ShareContent for the chosen type, using the view's current bitmap as the thumbnail, and
 * passes it to the ShareManager singleton.
 */
package com.raltatro.tielement.share;

import app.base.BasePresenter;

public class SharePresenter extends BasePresenter<ShareView> implements ShareContract {
    @Override
    public void destroy() {

    }

    public void share(int type) {
        ShareContent content = new ShareContent();
        content.setType(type);
        // If the capture has not finished yet this is null, and WechatPlatform then takes its
        // webpage branch.
        content.setThumbnail(getView().getBitmap());
        ShareManager.getInstance().share(content);
    }
}
