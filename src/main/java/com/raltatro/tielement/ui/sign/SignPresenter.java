/*
 * Runs the check-in screen's requests through a SignRepository that it creates and cancels on
 * destroy, and reports the results through SignView. A failed config load closes the screen.
 * Failed sign-in and reminder requests leave the view unchanged.
 */
package com.raltatro.tielement.ui.sign;

import app.base.BasePresenter;

import com.raltatro.tielement.h.sign.SignRepository;

public class SignPresenter extends BasePresenter<SignView> implements SignHost {

    private SignRepository signRepository;

    public SignPresenter() {
        signRepository = new SignRepository();
    }

    @Override public void destroy() {
        signRepository.cancel();
    }

    public void setSignRemind(boolean pushEnabled) {
        signRepository.setSignNotify(pushEnabled, (success, state, response, error) -> {
            // A null state is ignored, so the view keeps the value it flipped locally.
            if (success && state != null) {
                getView().setSignRemindState(true, state);
            }
        });
    }

    public void loadSignConfig() {
        signRepository.getSignConfig((success, data, response, error) -> {
            if (success && data != null) {
                getView().showSignConfig(data.getSignList());
                // The config also carries the reminder flag, which is applied without a toast.
                getView().setSignRemindState(false, data.isNeedNotify());
            } else {
                getView().finish();
            }
        });
    }

    public void doSign() {
        signRepository.sign((success, data, response, error) -> {
            if (success && data != null) {
                int signDays = 0;
                if (data.containsKey("serialSignDays")) {
                    // The map values are cast straight to int; a missing key leaves 0.
                    signDays = (int) data.get("serialSignDays");
                }
                int power = 0;
                if (data.containsKey("power")) {
                    power = (int) data.get("power");
                }
                // success is always true at this point; the response message and the error are
                // passed on unchanged.
                getView().onSignResult(success, power, signDays, response.getErrMsg(), error);
            }
        });
    }

}
