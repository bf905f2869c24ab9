/*
 * Builds the ordered list of bottom navigation tabs. It takes the configured list from
 * ConfigReader, or falls back to five built-in tabs when the config gives null or an empty list.
 * It then walks the list, matching each tab's from key against six known keys to assign a fragment
 * class. Tabs with an unknown key are kept only when they carry a URL.
 */
package com.raltatro.tielement.model.tab;

import android.content.Context;
import android.text.TextUtils;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.channel.BottomTabBean;
import com.raltatro.tielement.labels.MainTabLabels;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.news.NewsFragment;
import com.raltatro.tielement.shop.ShopFragment;
import com.raltatro.tielement.ui.home.HomeFragment;
import com.raltatro.tielement.ui.machine.MachineFragment;
import com.raltatro.tielement.ui.message.MessageFragment;
import com.raltatro.tielement.ui.mine.MineFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 提供底部tab数据，可以决定tab数和顺序
 */
public class BottomTabManager implements BottomTabProvider {

    /**
     * Eager singleton; the private constructor leaves getInstance as the only way to reach it.
     */
    private static final BottomTabProvider INSTANCE = new BottomTabManager();

    private BottomTabManager() {
    }

    public static BottomTabProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Only the fragment class is taken from the template, so a configured bean keeps its own
     * label, icon and URL.
     */
    private void copyFragmentClass(BottomTabBean curBean, BottomTabBean dataBean) {
        curBean.setFragmentClass(dataBean.getFragmentClass());
    }

    @Override
    public List<BottomTabBean> getBottomTabs(Context context) {
        List<BottomTabBean> tabList = ConfigReader.getConfigList("", 3);
        //6种不同的底部来源tab
        BottomTabBean homeBean = new BottomTabBean("home", MainTabLabels.home, R.drawable.tab_home_selector, HomeFragment.class);
        BottomTabBean shopBean = new BottomTabBean("mall", MainTabLabels.shop, R.drawable.tab_shop_selector, ShopFragment.class);
        // copyFragmentClass does not copy this URL, so a configured mall tab keeps whatever URL it
        // already has.
        shopBean.setUrl("https://mall.store.example/#/");
        BottomTabBean newsBean = new BottomTabBean("news", MainTabLabels.news, R.drawable.tab_news_selector, NewsFragment.class);
        BottomTabBean machineBean = new BottomTabBean("machine", "", R.drawable.tab_machine_selector, MachineFragment.class);
        BottomTabBean messageBean = new BottomTabBean("message", MainTabLabels.message, R.drawable.tab_message_selector, MessageFragment.class);
        BottomTabBean mineBean = new BottomTabBean("mine", MainTabLabels.mine, R.drawable.tab_mine_selector, MineFragment.class);

        // The fallback list has no mall tab, so the shop tab appears only when the config lists
        // it.
        if (tabList == null || tabList.size() == 0) {
            //默认5个tab
            tabList = new ArrayList<>();
            tabList.add(homeBean);
            tabList.add(newsBean);
            tabList.add(machineBean);
            tabList.add(messageBean);
            tabList.add(mineBean);
        }
        // An explicit iterator lets unknown tabs be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<BottomTabBean> iterator = tabList.iterator();
        while (iterator.hasNext()) {
            BottomTabBean curBean = iterator.next();
            String from = curBean.getFrom();
            // Switching on a null String throws NullPointerException, so every bean in the list
            // needs a non-null from.
            switch (from) {
                case "home":
                    copyFragmentClass(curBean, homeBean);
                    break;
                case "mall":
                    copyFragmentClass(curBean, shopBean);
                    break;
                case "news":
                    copyFragmentClass(curBean, newsBean);
                    break;
                case "machine":
                    copyFragmentClass(curBean, machineBean);
                    break;
                case "message":
                    copyFragmentClass(curBean, messageBean);
                    break;
                case "mine":
                    copyFragmentClass(curBean, mineBean);
                    break;
                default:
                    //这个来源不认识，如果url字段是空，就删除
                    if (TextUtils.isEmpty(curBean.getUrl())) {
                        // For example, a tab with from "live" and an empty url is dropped. With a
                        // url it stays, and no fragment class is assigned to it here.
                        iterator.remove();
                    }
                    break;
            }
        }

        return tabList;
    }
}
