package com.raltatro.tielement.channel;

import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.raltatro.tielement.model.Refreshable;

import java.util.List;

/**
 * Supplies the fixed tab lists for each screen; implementations also inherit cancel from
 * Refreshable.
 */
public interface ChannelSource extends Refreshable {

    List<ChannelBean> getHomeChannels();

    List<ChannelBean> getDiscoverChannels();

    List<ChannelBean> getSideChannels();


    List<ChannelBean> getBottomChannels();
}
