package com.raltatro.tielement.channel;

import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.labels.DividendMachineLabels;
import com.raltatro.tielement.labels.InviteLabels;
import com.raltatro.tielement.labels.MachineLabels;
import com.raltatro.tielement.labels.OreTabLabels;
import com.raltatro.tielement.ui.machine.exchange.ExchangeFragment;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call builds a new list, so callers may modify the result without affecting later calls.
 * Positions start at 0 and follow insertion order.
 */
public class ChannelSourceImpl extends BaseModel implements ChannelSource {
    @Override
    public List<ChannelBean> getBottomChannels() {
        List<ChannelBean> list = new ArrayList<>();
        list.add(new ChannelBean(0, DividendMachineLabels.DIVIDEND_EXCHANGE));
        list.add(new ChannelBean(1, DividendMachineLabels.DIVIDEND_DIVIDENG));
        list.add(new ChannelBean(2, DividendMachineLabels.DIVIDEND_OVERDUE));
        return list;
    }

    @Override
    public List<ChannelBean> getHomeChannels() {
        List<ChannelBean> list = new ArrayList<>();
        // Only the first home tab carries a fragment class; the other two use the two-argument
        // constructor.
        list.add(new ChannelBean(0, MachineLabels.MACHINE_EXCHANGE, ExchangeFragment.class));
        list.add(new ChannelBean(1, MachineLabels.MACHINE_MY));
        list.add(new ChannelBean(2, MachineLabels.MACHINE_OVERDUE));
        return list;
    }

    @Override
    public List<ChannelBean> getDiscoverChannels() {

        List<ChannelBean> list = new ArrayList<>();
        list.add(new ChannelBean(0, InviteLabels.INVITE_TOTAL_NUM));
        list.add(new ChannelBean(1, InviteLabels.INVITE_REAL_NUM));
        list.add(new ChannelBean(2, InviteLabels.INVITE_NO_REAL_NUM));
        return list;
    }

    @Override
    public List<ChannelBean> getSideChannels() {
        // Only two tabs here, so the valid positions are 0 and 1.
        List<ChannelBean> list = new ArrayList<>();
        list.add(new ChannelBean(0, OreTabLabels.ADD_SPEED_ORE));
        list.add(new ChannelBean(1, OreTabLabels.DIVIDEND_ORE));
        return list;
    }
}
