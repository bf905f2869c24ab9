/*
 * Callbacks the friends presenter uses to set the speed text and the tip, and to get the fragment
 * manager that hosts the tabs.
 */
package com.raltatro.tielement.ui.friends;

import androidx.fragment.app.FragmentManager;

import app.base.MvpView;

public interface FriendsView extends MvpView{
    //设置加速文字
    void setSpeedText(String addSpeed);

    void setSpeedTip(String tip);

    //获取当前Activity的FragmentManager
    FragmentManager getSupportFragmentManager();
}
