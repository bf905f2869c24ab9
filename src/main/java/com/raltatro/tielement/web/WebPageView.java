/*
 * Contract the web page screen fulfils for WebPagePresenter and WebJsBridge: UI updates, activity
 * access, and runOnUiThread, which lets bridge code post view changes onto the UI thread.
 */
package com.raltatro.tielement.web;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.base.lazy.LazyView;

import java.util.ArrayList;

public interface WebPageView extends LazyView {
    void showToast(String msg);

    FragmentActivity getActivity();

    void runOnUiThread(Runnable runnable);

    void setTitle(String title);

    void setPageHeight(int height, String title);

    void setNavBarVisible(boolean visible);

    void clearWebCache();

    void showMenuItem(String from);

    void setNavBackVisible(boolean visible);

    void showSelectedImages(ArrayList<Uri> photos);

    void showLoading();

    void hideLoading();
}
