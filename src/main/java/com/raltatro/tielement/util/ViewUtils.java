/*
 * Static view helpers: capture a view into a bitmap, set a phone-style input type, copy text to
 * the clipboard and scroll a NestedScrollView to a child.
 */
package com.raltatro.tielement.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.qualerix.commonlibrary.util.AppContext;

public class ViewUtils {

    public static Bitmap captureView(View view, int height) {
        //创建一个与该view同宽、指定高度的bitmap
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        //将view绘制到bitmap上
        Canvas c = new Canvas(returnedBitmap);
        // White fill first, so transparent parts of the view come out white. A view width of 0
        // makes createBitmap throw IllegalArgumentException.
        c.drawColor(Color.WHITE);
        view.draw(c);
        return returnedBitmap;
    }

    public static void setNumericInputType(EditText et) {
        // The phone class accepts digits and phone symbols, not only digits.
        et.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public static void copyTextContent(TextView textView) {
        // Leading and trailing whitespace is removed before copying.
        String s = textView.getText().toString().trim();
        copyToClipboard(s);
    }

    public static void scrollToView(NestedScrollView scrollView, View view) {
        int[] scrollGrid = new int[2];
        scrollView.getLocationOnScreen(scrollGrid);
        int[] viewGrid = new int[2];
        view.getLocationOnScreen(viewGrid);
        // The gap in on-screen Y: a scroll view top at 200 and a view top at 650 scroll by 450,
        // which puts the view at the scroll view's top.
        int smoothY = viewGrid[1] - scrollGrid[1];
        scrollView.smoothScrollBy(0, smoothY);
    }

    public static void copyToClipboard(String s) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label.
        ClipData clip = ClipData.newPlainText(null, s);
        clipboard.setPrimaryClip(clip);
    }
}
