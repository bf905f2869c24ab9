/*
 * Connects ShareLayout's view fields to the views with matching ids inside a source view, and can
 * later clear them. The constructor looks up each id, checks the view's type and assigns the
 * field. unbind then nulls those fields and the stored target.
 */
package com.raltatro.tielement.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.SmartImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareLayout_ViewBinding implements Unbinder {
    private ShareLayout target;



    @UiThread
    public ShareLayout_ViewBinding(ShareLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // message names the field.
        target.mHead = Utils.findRequiredViewAsType(source,
                             R.id.head,
                             "field 'mHead'",
                             CircleImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source,
                                 R.id.nick_name,
                                 "field 'mNickName'",
                                 TextView.class);
        target.mInvitationCode = Utils.findRequiredViewAsType(source,
                                       R.id.invitation_code,
                                       "field 'mInvitationCode'",
                                       TextView.class);
        target.mQrCode = Utils.findRequiredViewAsType(source,
                               R.id.qr_code,
                               "field 'mQrCode'",
                               ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source,
                                R.id.iv_share,
                                "field 'mIvShare'",
                                SmartImageView.class);
    }



    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // running twice.
        ShareLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHead = null;
        target.mNickName = null;
        target.mInvitationCode = null;
        target.mQrCode = null;
        target.mIvShare = null;
    }
}
