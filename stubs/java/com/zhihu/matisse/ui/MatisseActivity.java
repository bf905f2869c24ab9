/*
 * A small stand-in for Matisse's MatisseActivity (com.zhihu.matisse.ui), written for this
 * project's calls: a grid of the device's images (MediaStore, newest first, of the chosen types),
 * shown through the ImageEngine given, with a camera cell first when capture is on. Tapping images
 * selects them up to maxSelectable; the title bar's button returns their uris and paths
 * (Matisse.obtainResult / obtainPathResult) with RESULT_OK. A photo taken returns at once.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatisseActivity extends Activity {

    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final int SPAN_COUNT = 4;

    private final SelectionSpec spec = SelectionSpec.getInstance();
    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    /**
     * Selections live only in this list and are not saved with the instance state, so they are
     * lost when the activity is recreated; Matisse keeps its selection across recreation.
     */
    private final List<Integer> selected = new ArrayList<>();
    private TextView applyButton;
    private Uri captureUri;
    private String capturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        loadImages();

        int padding = dp(16);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(padding, 0, padding, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        applyButton = new TextView(this);
        applyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        applyButton.setPadding(padding, padding, padding, padding);
        applyButton.setOnClickListener(v -> apply());
        bar.addView(applyButton);
        updateApplyButton();

        RecyclerView grid = new RecyclerView(this);
        grid.setBackgroundColor(Color.BLACK);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        grid.setAdapter(new GridAdapter());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadImages() {
        List<String> types = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        for (MimeType type : spec.mimeTypeSet) {
            selection.append(selection.length() == 0 ? "" : " OR ").append(MediaStore.Images.Media.MIME_TYPE).append("=?");
            types.add(type.toString());
        }
        // Only the images table is queried, so video types in mimeTypeSet match nothing in this
        // stub, whereas Matisse lists from MediaStore's files table and shows videos too.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                selection.toString(), types.toArray(new String[0]), MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                paths.add(cursor.getString(1));
            }
        }
    }

    private void toggle(int index) {
        Integer boxed = index;
        if (selected.contains(boxed)) {
            selected.remove(boxed);
        } else if (spec.maxSelectable == 1) {
            selected.clear();
            selected.add(boxed);
        } else if (selected.size() < spec.maxSelectable) {
            selected.add(boxed);
        } else {
            Toast.makeText(this, "最多选择" + spec.maxSelectable + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        updateApplyButton();
    }

    private void updateApplyButton() {
        applyButton.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
        applyButton.setTextColor(selected.isEmpty() ? Color.GRAY : 0xFF1E8AE8);
        applyButton.setEnabled(!selected.isEmpty());
    }

    private void apply() {
        ArrayList<Uri> resultUris = new ArrayList<>();
        ArrayList<String> resultPaths = new ArrayList<>();
        for (int index : selected) {
            resultUris.add(uris.get(index));
            resultPaths.add(paths.get(index));
        }
        finishWith(resultUris, resultPaths);
    }

    private void finishWith(ArrayList<Uri> resultUris, ArrayList<String> resultPaths) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, resultUris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, resultPaths);
        setResult(RESULT_OK, result);
        finish();
    }

    private void capture() {
        File dir = spec.captureStrategy != null && spec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // With capture on but no captureStrategy, tapping the camera cell does nothing here;
        // Matisse instead throws when the activity is created.
        if (dir == null || spec.captureStrategy == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        capturePath = file.getAbsolutePath();
        captureUri = FileProvider.getUriForFile(this, spec.captureStrategy.authority, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CODE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && captureUri != null) {
            ArrayList<Uri> resultUris = new ArrayList<>();
            resultUris.add(captureUri);
            ArrayList<String> resultPaths = new ArrayList<>();
            resultPaths.add(capturePath);
            finishWith(resultUris, resultPaths);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** A cell as tall as it is wide. */
    private static class SquareFrame extends FrameLayout {

        SquareFrame(Activity activity) {
            super(activity);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int offset = spec.capture ? 1 : 0;

        @Override
        public int getItemCount() {
            return offset + uris.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SquareFrame cell = new SquareFrame(MatisseActivity.this);
            int gap = dp(1);
            cell.setPadding(gap, gap, gap, gap);
            ImageView image = new ImageView(MatisseActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView label = new TextView(MatisseActivity.this);
            label.setTextColor(Color.WHITE);
            label.setGravity(Gravity.CENTER);
            cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewGroup cell = (ViewGroup) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) label.getLayoutParams();
            if (position < offset) {
                image.setImageDrawable(new ColorDrawable(Color.DKGRAY));
                label.setText("拍照");
                label.setBackgroundColor(Color.TRANSPARENT);
                params.gravity = Gravity.CENTER;
                label.setLayoutParams(params);
                cell.setOnClickListener(v -> capture());
                return;
            }
            final int index = position - offset;
            int resize = Math.round(getResources().getDisplayMetrics().widthPixels / SPAN_COUNT * spec.thumbnailScale);
            if (spec.imageEngine != null) {
                spec.imageEngine.loadThumbnail(MatisseActivity.this, resize, new ColorDrawable(Color.GRAY), image, uris.get(index));
            }
            int order = selected.indexOf(index);
            label.setText(order < 0 ? "" : spec.countable ? String.valueOf(order + 1) : "✓");
            label.setBackgroundColor(order < 0 ? Color.TRANSPARENT : 0xFF1E8AE8);
            label.setMinWidth(dp(22));
            params.gravity = Gravity.END | Gravity.TOP;
            label.setLayoutParams(params);
            cell.setOnClickListener(v -> {
                toggle(index);
                notifyDataSetChanged();
            });
        }
    }
}
