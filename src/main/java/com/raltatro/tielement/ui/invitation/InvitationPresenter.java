/*
 * Validates the invitation code from the view and submits it with the auth value through a
 * UserPresenter, opening the main screen when the call succeeds. bindInvitation is the entry
 * point, and destroy releases the request holder.
 */
package com.raltatro.tielement.ui.invitation;

import com.raltatro.tielement.R;
import com.raltatro.tielement.model.user.UserPresenter;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.ToastUtils;

import app.base.BasePresenter;

public class InvitationPresenter extends BasePresenter<InvitationView> implements InvitationPresenterContract {
    private final UserPresenter invitationRepository = new UserPresenter();

    private boolean validateInput() {
        String invitationCode = getView().getInvitationCode();
        // An empty code shows a prompt toast and returns false, so nothing is sent.
        if (StringUtils.isEmpty(invitationCode)) {
            ToastUtils.showToast(R.string.input_invitation_code);
            return false;
        }
        return true;
    }

    public void bindInvitation(String auth) {
        ScreenUtils.hideKeyboard(getView().getActivity());
        if (!validateInput()) return;

        String invitationCode = getView().getInvitationCode();
        // Only success is handled here; on failure this callback shows no toast and does no
        // navigation.
        invitationRepository.login(auth,invitationCode, (success, data, response, error) -> {
            if (success) {
                AppRouter.openMain();
            }
        });
    }

    @Override
    public void destroy() {
        invitationRepository.cancel();
    }
}
