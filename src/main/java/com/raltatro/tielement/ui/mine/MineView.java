/*
 * Lists what the profile presenter may call on its screen: setters for each header item and badge,
 * the task wall list and invite code, finishRefresh to end a pull to refresh, and access to the
 * Context, the hosting FragmentActivity and the invite code text on screen.
 */
package com.raltatro.tielement.ui.mine;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.base.lazy.LazyView;

import com.raltatro.tielement.bean.config.ConfigBean500101;

import java.util.List;

public interface MineView extends LazyView {
    /**
     * Only a positive value is displayed; zero or less hides the date line.
     */
    void showDate(int date);

    void showHead(String head);


    /**
     * 显示用户昵称
     *
     * @param nickName
     */
    void setNickName(String nickName);


    /**
     * 显示用户Tao数量
     */
    void showTaoTotal(String taoTotal);

    /**
     * 显示用户的总金额
     *
     * @param moneyTotal
     */
    void showMoneyTotal(String moneyTotal);

    /**
     * These are declared so the presenter can reach the Fragment's own getContext and getActivity,
     * which return null while the fragment is not attached.
     */
    Context getContext();

    String getInviteCodeText();

    FragmentActivity getActivity();

    /**
     * 完成刷新页面
     */
    void finishRefresh();


    /**
     * 显示我的好友团队数量
     *
     * @param friendNum
     */
    void showFriendNum(int friendNum);

    /**
     * 显示机器
     *
     * @param machineNum
     */
    void showMachineNum(int machineNum);
    /**
     * 显示任务大厅
     */
    void showTaskWall(List<ConfigBean500101> config500101List);

    /**
     * 将邀请码传给任务大厅的列表
     *
     * @param inviteCode
     */
    void setInviteCode(String inviteCode);
}
