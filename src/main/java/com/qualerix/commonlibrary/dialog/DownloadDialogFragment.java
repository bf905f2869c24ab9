/*
 * Shows a non-cancelable dialog with a progress bar that downloads the file at a given URL and
 * reports the outcome. show() passes the URL through the fragment arguments, onAttach reads it
 * back, and onCreateView starts a DownloadTask with this fragment as its listener. Progress
 * callbacks update the bar. Success shows a toast, hands files ending in .apk to the installer and
 * dismisses; failure shows a toast and dismisses. Destroying the view cancels the task, so leaving
 * the dialog stops the download.
 */
package com.qualerix.commonlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.Strings;
import com.qualerix.commonlibrary.ViewIds;
import com.qualerix.commonlibrary.download.DownloadListener;
import com.qualerix.commonlibrary.download.DownloadTask;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.SystemUtils;
import com.qualerix.commonlibrary.util.ToastUtils;

import java.io.File;

/**
 * desc  : 通用下载对话框
 */
public class DownloadDialogFragment extends DialogFragment implements DownloadListener {
    private ProgressBar progressBar;
    private String url;
    private DownloadTask downloadTask;

    /**
     * The URL travels in the arguments bundle, so it is still there if the fragment is recreated;
     * commitAllowingStateLoss lets this run even after the activity has saved its state.
     */
    public static void show(FragmentActivity context, String url) {
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        context.getSupportFragmentManager().beginTransaction().add(fragment, "downloadDialog").commitAllowingStateLoss();
    }

    private void initViews(View rootView) {
        progressBar = rootView.findViewById(ViewIds.progress);
        // Cancelling stops the transfer before closing; if the task has not been created yet, the
        // tap does nothing.
        rootView.findViewById(ViewIds.cancel_down).setOnClickListener(view -> {
            if (downloadTask != null) {
                downloadTask.cancel();
                dismissAllowingStateLoss();
            }

        });
    }

    @Override
    public void onProgress(int progress, long downloadByte, long totalByte) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onSuccess(File file) {
        ToastUtils.showToast(Strings.download_success_toast);
        String path = file.getAbsolutePath();
        // Only files whose path ends in .apk go to the installer; other files are left in place.
        if (path.endsWith(".apk")) {
            SystemUtils.installApk(getContext(), file);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.showToast(Strings.download_update_fail_toast);
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_download, container, false);
        initViews(rootView);
        // The task starts together with the view, so recreating the view starts a new download of
        // the same URL.
        downloadTask = new DownloadTask(url);
        downloadTask.setListener(this);
        downloadTask.start();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscription so that no more callbacks reach the destroyed progress bar.
        downloadTask.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //宽度为屏幕宽度减去左右各48dp
        lp.width = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(48.0F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Neither outside taps nor back presses close it; only the cancel button or the end of the
        // download does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
}
