/*
 * Renders configurable entries of the mine page as SettingView rows. Each row gets a title, a
 * click that reports an event and opens the item's URL, and an icon loaded through Glide. Rows
 * whose data id contains "inviteCode" or "update" have that click replaced by copying the invite
 * code or by an app update check. The invite code arrives later through setInviteCode, which
 * redraws every row.
 */
package com.raltatro.tielement.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.config.ConfigBean500101;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.ConfigApi;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.config.ConfigService;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.util.ViewUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.dialog.DialogHelper;
import com.qualerix.commonlibrary.glide.GlideWith;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.SystemUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.SettingView;

import java.util.List;

public class MineTaskWallAdapter extends BaseQuickAdapter<ConfigBean500101, BaseViewHolder> {

    /**
     * Created per adapter and used only by checkAppUpdate.
     */
    private ConfigApi dataLoader;
    /**
     * Cast to FragmentActivity when the update dialog is shown, so callers must pass one.
     */
    private Context context;
    private String inviteCode;

    public MineTaskWallAdapter(Context context, @Nullable List<ConfigBean500101> data) {
        super(R.layout.item_mine_taks_wall, data);
        dataLoader = new ConfigService();
        this.context = context;
    }

    /**
     * Fetches config key 100002 and then reads it from ConfigReader in the callback. The error
     * argument is not examined, so a failed fetch ends like a missing entry: a toast of the
     * current version name.
     */
    private void checkAppUpdate() {
        dataLoader.fetchConfigs((data, error) -> {
            UpdateBean bean = (UpdateBean) ConfigReader.getConfigValue("100002");
            if (bean != null) {
                DialogHelper.showUpdateDialog((FragmentActivity) context, bean);
            } else {
                ToastUtils.showToast(SystemUtils.getVersionName());
            }
        }, new String[]{"100002"});
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConfigBean500101 item) {
        if (item == null) {
            return;
        }
        SettingView itemView = helper.getView(R.id.item_view);
        itemView.setLeftText(item.getTitle());
        itemView.setLeftText(item.getTitle());

        // This is the default click. The inviteCode and update branches below replace this
        // listener, while every other row keeps it.
        itemView.setOnClickListener(v -> {
            ReportUtil.report(310021, "f", "mine", "n", item.getDataId());
            if (!StringUtils.isEmpty(item.getUrl())) {
                AppRouter.openUri(item.getUrl());
            }
        });

        // 配置相关逻辑
        if (!StringUtils.isEmpty(item.getDataId())) {
            if (item.getDataId().contains("inviteCode")) {// 复制邀请码
                // Until setInviteCode supplies a code, the right text is left as the view had it,
                // but the copy icon still shows.
                if (!StringUtils.isEmpty(inviteCode)) {
                    itemView.setRightText(inviteCode + "");
                }
                itemView.setRightIcon(R.mipmap.ic_copy);
                itemView.setOnClickListener(v -> {
                    ReportUtil.report(310021, "f", "mine", "n", item.getDataId());
                    // Copying needs both a logged-in session and a non-empty code; otherwise the
                    // tap only reports.
                    if (UserSession.getInstance().isLoggedIn() && !StringUtils.isEmpty(inviteCode)) {
                        ViewUtils.copyToClipboard(inviteCode);
                        ToastUtils.showToast(R.string.copy_success);
                    }
                });
            } else if (item.getDataId().contains("update")) {// 版本升级
                itemView.setShowRight(false);
                itemView.setRightText("V" + SystemUtils.getVersionName());
                itemView.setOnClickListener(v -> {
                    ReportUtil.report(310021, "f", "mine", "n", item.getDataId());
                    checkAppUpdate();
                });
            } else {
                // Rows matching neither keyword turn showRight on and clear the right text, which
                // undoes the values a recycled update row had set.
                itemView.setShowRight(true);
                itemView.setRightText("");
            }
        }

        // 加载图标
        Object previousTarget = itemView.getTag(R.id.item_view);
        if (previousTarget instanceof CustomTarget) {
            GlideWith.with(context).clear((CustomTarget<?>) previousTarget);
        }
        itemView.setLeftIcon(null);
        CustomTarget<Drawable> iconTarget = GlideWith.with(context).load(item.getIcon()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                itemView.setLeftIcon(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When Glide clears this target, the placeholder, which may be null, replaces the
                // drawable so the view no longer holds the released resource.
                itemView.setLeftIcon(placeholder);
            }
        });
        itemView.setTag(R.id.item_view, iconTarget);
    }

    /**
     * Stores the code and rebinds every row, which is how the invite row picks it up.
     */
    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        notifyDataSetChanged();
    }
}
