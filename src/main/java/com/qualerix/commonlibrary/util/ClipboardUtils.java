/*
 * Copies text to the system clipboard as an unlabeled plain-text clip, then shows a success toast.
 * It uses the Application from AppContext, so it needs no activity.
 */
package com.qualerix.commonlibrary.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.qualerix.commonlibrary.Strings;

public class ClipboardUtils {

    //复制到剪切板
    public static void copy(String copyStr){
        ClipboardManager clipboard=(ClipboardManager)AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData=ClipData.newPlainText(null,copyStr);//建立剪切板数据类
        clipboard.setPrimaryClip(clipData);
        ToastUtils.showToast(Strings.copy_success);
    }
}
