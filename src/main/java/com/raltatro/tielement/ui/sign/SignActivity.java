/*
 * Landscape daily check-in dialog that shows the sign-in rewards in a grid, lets the user sign in
 * or toggle a daily reminder, and shows a banner ad. On create it wires throttled clicks to
 * SignPresenter, sizes the dialog to the screen width and sets up the adapter and grid. It then
 * asks the presenter for the config and starts the banner load. The presenter answers through the
 * SignView methods: showSignConfig fills the grid, onSignResult marks the signed day, and
 * setSignRemindState updates the reminder icon and the pushEnabled flag. The back key and outside
 * touches are disabled, so the close icon is the user's way out.
 */
package com.raltatro.tielement.ui.sign;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adsdk.core.AdSdk;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.SignConfigBean;
import com.raltatro.tielement.widget.GridSpacingDecoration;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.SmartFrameLayout;
import com.qualerix.commonlibrary.widget.ToolbarManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/sign")
public class SignActivity extends BaseMvpActivity<SignPresenter> implements SignView {

    private static final String TAG = SignActivity.class.getSimpleName();

    ProgressBar mLoading;
    RecyclerView mRecyclerView;
    TextView mTvSign;
    LinearLayout mLayoutDialog;
    ImageView mIvSignRemind;
    LinearLayout mLayoutSignRemind;
    ImageView mIvCloseBottom;
    SmartFrameLayout mLayoutAdContainer;
    FrameLayout mBannerContainer;

    private SignAdapter adapter;
    /**
     * Local copy of the reminder state; a tap flips it, and setSignRemindState overwrites it with
     * whatever value it receives.
     */
    private boolean pushEnabled;
    /**
     * Filled from the intent extra "f" by the ARouter injector.
     */
    @Autowired(name = "f")
    public String source;

    /**
     * Kept only after a successful load while the activity is alive; released in onDestroy and
     * before each new load.
     */
    private AdSdk.BannerAd bannerAd;

    @Override protected void setupToolbar(ToolbarManager toolbar) {
        toolbar.getBuilder().setToolbarVisible(false);
    }

    @Override protected boolean isPortrait() {
        return false;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    /**
     * The empty body swallows the back key, so the dialog can only be left through the close icon
     * or a finish from the presenter.
     */
    @Override public void onBackPressed() {
    }

    @NonNull @Override public SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxView.clicks(mTvSign)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> presenter.doSign());
        RxView.clicks(mIvCloseBottom)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish());
        // Touches outside the dialog window do not close it.
        setFinishOnTouchOutside(false);
        RxView.clicks(mLayoutSignRemind)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> presenter.setSignRemind(pushEnabled = !pushEnabled));
        // Clears the root background so only the dialog shows over whatever is behind it.
        findViewById(R.id.layout_root).setBackgroundResource(R.color.transparent);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = mLayoutDialog.getLayoutParams();
        // The dialog is the screen width minus 33 dp on each side. Example: 2000 px wide at 3x
        // density gives 2000 - 99 * 2 = 1802 px.
        layoutParams.width = screenWidth - DimenUtils.dpToPx(33.0F) * 2;
        mLayoutDialog.setLayoutParams(layoutParams);
        // Starts with no data; showSignConfig supplies the list later.
        adapter = new SignAdapter(null);
        adapter.bindToRecyclerView(mRecyclerView);
        // Four columns. With seven items, the first four fill row one, and row two holds two
        // single cells plus the last, double-width one.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                // The last item spans two columns
                return position == adapter.getData().size() - 1 ? 2 : 1;
            }
        });
        // Adds 10 dp of spacing between cells, using the same span count of four as the layout
        // manager.
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(4, DimenUtils.dpToPx(10.0F), false));
        mRecyclerView.setLayoutManager(layoutManager);
        presenter.loadSignConfig();
        // The banner load comes after the dialog width is set, because the ad size is derived from
        // that width.
        loadBannerAd();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        releaseBannerAd();
    }

    @Override protected void onPause() {
        super.onPause();
        // Removes the transition animation when the screen is paused.
        overridePendingTransition(0, 0);
    }

    @Override public void showSignConfig(List<SignConfigBean.SignConfigItemBean> data) {
        // A null list closes the screen; any non-null list, even an empty one, is shown.
        if (data == null || data.size() < 0) {
            finish();
        } else {
            mLayoutDialog.setVisibility(View.VISIBLE);
            adapter.setNewData(data);
        }
    }

    @Override public void onSignResult(boolean success, int power, int signDays, String message, Throwable error) {
        if (success) {
            // Shows the reward power in a toast and ticks the card at the returned streak
            // position; a failed sign-in shows nothing here.
            ToastUtils.showToast(getString(R.string.sign_success, power + ""));
            adapter.markSigned(signDays);
            // Refreshes every cell because markSigned changes the bean without notifying the
            // adapter.
            adapter.notifyDataSetChanged();
        }
    }

    @Override public void setSignRemindState(boolean showToastTip, boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        int tip = pushEnabled ? R.string.sign_push_on : R.string.sign_push_off;
        if (pushEnabled) {
            mIvSignRemind.setImageResource(R.mipmap.ic_sign_checked);
        } else {
            mIvSignRemind.setImageResource(R.mipmap.ic_sign_unchecked);
        }
        // Only the presenter's reminder-toggle response passes showToastTip as true; the config
        // load updates the icon silently.
        if (showToastTip) {
            ToastUtils.showToast(tip);
        }
    }

    private void releaseBannerAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    private void loadBannerAd() {
        // Destroys any earlier banner first so that at most one is held.
        releaseBannerAd();
        // The size is in dp, and the height is width / 6.4 * 1.5. Example: a 600 dp wide dialog
        // gives 600 / 6.4 = 93.75, and 93.75 * 1.5 = 140.625 dp high.
        float adWidth = DimenUtils.pxToDp(mLayoutDialog.getLayoutParams().width);
        float adHeight = (float) (adWidth / 6.4) * 1.5f;
        AdSdk.getInstance().loadBanner(this, "b1", mBannerContainer, adWidth, adHeight, new AdSdk.BannerCallback() {
            @Override public void onAdLoad(String tag, AdSdk.BannerAd ad) {
                // The ad can arrive after the activity is gone; in that case it is not kept and is
                // destroyed at once.
                if (!ActivityUtils.isAlive(SignActivity.this)) {
                    ad.destroy();
                    return;
                }
                // The container field is null after unbind, so it is checked before use.
                if (mBannerContainer != null) {
                    mBannerContainer.setVisibility(View.VISIBLE);
                }
                Log.d(TAG, "BannerAd onAdLoad");
                ad.setRefreshInterval(30);
                // The ad is stored only here, so releaseBannerAd sees only ads that arrived while
                // the activity was alive.
                bannerAd = ad;
            }

            @Override public void onError(String tag, int code, String msg) {
                // Errors are only logged; the container is not made visible and no retry is made.
                Log.d(TAG, "BannerAd onError: code=" + code + ", message=" + msg);
            }

            @Override public void onAdClick(String tag) {
                Log.d(TAG, "BannerAd onAdClick");
            }

            @Override public void onAdShow(String tag) {
                Log.d(TAG, "BannerAd onAdShow");
            }

            @Override public void onAdClose(String tag) {
                Log.d(TAG, "BannerAd onAdClose");
            }
        });
    }
}
