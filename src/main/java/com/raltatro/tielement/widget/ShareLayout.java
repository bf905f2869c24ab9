/*
 * Builds a scrollable share card for the signed-in user. On construction it inflates layout_share,
 * binds its views, and fills in the avatar, nickname, invitation code and a QR code of the invite
 * URL. It then loads the share picture from the ShareUtils file when that file exists and decodes,
 * and otherwise uses the bundled bg_share image. Whichever way this ends, a runnable is posted
 * that calls the OnFinishListener. Because the call is posted, a listener set right after
 * construction on the UI thread is already in place when it runs.
 */
package com.raltatro.tielement.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.util.ShareUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qualerix.commonlibrary.glide.GlideWith;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.ContextUtils;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.QrCodeUtils;
import com.qualerix.commonlibrary.widget.SmartImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * @description 分享的布局
 */
public class ShareLayout extends ScrollView {
    /**
     * Called once the share picture is in place; it may be null.
     */
    private OnFinishListener finishListener;

    /**
     * These view fields are filled by ButterKnife.bind in the constructor, and they are not
     * private so the binding class can assign them.
     */
    CircleImageView mHead;

    TextView mNickName;

    TextView mInvitationCode;

    ImageView mQrCode;

    SmartImageView mIvShare;

    public ShareLayout(@NonNull Context context) {
        this(context, null);
    }



    public ShareLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public ShareLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before binding, and binding must come before the two fill-in steps
        // that use the bound fields.
        inflate(context, R.layout.layout_share, this);
        ButterKnife.bind(this);
        bindUserInfo();
        loadShareImage();
    }



    private void bindUserInfo() {
        UserInfoBean bean = UserSession.getInstance().getUserInfo();
        ImageLoader.loadCroppedUrl(getContext(), bean.getAvatar(), mHead);
        mInvitationCode.setText(bean.getInvitationCode());
        mNickName.setText(bean.getNickName());

        String inviteUrl = ShareUtils.getInviteUrl();
        // The QR bitmap is square: 90dp on each side, converted to pixels.
        int qrSize = DimenUtils.dpToPx(90.0F);
        Bitmap qrBitmap = QrCodeUtils.createQrCode(inviteUrl, qrSize, qrSize);
        mQrCode.setImageBitmap(qrBitmap);
    }



    private void loadShareImage() {
        // When the file is missing, the built-in background is shown and finish is reported
        // without any load.
        File shareImageFile = ShareUtils.getShareImageFile();
        if (!shareImageFile.exists()) {
            mIvShare.setImageResource(R.mipmap.bg_share);
            // draw完成
            post(() -> {
                if (ContextUtils.isValid(getContext())) {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }
            });
            return;
        }

        // Both the memory cache and the disk cache are bypassed, so each load reads the file's
        // current contents even if the same path was shown before.
        GlideWith.with(getContext())
                 .load(shareImageFile)
                 .skipMemoryCache(true)
                 .diskCacheStrategy(DiskCacheStrategy.NONE)
                 .into(new DrawableImageViewTarget(mIvShare) {
                     // 加载失败时使用默认背景
                     @Override
                     public void onLoadFailed(@Nullable Drawable errorDrawable) {
                         // A file that exists but fails to load falls back to the bundled
                         // background and still reports finish.
                         super.onLoadFailed(errorDrawable);
                         mIvShare.setImageResource(R.mipmap.bg_share);
                         ShareLayout.this.post(() -> {
                             if (ContextUtils.isValid(ShareLayout.this.getContext())) {
                                 if (finishListener != null) {
                                     finishListener.onFinish();
                                 }
                             }
                         });
                     }

                     // 加载成功
                     @Override
                     protected void setResource(@Nullable Drawable resource) {
                         // Overrides the default setter so that showing the image is followed by
                         // the finish callback.
                         showDrawable(resource);
                     }

                     protected void showDrawable(@Nullable Drawable resource) {
                         // A null resource, as when the load is cleared, neither changes the image
                         // nor reports finish.
                         if (resource == null) {
                             return;
                         }
                         setDrawable(resource);

                         ShareLayout.this.post(() -> {
                             if (ContextUtils.isValid(ShareLayout.this.getContext())) {
                                 if (finishListener != null) {
                                     finishListener.onFinish();
                                 }
                             }
                         });
                     }
                 });
    }



    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }



    public interface OnFinishListener {
        void onFinish();
    }
}
