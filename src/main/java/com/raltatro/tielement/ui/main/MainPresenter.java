/*
 * Drives the main screen's startup work and its bottom tab icons. onCreate starts push, shows a
 * one-time notification prompt, asks for update config and shows certification for a logged-in
 * user, and onLoginEvent repeats the certification step after a login. bindTabIcon shows a tab's
 * bundled image at once, then loads two remote images with Glide into the tab bean. setTabIcon
 * swaps in a selected/unselected StateListDrawable only once both have arrived, so the order in
 * which the two loads finish does not matter. The view is cast to Activity or FragmentActivity, so
 * it must be one.
 */
package com.raltatro.tielement.ui.main;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.channel.BottomTabBean;
import com.raltatro.tielement.bean.event.LoginEventBean;
import com.raltatro.tielement.redpacket.RedPacketHelper;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.ConfigApi;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.config.ConfigService;
import com.raltatro.tielement.ui.message.provider.GroupMemberManager;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.dialog.DialogHelper;
import com.qualerix.commonlibrary.glide.GlideWith;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.lordara.push.PushHelper;

public class MainPresenter extends BasePresenter<MainView> implements MainPresenterProvider {

    /**
     * Config source used by checkUpdate to request the update entry.
     */
    private ConfigApi tabRepository = new ConfigService();

    public void bindTabIcon(BottomTabBean tab, ImageView imageView) {
        // The bundled image is shown first so the tab is never blank, and it stays if either URL
        // is empty or a load never completes.
        imageView.setImageResource(tab.getDefaultImageId());
        final String imageUrl = tab.getImageUrl();
        final String selectedImage = tab.getSelectedImage();
        final Activity activity = (Activity) mView;
        // Both URLs are required; with either one empty no load starts and the default image
        // remains.
        if (!StringUtils.isEmpty(imageUrl) && !StringUtils.isEmpty(selectedImage)) {
            GlideWith.with(activity)
                    .load(selectedImage)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Each callback stores its drawable in the tab bean and then tries to
                            // build the icon. The first to finish returns early in setTabIcon, and
                            // the second one builds it.
                            tab.setSelectedDrawable(resource);
                            setTabIcon(tab,imageView);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            GlideWith.with(activity)
                    .load(imageUrl)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            tab.setUnSelectedDrawable(resource);
                            setTabIcon(tab,imageView);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    private void setTabIcon(BottomTabBean tab, ImageView imageView) {
        // 选中的图片
        Drawable selectIcon = tab.getSelectedDrawable();
        // 未选中的图片
        Drawable unSelectIcon = tab.getUnSelectedDrawable();
        // One image is still missing, meaning the other load is pending, so the current image is
        // left in place.
        if (selectIcon == null || unSelectIcon == null) {
            return;
        }
        //按选中状态切换的StateListDrawable
        StateListDrawable stateListDrawable = new StateListDrawable();
        //选中状态
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectIcon);
        //未选中状态
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, unSelectIcon);
        // The ImageView now picks the image from its own selected state, so the tab bar only has
        // to toggle setSelected to switch icons.
        imageView.setImageDrawable(stateListDrawable);
    }

    @Override
    public void destroy() {
    }

    /**
     * Needs the view attached, since mView is cast to FragmentActivity; push tags are bound with
     * the login state at this moment.
     */
    public void onCreate() {
        PushHelper.initPush();
        PushHelper.bindTags(UserSession.getInstance().isLoggedIn());
        checkNotificationPermission();
        checkUpdate();
        RedPacketHelper.showCertificationIfLoggedIn((FragmentActivity)mView);
        // Passing null removes any callback left registered on the shared GroupMemberManager.
        GroupMemberManager.getInstance().setCallback(null);
    }

    private void checkNotificationPermission() {
        if(!PushHelper.areNotificationsEnabled()){//关闭了通知
            //只提示一次
            CacheManager cacheManager = CacheManager.getInstance();
            // The "show_notification_tip" cache entry marks the prompt as shown. It is written
            // right after the dialog opens, so the prompt appears at most once while the cache
            // keeps it, whether or not the user goes to settings.
            Object tipCache = cacheManager.getByType("show_notification_tip", 2);
            if(tipCache == null){
                DialogHelper.showPermissionDialog((FragmentActivity)getView(),
                        R.string.permission_notification, (dialog, v) -> {
                            // Uses the application context, so it does not depend on the dialog's
                            // activity still being alive.
                            PushHelper.openNotificationSettings(MyApplication.getAppContext());
                        });

                cacheManager.putByType("show_notification_tip", true, 2);
            }

        }
    }

    private void checkUpdate() {
        // The callback ignores both the returned map and the error and reads the value back
        // through ConfigReader; no dialog appears when that yields null.
        tabRepository.fetchConfigs((map, throwable) -> {
            UpdateBean updateBean = (UpdateBean) ConfigReader.getConfigValue("100001");
            if (updateBean != null) {
                DialogHelper.showUpdateDialog((FragmentActivity) getView(), updateBean);
            }
        }, new String[]{"100001"});
    }

    public void onLoginEvent(Event event) {
        if (event == null) {
            return;
        }

        int code = event.getCode();
        Object data = event.getData();
        // Only code 1 with a LoginEventBean payload is handled, and a logout (isLogin false) does
        // nothing here.
        if (code == 1 && data instanceof LoginEventBean) {
            boolean isLogin = ((LoginEventBean)data).isLogin();
            if(isLogin){
                RedPacketHelper.showCertificationIfNeeded((FragmentActivity)mView);
                GroupMemberManager.getInstance().setCallback(null);
            }
        }
    }
}
