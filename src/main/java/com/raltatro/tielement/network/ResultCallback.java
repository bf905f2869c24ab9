/*
 * Base RxJava observer that turns each emission into either onDataReceived or onDataError. onNext
 * remembers the value and sends a Response with a non-zero errCode to onError as an ApiException.
 * onError wraps any other throwable as ApiException(-1000) with the network_error text, runs the
 * common handling, and then passes the last received value, or null if none arrived.
 */
package com.raltatro.tielement.network;

import io.reactivex.observers.DisposableObserver;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.event.LoginEventBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.network.api.base.ApiException;

public abstract class ResultCallback<T> extends DisposableObserver<T> {

    private T lastResult;//原本的结果，包含data、code、msg。如果有，onError的时候需要回传onDataError

    protected abstract void onDataReceived(T result);

    protected abstract void onDataError(T result, ApiException ex);

    /**
     * code错误时，是否需要默认弹toast
     *
     * @return true 需要，false不需要
     */
    protected boolean shouldShowToast(ApiException ex) {
        return true;
    }

    protected void handleCommonError(ApiException ex) {
        // Code 9994 clears the session, posts a logged-out event and opens the login screen, and
        // shouldShowToast is not consulted.
        if (ex.getCode() == 9994) {
            UserSession.getInstance().logout();
            //发送未登录事件
            EventBusHelper.post(new Event(1, new LoginEventBean(false)));
            AppRouter.openLogin();
        } else if (shouldShowToast(ex)) {
            ToastUtils.showToast(ex.getMessage());
        }
    }

    @Override
    public final void onError(Throwable e) {
        ApiException ex;
        if (e instanceof ApiException) {
            ex = (ApiException) e;
        } else {
            String errMsg = AppContext.getContext().getString(R.string.network_error);
            ex = new ApiException(-1000, errMsg);
        }
        handleCommonError(ex);
        // lastResult is null when the failure came before any onNext, for example a network error.
        onDataError(lastResult, ex);
    }

    @Override
    public final void onNext(T result) {
        lastResult = result;
        if (result instanceof Response) {
            Response response = (Response) result;
            if (response.getErrCode() != 0) {
                // The failure is delivered through this class's own onError, so it gets the same
                // common handling as a network failure.
                onError(new ApiException(response.getErrCode(), response.getErrMsg()));
                return;
            }
        }
        onDataReceived(result);
    }

    @Override
    public void onComplete() {
    }

}
