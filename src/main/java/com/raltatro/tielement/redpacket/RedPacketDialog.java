/*
 * Shows a red packet popup with close and open buttons that an outside touch cannot cancel.
 * showRedPacket builds the fragment with a from argument, and onAttach copies it into fromSource.
 * onCreateView inflates the layout, wires the buttons and logs a show event tagged with that
 * source. Open routes to the withdraw screen; both buttons dismiss the popup and log their action.
 */
package com.raltatro.tielement.redpacket;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltatro.tielement.R;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.ui.schema.AppRouter;

public class RedPacketDialog extends DialogFragment {

    private String fromSource;

    public static void showRedPacket(FragmentManager manager, int from) {
        DialogFragment fragment = new RedPacketDialog();
        Bundle args = new Bundle();
        // Any value other than 0 maps to login; for example, RedPacketHelper's 1 is reported as
        // login.
        args.putString("from", from == 0 ? "init" : "login");//init 是登录状态为用户进入app，login是用户手动登录后
        fragment.setArguments(args);

        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, at the cost of the transaction possibly being lost on restore.
        manager.beginTransaction()
                .add(fragment, RedPacketDialog.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    private void disableOutsideTouch() {
        // Called from onCreateView, so it relies on the dialog already existing at that point.
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void bindButtons(View view) {
        view.findViewById(R.id.ic_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            //未认证领红包-关闭
            ReportUtil.report(310022, "", "redPacket", "", fromSource, "", "close");
        });
        view.findViewById(R.id.ic_open).setOnClickListener(v -> {
            AppRouter.openWithdraw();
            dismissAllowingStateLoss();
            //未认证领红包-领取
            ReportUtil.report(310022, "", "redPacket", "", fromSource, "", "click");
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // Without arguments, fromSource stays null and the report calls pass null as the source.
        if (arguments != null) {
            fromSource = arguments.getString("from");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_red_packet, container, false);
        bindButtons(view);
        disableOutsideTouch();

        //未认证领红包-浮窗展示
        ReportUtil.report(310022, "", "redPacket", "", fromSource, "", "show");
        return view;
    }
}
