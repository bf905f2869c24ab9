/*
 * Builds the fixed tab lists for four screens from static label constants, one ChannelBean per
 * tab, with ids numbered from 0 in display order. Each call creates a new ArrayList, so a caller
 * may reorder or edit its copy without affecting later calls. Only the first home tab is given a
 * fragment class, ExchangeFragment. cancel() comes from BaseModel and disposes requestHelper, to
 * which this class adds nothing.
 */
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

public class ChannelSourceImpl extends BaseModel implements ChannelSource {
    @Override
    public List<ChannelBean> getBottomChannels() {
        List<ChannelBean> list = new ArrayList<>();
        list.add(new ChannelBean(0, DividendMachineLabels.dividendExchange));
        list.add(new ChannelBean(1, DividendMachineLabels.dividendDividing));
        list.add(new ChannelBean(2, DividendMachineLabels.dividendOverdue));
        return list;
    }

    @Override
    public List<ChannelBean> getHomeChannels() {
        List<ChannelBean> list = new ArrayList<>();
        // This is the only tab built with a fragment class; every other tab uses the two-argument
        // constructor.
        list.add(new ChannelBean(0, MachineLabels.machineExchange, ExchangeFragment.class));
        list.add(new ChannelBean(1, MachineLabels.machineMy));
        list.add(new ChannelBean(2, MachineLabels.machineOverdue));
        return list;
    }

    @Override
    public List<ChannelBean> getDiscoverChannels() {

        List<ChannelBean> list = new ArrayList<>();
        list.add(new ChannelBean(0, InviteLabels.inviteTotalNum));
        list.add(new ChannelBean(1, InviteLabels.realNameNum));
        list.add(new ChannelBean(2, InviteLabels.noRealNameNum));
        return list;
    }

    @Override
    public List<ChannelBean> getSideChannels() {
        List<ChannelBean> list = new ArrayList<>();
        // The side list has just two tabs, with ids 0 and 1.
        list.add(new ChannelBean(0, OreTabLabels.addSpeedOre));
        list.add(new ChannelBean(1, OreTabLabels.dividendOre));
        return list;
    }
}
