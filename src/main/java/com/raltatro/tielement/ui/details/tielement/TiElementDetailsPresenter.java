/*
 * Drives the Ti element details screen. onCreate adds the feed fragment and shows the explanation
 * dialog on the first visit. createDataSource hooks the loader so that each result updates the
 * address and the total. The click handlers copy the address, open the help page, or send
 * uncertified users to withdrawal instead of giving. handleEvent refreshes the feed on code 5. The
 * dialogs cast mView to FragmentActivity, so the attached view must be one or a ClassCastException
 * follows.
 */
package com.raltatro.tielement.ui.details.tielement;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.feed.type.BaseFeedPresenter;
import app.feed.data.FeedDataSource;

import com.raltatro.tielement.R;
import com.raltatro.tielement.feed2.TiDetailsFeedLoader;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.util.FeedFooterHelper;
import com.raltatro.tielement.util.ViewUtils;
import com.raltatro.tielement.widget.SureDialogFragment;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.util.NumberFormats;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.util.cache.CacheManager;

public class TiElementDetailsPresenter extends BaseFeedPresenter<TiElementDetailsView>
        implements TiElementDetailsMarker {
    private TiDetailsFeedLoader model = new TiDetailsFeedLoader();

    @Override
    protected FeedDataSource createDataSource() {
        // The address is shown as received, while the total first goes through
        // NumberFormats.toFiveDecimals.
        model.setLoadListener((page, obj) -> {
            if (obj != null) {
                getView().setTiAdress(obj.getAddress());
                getView().setTiTotal(NumberFormats.toFiveDecimals(obj.getTotalAmount()));
            }
        });
        return model;
    }

    @Override
    public void destroy() {
        model.reset();
    }

    public void openHelp() {
        AppRouter.openWebUrl("https://app.sample.example/help/titanium");
    }


    public void copyAddress(TextView view) {
        ViewUtils.copyTextContent(view);
        ToastUtils.showToast(R.string.copy_success);
    }

    public void handleEvent(Event event) {
        if (event == null) {
            return;
        }
        // Only code 5 refreshes the feed, which needs the fragment added in onCreate; null events
        // and other codes are ignored.
        switch (event.getCode()) {
            case 5:
                getFeedFragment().refresh();
                break;
            default:
                break;
        }
    }

    /**
     * 赠与TiElement
     */
    public void onGivingClicked() {
        // Uncertified users get a dialog that an outside touch cannot dismiss; its confirm button
        // closes it and opens the withdraw screen. The return keeps them away from the giving
        // screen.
        if (!UserSession.getInstance().getUserInfo().isCerStatus()) {
            SureDialogFragment.SureDialogBuilder builder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView);
            builder.setIcon(R.mipmap.ic_dialog_tip);
            builder.setTitle(R.string.title_kyc_first);
            builder.setContent(R.string.content_withdraw_to_giving);
            builder.setCancelableOnTouchOutside(false);
            builder.setConfirmText(R.string.withdraw_now);
            builder.setConfirmListener((dialog, v) -> {
                dialog.dismissAllowingStateLoss();
                AppRouter.openWithdraw();
            });
            builder.show();
            return;
        }
        AppRouter.openGiving();
    }

    //-- lifecycle --

    public void onCreate() {
        addFeedFragment(R.id.container, "tiDetails", mView.getSupportFragmentManager());
        // getFeedFragment returns the fragment only after addFeedFragment has run, hence this
        // order; the callback gives the feed footer a white colour.
        getFeedFragment().addViewCreatedCallback((fragment, adapter, view, savedInstanceState) -> FeedFooterHelper.getInstance().setFooterForAdapter(adapter, R.color.white));
        // The flag is read before it is written. On the first visit the lookup returns null and
        // the dialog opens; the write below stores true, so the next visit finds a value and skips
        // the dialog.
        Object fristText = CacheManager.getInstance().getByType("isFristCreateTaoDetails", 3);
        if (fristText == null) {
            showDetailsDialog();
        }
        // Written on every onCreate, so later visits never open the dialog automatically; the
        // toolbar icon still can.
        CacheManager.getInstance().putByType("isFristCreateTaoDetails", true, 3);
    }

    private void showDetailsDialog() {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) mView);
        builder.setTitleRes(R.string.dialog_title_tao_element_details);
        builder.setMessageRes(R.string.dialog_content_tao_element_details);
        builder.setSureText(R.string.dialog_sure_text_know);
        builder.setShowButtons(false);
        builder.show();
    }
}
