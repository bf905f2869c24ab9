/*
 * Runs the giving flow. onCreate loads the giving config, from cache or from the network, and the
 * current balance. applyConfig turns the config into a rules text with clickable agreement links
 * and a minimum-amount hint. submitGiving checks the form against the balance and the minimum and
 * requires a security password to be set. It then asks for the password in a popup and sends it
 * encoded, together with the address and amount. On success it lowers the local balance and shows
 * a dialog that closes the screen.
 */
package com.raltatro.tielement.ui.give;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.ConfigBean100122;
import com.raltatro.tielement.bean.DonateLimitBean;
import com.raltatro.tielement.bean.IntroBean;
import com.raltatro.tielement.bean.TransformBodyBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.config.ConfigService;
import com.raltatro.tielement.h.tidetails.TiDetailsRepository;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.widget.SureDialogFragment;
import com.raltatro.tielement.widget.popup.PasswordPopupWindow;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.NumberFormats;
import com.qualerix.commonlibrary.util.ParamUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.ToastUtils;

import java.util.List;

public class GivingPresenter extends BasePresenter<GivingView> implements GivingPageContract {

    //配置加载器
    private final ConfigService configLoader = new ConfigService();
    /**
     * Loads the balance and submits transfers; destroy cancels it.
     */
    private final TiDetailsRepository givingModel = new TiDetailsRepository();

    //配置的馈赠最小数量
    private String minAmount;
    //配置规则文案
    private String ruleText;
    //可用的余额
    private double balance;
    /**
     * Set only from the config; its min value becomes minAmount.
     */
    private DonateLimitBean donateLimit;

    //为这段⽂本添加超链接
    private void setAgreementText(String ruleText) {
        // Uses mView directly, so the view must still be attached.
        TextView content = mView.getContent();
        SpannableString ss = new SpannableString(ruleText);
        //用户协议
        String agreement = MyApplication.getAppContext().getString(R.string.user_agreement);
        // Only the first occurrence of each label becomes a link; a label absent from the rules
        // stays plain text.
        int index = ruleText.indexOf(agreement);
        if (index != -1) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AppRouter.openWeb("https://app.example/help/user-protocol", "giving");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Draws the link in the primary color with no underline.
                    ds.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                    ds.setUnderlineText(false);
                }
            }, index, index + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //个⼈隐私政策
        String privacy = MyApplication.getAppContext().getString(R.string.privacy_policy);
        int index2 = ruleText.indexOf(privacy);
        if (index2 != -1) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AppRouter.openWeb("https://app.example/help/privacy-policy", "giving");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                    ds.setUnderlineText(false);
                }
            }, index2, index2 + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        content.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would get no taps. The transparent
        // highlight stops a pressed link from showing a colored background.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.transparent));
    }

    //提交馈赠
    public void submitGiving() {
        // Checks run in order: form validation, then the security password, then the password
        // popup; any failing step ends the call.
        boolean valid = validateInput();
        if (!valid) return;
        //然后,判断是否已经设置了安全密码
        boolean hasExchangePwd = UserSession.getInstance().getUserInfo().isHasExchangePwd();
        if (!hasExchangePwd) {
            CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) mView);
            builder.setTitleRes(R.string.dialog_title_setting_safety_pwd);
            builder.setMessageRes(R.string.dialog_content_setting_safety_pwd);
            // Confirming closes the dialog and opens the password setting page. This call has
            // already returned, so the user must press confirm again afterwards.
            builder.setSureListener((dialog, which) -> {
                dialog.dismissAllowingStateLoss();
                AppRouter.openSettingPwd();
            });
            builder.show();
            return;
        }
        Context context = (Context) mView;
        View decorView = mView.getDecorView();
        PasswordPopupWindow.PasswordPopupListener listener = new PasswordPopupWindow.PasswordPopupListener() {
            @Override
            public void onForgotPassword(PopupWindow popup) {
                AppRouter.openSettingPwd();
                popup.dismiss();
            }

            @Override
            public void onPasswordEntered(PopupWindow popup, String pwd) {
                popup.dismiss();
                // Only the encoded password is sent. Address and amount are read from the view
                // again at this point rather than reused from validation.
                String encode = AppInfoUtils.encode(pwd);
                TransformBodyBean transformBodyBean = new TransformBodyBean(mView.getAddress(), mView.getNumber(), encode);
                //请求数据
                givingModel.submitTransform(transformBodyBean, (success, data, response, error) -> {
                    if (success) {
                        // Posts Event(5) on the event bus before updating this screen. A failed
                        // request shows nothing from here.
                        EventBusHelper.post(new Event(5));
                        //馈赠成功
                        balance -= ParamUtils.parseDouble(mView.getNumber());
                        mView.setAvailableNum(NumberFormats.toFiveDecimals(balance));

                        SureDialogFragment.SureDialogBuilder builder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView);
                        builder.setIcon(R.mipmap.ic_dialog_succeed_hook);
                        builder.setTitle(R.string.giving_success);
                        // Tapping outside cannot dismiss the dialog, so the user leaves through
                        // confirm, which finishes the activity.
                        builder.setCancelableOnTouchOutside(false);
                        builder.setConfirmListener((dialog, which) -> {
                            dialog.dismissAllowingStateLoss();
                            ((FragmentActivity) mView).finish();
                        });
                        builder.show();
                    }
                });
            }
        };
        // Building the popup is the last step; the listener carries the flow from here.
        new PasswordPopupWindow(context, decorView, true, null, listener);
    }

    //检查输入是否符合条件
    private boolean validateInput() {
        // Returns false at the first failing check and shows that check's own toast.
        int errText;
        String address = getView().getAddress();
        boolean empty = StringUtils.isEmpty(address);
        if (empty) {
            errText = R.string.input_element_address;
            ToastUtils.showToast(errText);
            return false;
        }
        String number = getView().getNumber();
        empty = StringUtils.isEmpty(number);
        if (empty) {
            errText = R.string.input_giving_amout;
            ToastUtils.showToast(errText);
            return false;
        }
        //检查余额
        if (ParamUtils.parseDouble(number) > balance) {
            errText = R.string.balance_not_enough;
            ToastUtils.showToast(errText);
            return false;
        }
        //检查最小数量
        if (ParamUtils.parseDouble(number) < ParamUtils.parseDouble(minAmount)) {
            errText = R.string.input_giving_amout_too_min;
            ToastUtils.showToast(errText);
            return false;
        }
        return true;
    }

    //初始化馈赠⻚面必要的UI配置
    private void applyConfig(ConfigBean100122 config) {
        if (config != null) {
            donateLimit = config.getDonateLimit();
            List<IntroBean> ruleList = config.getDonateRuleList();
            // If the rule list is null or empty, ruleText keeps its previous value.
            if (ruleList != null && ruleList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (IntroBean introBean : ruleList) {
                    sb.append(introBean.getText());
                    sb.append("\n");
                }
                // Each rule becomes one line, and trim removes the last trailing newline.
                ruleText = sb.toString().trim();
            }
            // A config without rules or without a limit leaves that part of the page as it was.
            if (ruleText != null) setAgreementText(ruleText);
            //馈赠最小值
            if (donateLimit != null) {
                minAmount = donateLimit.getMin();
                mView.setNumberHint(minAmount);
            }
        }
    }

    @Override
    public void destroy() {
        givingModel.cancel();
        configLoader.cancel();
    }

    public void onCreate() {
        // A cached config is applied at once. Otherwise it is fetched, then read from ConfigReader
        // again in the callback, where applyConfig ignores a null.
        ConfigBean100122 bean = (ConfigBean100122) ConfigReader.getConfigValue("100122");
        if (bean != null) {
            applyConfig(bean);
        } else {
            //加载
            String[] keys = {"100122"};
            configLoader.fetchConfigs((map, error) -> applyConfig((ConfigBean100122) ConfigReader.getConfigValue("100122")), keys);
        }
        //加载初次数据
        givingModel.getTiDetails((success, d, response, error) -> {
            if (success && d != null) {
                //拿到资产信息
                balance = d.getTotalAmount();
                //视图里面显示数据
                mView.setAvailableNum(NumberFormats.toFiveDecimals(balance));
            }
        });
    }
}
