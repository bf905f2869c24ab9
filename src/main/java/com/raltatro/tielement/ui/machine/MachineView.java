/*
 * Callbacks the machine presenter uses to push notice lines and the reward total to the page.
 */
package com.raltatro.tielement.ui.machine;

import app.base.lazy.LazyView;

import java.util.List;

public interface MachineView extends LazyView {
    void showBonusNotices(List<String> noticeList);
    void showRewardTotal(String totalsString);
}
