/*
 * Lets a response type expose its items as a list of BaseFeedBean subtypes.
 */
package com.belratro.baselibrary.feed.bean;

import java.util.List;

public interface IFeedBean {
    List<? extends BaseFeedBean> getList();
}
