/*
 * A small stand-in for uCrop's UCropActivity (com.yalantis.ucrop), written for this project's
 * calls: shows the source image under a dimmed layer with a hole (a circle or a rectangle) of the
 * aspect ratio asked for, centred on the image; the title bar's done button writes that part of
 * the image to the output uri and returns it with RESULT_OK. Back returns RESULT_CANCELED.
 * There are no gestures: the crop is always the centre of the image.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * onCreate reads the uris and aspect ratio from the intent and decodes the image, halving the
 * sample size until its long side is at most 2048 px. On done, it crops the same centred rectangle
 * that the overlay draws. Every failure ends with RESULT_CANCELED: an unreadable image, a missing
 * output uri or a failed write. uCrop instead reports errors with UCrop.RESULT_ERROR and an error
 * extra. The result intent here carries only the output uri, whereas uCrop also returns the crop's
 * aspect ratio, size and offset.
 */
public class UCropActivity extends Activity {

    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private Bitmap bitmap;
    private Uri outputUri;
    private float aspectRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float x = intent.getFloatExtra(UCrop.Options.ASPECT_RATIO_X, 0);
        float y = intent.getFloatExtra(UCrop.Options.ASPECT_RATIO_Y, 0);
        try {
            bitmap = decode(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null || outputUri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        aspectRatio = x > 0 && y > 0 ? x / y : (float) bitmap.getWidth() / bitmap.getHeight();
        if (intent.hasExtra(UCrop.Options.STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.STATUS_BAR_COLOR, 0));
        }
        setContentView(buildContent(intent));
    }

    private View buildContent(Intent intent) {
        int widgetColor = intent.getIntExtra(UCrop.Options.TOOLBAR_WIDGET_COLOR, Color.WHITE);
        int padding = dp(16);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(intent.getIntExtra(UCrop.Options.TOOLBAR_COLOR, Color.DKGRAY));
        TextView title = new TextView(this);
        title.setText("裁剪");
        title.setTextColor(widgetColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(padding, 0, padding, 0);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView done = new TextView(this);
        done.setText("完成");
        done.setTextColor(widgetColor);
        done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        done.setPadding(padding, padding, padding, padding);
        done.setOnClickListener(v -> cropAndFinish());
        toolbar.addView(done);

        FrameLayout stage = new FrameLayout(this);
        stage.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        stage.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stage.addView(new Overlay(intent), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        root.addView(stage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void cropAndFinish() {
        Rect rect = centreRect(bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        String format = getIntent().getStringExtra(UCrop.Options.COMPRESSION_FORMAT);
        try (OutputStream out = "file".equals(outputUri.getScheme())
                ? new FileOutputStream(new File(outputUri.getPath()))
                : getContentResolver().openOutputStream(outputUri)) {
            cropped.compress(format != null ? Bitmap.CompressFormat.valueOf(format) : Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The largest rectangle of the aspect ratio centred in a width x height area. */
    private Rect centreRect(int width, int height) {
        int w = width;
        int h = Math.round(w / aspectRatio);
        if (h > height) {
            h = height;
            w = Math.round(h * aspectRatio);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + Math.max(w, 1), top + Math.max(h, 1));
    }

    /** Decodes the image at most 2048 px on its long side. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = open(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(new File(uri.getPath()))
                : getContentResolver().openInputStream(uri);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Dims the image around the crop area and draws its frame and grid when asked. */
    private class Overlay extends View {

        private final boolean circle;
        private final boolean frame;
        private final boolean grid;
        private final Paint dim = new Paint();
        private final Paint line = new Paint();

        Overlay(Intent intent) {
            super(UCropActivity.this);
            circle = intent.getBooleanExtra(UCrop.Options.CIRCLE_DIMMED_LAYER, false);
            frame = intent.getBooleanExtra(UCrop.Options.SHOW_CROP_FRAME, true);
            grid = intent.getBooleanExtra(UCrop.Options.SHOW_CROP_GRID, true);
            dim.setColor(0x8C000000);
            line.setColor(Color.WHITE);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(dp(1));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            Rect crop = centreRect(bitmap.getWidth(), bitmap.getHeight());
            float left = (getWidth() - bitmap.getWidth() * scale) / 2 + crop.left * scale;
            float top = (getHeight() - bitmap.getHeight() * scale) / 2 + crop.top * scale;
            RectF hole = new RectF(left, top, left + crop.width() * scale, top + crop.height() * scale);
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (circle) {
                path.addOval(hole, Path.Direction.CW);
            } else {
                path.addRect(hole, Path.Direction.CW);
            }
            canvas.drawPath(path, dim);
            if (frame) {
                canvas.drawRect(hole, line);
            }
            if (grid) {
                for (int i = 1; i < 3; i++) {
                    float gx = hole.left + hole.width() * i / 3;
                    float gy = hole.top + hole.height() * i / 3;
                    canvas.drawLine(gx, hole.top, gx, hole.bottom, line);
                    canvas.drawLine(hole.left, gy, hole.right, gy, line);
                }
            }
        }
    }
}
