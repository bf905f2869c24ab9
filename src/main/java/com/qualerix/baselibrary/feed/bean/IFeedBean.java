/*
 * Gives access to a list of feed items whose element type is any BaseFeedBean subclass.
 */
package com.qualerix.baselibrary.feed.bean;

import java.util.List;

public interface IFeedBean {

    List<? extends BaseFeedBean> getList();
}
