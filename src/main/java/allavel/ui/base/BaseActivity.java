/*
 * Base activity whose onCreate runs the AppCompat setup first and then parseIntent, an empty hook
 * that subclasses override to read their launch arguments.
 */
package allavel.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类：创建时先解析 Intent 参数
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
    }

    /**
     * 解析启动参数
     */
    protected void parseIntent() {
    }
}
