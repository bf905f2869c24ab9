/*
 * Full-screen container for a web page, opened by ARouter at "/app/web" with a url and an optional
 * source, payment referer and type. onCreate hosts a single WebFragment in R.id.container and
 * builds it only when none was restored, so a recreated activity reuses the existing fragment.
 * Back presses and activity results are forwarded to that fragment. The fragment uses them for web
 * history navigation and for answering the page's file chooser.
 */
package com.raltatro.tielement.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.activity.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.channel.BaseTabBean;
import com.qualerix.commonlibrary.util.FragmentUtils;
import com.qualerix.commonlibrary.widget.ToolbarManager;

@Route(path = "/app/web")
public class WebActivity extends BaseActivity {
    private WebFragment webFragment;
    @Autowired(name = "url")
    public String url;
    /**
     * Source tag, passed to the fragment through the tab bean's from.
     */
    @Autowired(name = "f")
    public String from;
    @Autowired(name = "payReferer")
    public String payReferer;
    @Autowired(name = "type")
    public String type;

    @Override
    protected void setupToolbar(ToolbarManager helper) {
        helper.getBuilder().setToolbarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_contianer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择由Activity启动，结果交给网页
        if (webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the fragment: it steps back in web history or, when none is
        // left, finishes this activity.
        webFragment.goBack();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a url there is nothing to load, so the activity closes before any fragment is
        // added.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        FragmentManager fm = getSupportFragmentManager();

        // After recreation the fragment manager has already restored the fragment, so looking it
        // up first avoids adding a second copy.
        webFragment = (WebFragment) fm.findFragmentById(R.id.container);

        if (webFragment == null) {
            BaseTabBean bean = new BaseTabBean();
            // type "mall" forces from to "mall", and from "mall" replaces payReferer with the
            // fixed mall referer. E.g. type=mall with no f gives from "mall" and the fixed
            // referer; otherwise the passed payReferer is kept.
            if ("mall".equals(type)) {
                from = "mall";
            }
            if ("mall".equals(from)) {
                payReferer = "https://mobile.yangkeduo.com/";
            }
            bean.setFrom(from);
            bean.setUrl(url);
            webFragment = WebFragment.newInstance(bean);
            // Writes into the arguments that newInstance just created. This runs before
            // addFragment, so onAttach can read the value back as the referer for payment page
            // loads.
            webFragment.setPayReferer(payReferer);
            FragmentUtils.addFragment(fm, webFragment, R.id.container);
        }
    }
}
