/*
 * Binds a news card to a row with a large image, news and video titles, a play button and a
 * play-count/duration label. The constructor looks up the views, makes this holder the click
 * listener for the video title, image, play button and live item, and hides the title background.
 * bindData then sets the news title, binds the bottom panel with a width derived from the screen,
 * and calls updateVideoInfo to load the image and fill the label. The static formatCount and
 * formatDuration return null for zero or negative input, and updateVideoInfo uses those nulls to
 * decide what the label shows.
 */
package f.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.sdk.resource.DimenIds;
import app.sdk.resource.DrawableIds;
import app.resource.NewsStyleConfig;
import app.resource.ResourceIds;

import com.lordara.allavel.adapter.NewsAdapter;
import com.lordara.allavel.widget.feedback.normal.CardBottomPanelWrapper;
import com.lordara.allavel.widget.views.YdRatioImageView;

import app.util.AppContext;
import core.common.DisplayUtil;
import app.error.ErrorInfo;
import core.holder.BaseCardViewHolder;
import core.image.ImageLoader;

import news.model.NewsItem;
import news.video.VideoCard;

public class NewsCardViewHolder extends BaseCardViewHolder {
    protected TextView videoTitle;
    protected TextView durationView;
    protected View liveItemView = null;
    protected int cardMode;
    protected View titleBackground;
    protected YdRatioImageView largeImage;
    protected ImageView playButton;
    private TextView newsTitle;

    public <T extends ErrorInfo> NewsCardViewHolder(Context context, NewsAdapter adapter, View itemView) {
        super(itemView);
        initViews();
        newsTitle = (TextView) findView(ResourceIds.news_title);
        videoTitle = (TextView) findView(ResourceIds.video_title);
        findView(ResourceIds.title_background).setVisibility(View.GONE);
        liveItemView = findView(ResourceIds.channel_video_live_item);
        liveItemView.setOnClickListener(this);
        if (DisplayUtil.getScreenHeight(AppContext.getAppContext()) < 481) {
            newsTitle.setTextSize(16.5f);
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatCount(int digital, char ad) {
        if (digital <= 0) {
            return null;
        }
        if (digital > 10000) {
            String count = String.format("%.1f", (float) digital / 10000) + ad;
            return count;
        } else {
            return String.valueOf(digital);
        }
    }

    /**
     * Turns seconds into mm:ss, or hh:mm:ss from one hour up; e.g. 75 gives "01:15" and 3725 gives
     * min 62, sec 5, then hour 1, min 2, so "01:02:05". Zero or negative input gives null.
     */
    public static String formatDuration(int duration) {
        if (duration <= 0)
            return null;
        int sec = duration % 60;
        int min = duration / 60;
        if (min < 60) {
            String durationStr = String.format("%02d:%02d", min, sec);
            return durationStr;
        } else {
            int hour = min / 60;
            min = min % 60;
            String durationStr = String.format("%02d:%02d:%02d", hour, min, sec);
            return durationStr;
        }
    }

    private void initViews() {
        videoTitle = (TextView) findView(ResourceIds.video_title);
        videoTitle.setOnClickListener(this);
        largeImage = (YdRatioImageView) findView(ResourceIds.large_image);
        largeImage.setOnClickListener(this);
        playButton = (ImageView) findView(ResourceIds.video_play_button);
        durationView = (TextView) findView(ResourceIds.video_duration);
        playButton.setOnClickListener(this);
        titleBackground = findView(ResourceIds.title_background);
        // Waits for a layout pass, when largeImage has a measured height, then removes itself so
        // the height is set only once; API levels below JELLY_BEAN only offer the deprecated
        // removal method.
        titleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // 标题背景高度为大图高度的 35%
                ViewGroup.LayoutParams params = titleBackground.getLayoutParams();
                // The cast truncates, e.g. an image 401 pixels high gives a background of 140.
                params.height = (int) (largeImage.getHeight() * 0.35);
                titleBackground.setLayoutParams(params);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    titleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    titleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Each call resets the image layout params to full width and wrapped height before loading;
     * with no URL the image is hidden instead.
     */
    private void updateVideoInfo() {
        if (!TextUtils.isEmpty(card.imageUrl)) {
            largeImage.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            largeImage.setLayoutParams(layoutParams);
            ImageLoader.load(largeImage, card.imageUrl);
        } else {
            largeImage.setVisibility(View.GONE);
        }

        videoTitle.setTextSize(NewsStyleConfig.getInstance().getScale());

        // An empty title leaves whatever text the view already had.
        if (!TextUtils.isEmpty(card.title)) {
            videoTitle.setText(card.title);
        }
        // Hidden first so a card that is not a VideoCard never shows a label; only the VideoCard
        // branch can make it visible again.
        durationView.setVisibility(View.GONE);
        if (card instanceof VideoCard) {
            String playCountStr = formatCount(((VideoCard) card).playCount, 'W');
            String videoDuration = formatDuration(((VideoCard) card).duration);
            boolean isLive = false;
            // Both parts present give e.g. "1.2W | 01:15"; isLive, which adds the eye icon with
            // 4dp padding, is set whenever a play count exists, while a duration alone is shown
            // without icon or padding, and neither part leaves the label hidden.
            if (!TextUtils.isEmpty(playCountStr) && !TextUtils.isEmpty(videoDuration)) {
                playCountStr = playCountStr + " | ";
                playCountStr = playCountStr + videoDuration;
                isLive = true;
            } else if (!TextUtils.isEmpty(playCountStr)) {
                isLive = true;
            } else if (!TextUtils.isEmpty(videoDuration)) {
                playCountStr = videoDuration;
                isLive = false;
            } else {
                playCountStr = null;
                isLive = false;
            }
            durationView.setText(playCountStr);
            durationView.setVisibility(!TextUtils.isEmpty(playCountStr) ? View.VISIBLE : View.GONE);
            durationView.setCompoundDrawablesWithIntrinsicBounds(isLive ? DrawableIds.news_theme_kuaishou_eye : 0, 0, 0, 0);
            durationView.setCompoundDrawablePadding(isLive ? DisplayUtil.dp2px(4) : 0);
        }
    }

    @Override
    protected void applyItem(NewsItem newsItem) {

    }

    @Override
    public void bindData() {
        // Like updateVideoInfo, an empty title keeps the previous text.
        if (!TextUtils.isEmpty(card.title))
            newsTitle.setText(card.title);
        updateTitleView(newsTitle, false);

        videoTitle.setVisibility(View.GONE);

        newsTitle.setTextSize(NewsStyleConfig.getInstance().getScale());

        // The smaller of the screen height and the screen width minus twice the list's left
        // padding; e.g. height 1920, width 1080 and padding 24 give 1032.
        int width = (int) Math.min(DisplayUtil.getScreenHeight(AppContext.getAppContext()), DisplayUtil.getScreenWidth(AppContext.getAppContext()) - AppContext.getAppContext().getResources().getDimension(DimenIds.news_list_padding_left) * 2);
        bottomPanel.bind(null, card, width, true, cardMode);
        bottomPanel.setPanelListener(new CardBottomPanelWrapper.PanelListener() {
            @Override
            public void onPanelUpdated() {
            }

            @Override
            public void onPanelToggled(boolean expanded) {
                // Passes the inverse of the expanded flag on to refreshBottomPanel.
                NewsCardViewHolder.this.refreshBottomPanel(!expanded);
            }
        }, false);
        // Runs after the bottom panel is bound, filling the image, video title and label for this
        // card.
        updateVideoInfo();
    }
}
