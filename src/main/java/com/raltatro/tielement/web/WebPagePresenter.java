/*
 * Holds the URL and source tag of one web tab and reacts to page lifecycle events and bridge calls
 * on behalf of a WebPageView. Both values are fixed at construction from the BaseTabBean. The view
 * is reached through getView() or mView, both from BasePresenter. Picking images is a two-step
 * flow: requestCameraPermission opens the picker once permission is granted, and the result comes
 * back later through onActivityResult, which turns file paths into Uris for the view. Link
 * downloads go through openExternalLink, and downloadHelper receives each loaded page's title and
 * is released in clearWebState.
 */
package com.raltatro.tielement.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.base.BasePresenter;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.channel.BaseTabBean;
import com.raltatro.tielement.shandian.ShanDianGameHelper;
import com.qualerix.commonlibrary.dialog.DialogHelper;
import com.qualerix.commonlibrary.download.DownloadTask;
import com.qualerix.commonlibrary.media.MatisseHelper;
import com.qualerix.commonlibrary.util.FileUtils;
import com.qualerix.commonlibrary.util.Permissions;
import com.qualerix.commonlibrary.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * mvp Presenter
 */
public class WebPagePresenter extends BasePresenter<WebPageView> implements WebPresenter {
    private String url;
    private String from;
    private ShanDianGameHelper downloadHelper = new ShanDianGameHelper();

    /**
     * url and from are copied from the tab bean once and never reassigned.
     */
    public WebPagePresenter(@NonNull WebPageView view, BaseTabBean tab) {
        this.url = tab.getUrl();
        this.from = tab.getFrom();
    }

    public String getFrom() {
        return from;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Uses an exact, case-sensitive match on "mall"; a null from gives false.
     */
    public boolean isFromMall() {
        return "mall".equals(from);
    }

    /**
     * 是否显示关闭按钮
     */
    public boolean isCloseButtonShown() {
        // getBooleanQueryParameter returns false when "closebtn" is absent or equals "false" or
        // "0" (case-insensitive), and true for any other value. For example, "...?closebtn=1"
        // gives true, and a null or empty url gives false.
        if (!StringUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            return uri.getBooleanQueryParameter("closebtn", false);
        }
        return false;
    }

    public void onPageShown() {
    }

    public void share() {
    }

    /**
     * Hides and then shows the indicator, so it ends up visible whatever its previous state.
     */
    public void resetLoadingState() {
        getView().hideLoading();
        getView().showLoading();
    }

    public void clearWebState() {
        getView().showMenuItem("view");
        getView().showMenuItem("account");
        getView().clearWebCache();
        downloadHelper.release();
    }

    /**
     * 上传图片
     */
    public void requestCameraPermission() {
        // Casts the view to Fragment, so the WebPageView must be a Fragment. On grant the image
        // picker opens; on denial a dialog explains the camera and storage permission.
        Permissions.requestCameraStorage((Fragment) getView(), new Permissions.PermissionCallback() {
            @Override
            public void onGranted() {
                MatisseHelper.openPicker(getView().getActivity(), 9);
            }

            @Override
            public void onDenied() {
                DialogHelper.showPermissionDialog(getView().getActivity(), R.string.permission_camera_and_storage);
            }
        });
    }

    public void onPageProgress(WebView view, int newProgress) {
    }

    public void onPageLoaded(WebView view, String title) {
        // Each finished page hands its title, with the current activity, to downloadHelper.
        downloadHelper.handleGameUrl(mView.getActivity(), title);
    }

    public void openExternalLink(String link) {
        // A null or empty link is ignored; otherwise a DownloadTask is started for it.
        if (StringUtils.isEmpty(link)) {
            return;
        }
        new DownloadTask(link).start();
    }

    public void setShareInfo(JSONObject json) {

    }

    public void onPageHidden() {

    }

    public void onPageStopped() {

    }

    public void checkUpdate() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void destroy() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When no paths come back (null or empty), the view receives null rather than an empty
        // list. Two paths give two Uris in the same order.
        List<String> paths = MatisseHelper.getSelectedPaths(requestCode, resultCode, data);
        ArrayList<Uri> photos = null;
        if (paths != null && paths.size() > 0) {
            photos = new ArrayList<>();
            for (String path : paths) {
                photos.add(FileUtils.getUri(new File(path)));
            }
        }
        getView().showSelectedImages(photos);
    }

    @Override
    public void setActive(boolean active) {

    }
}
