/*
 * Fills the profile screen from UserSession and runs the avatar change. pickImage opens the picker
 * with request code 1. onActivityResult takes the first chosen uri, copies it to the cache on
 * Android Q and later, and starts a crop. The crop output is compressed and uploaded through
 * ImageRepository, and the thumbnail URL is saved through AccountRepository before the session
 * avatar is shown again. editNickname opens the nickname editor, and destroy cancels both
 * repositories.
 */
package com.raltatro.tielement.ui.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.AccountService;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.h.upload.ImageRepository;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.media.CropHelper;
import com.qualerix.commonlibrary.media.MatisseHelper;
import com.qualerix.commonlibrary.util.FileUtils;
import com.qualerix.commonlibrary.util.ImageCompressor;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

public class UserInfoPresenter extends BasePresenter<UserInfoView>
    implements UserInfoPresenterContract {

  private AccountRepository userInfoRepository;

  private ImageRepository imageUploader;

  public UserInfoPresenter() {
    userInfoRepository = new AccountRepository();
    imageUploader = new ImageRepository();
  }

  // Android Q 及以上先把选中的图片复制到缓存目录，再返回缓存文件的 uri
  private Uri copyToCache(Uri uri) throws FileNotFoundException {
    // Below Q, the picker's uri is passed to the cropper unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      return uri;
    }
    // Opens the uri read-only and copies its bytes into one fixed cache file, so each new pick
    // overwrites the previous selected.jpg. The cropper then gets a file uri for it.
    ParcelFileDescriptor pfd = MyApplication.getAppContext().getContentResolver().openFileDescriptor(uri, "r");
    FileInputStream bitmapStream = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
    Context context = MyApplication.getAppContext();
    File file = new File(context.getCacheDir(), "selected.jpg");
    FileUtils.copyToFile(bitmapStream, file);
    return Uri.fromFile(file);
  }

  private void uploadAvatar(String filePath) {
    // The callback's flag tells whether compression produced a new file. That file is deleted only
    // in that case, after the upload, so an uncompressed source is left in place.
    ImageCompressor.compress(getView().getContext(), filePath, (compressedFile, isCompressed) -> {
      // The compressor reports an error with a null file: nothing is uploaded then.
      if (compressedFile == null) return;
      imageUploader.uploadImage(compressedFile.getAbsolutePath(), (success, imageBean, userTask, e) -> {
        if (isCompressed)
          FileUtils.deleteFile(compressedFile);
        // Only a successful upload goes on to saveAvatar, and it passes the image's thumbnail URL
        // as the avatar.
        if (success) {
          saveAvatar(imageBean.getThumbnail());
        }
      });
    });
  }

  private void loadUserInfo() {
    // Reads the cached profile from UserSession, so the screen shows whatever the session last
    // stored.
    UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
    getView().showAvatar(userInfoBean.getAvatar());
    getView().setNickName(userInfoBean.getNickName());
    getView().showPhone(userInfoBean.getMobilePhone());
    getView().showWechat(userInfoBean.getWxAccount());
  }

  private void saveAvatar(String avatar) {
    // The request bean carries only the avatar. prepareUserInfo receives a full profile bean and
    // returns it with the same avatar set.
    UserInfoBean userInfoBean = new UserInfoBean();
    userInfoBean.setAvatar(avatar);
    userInfoRepository.updateUserInfo(userInfoBean, new AccountService.AccountCallback() {
      @Override
      public UserInfoBean prepareUserInfo(UserInfoBean userDetailResultBean) {
        userDetailResultBean.setAvatar(avatar);
        return userDetailResultBean;
      }

      @Override
      public void onComplete(boolean success, String msg) {
        if (success) {
          // On success the avatar is read again from the session instead of using the local avatar
          // string.
          UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
          getView().showAvatar(userInfoBean.getAvatar());
        } else {
          getView().showToast(msg);
        }
      }
    });
  }

  public void pickImage() {
    // Request code 1 must match the check in onActivityResult. The cast requires the view's
    // Context to be a FragmentActivity.
    MatisseHelper.openPicker((FragmentActivity) getView().getContext(), 1);
  }

  public void editNickname() {
    // Passes the current session nickname so the edit screen opens with it filled in.
    AppRouter.openUpdateInfoInput(UserSession.getInstance().getUserInfo().getNickName());
  }

  @Override public void destroy() {
    userInfoRepository.cancel();
    imageUploader.cancel();
  }

  public void refresh() {
    loadUserInfo();
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      // For the picker result, only the first uri is used, even when the list holds more.
      if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
        if (data != null) {
          List<Uri> uris = Matisse.obtainResult(data);

          if (uris != null && uris.size() > 0) {
            Uri uri = uris.get(0);
            // The view is cast to Activity to start the crop. copyToCache can throw
            // FileNotFoundException, and the catch below absorbs it.
            CropHelper.startCrop((Activity) getView(), copyToCache(uri));
          }
        }
      }
      // This check is separate from the picker branch. The crop output's getPath is used as a file
      // path, so upload depends on that uri pointing to a local file.
      if (requestCode == UCrop.REQUEST_CROP && data != null) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
          uploadAvatar(new File(resultUri.getPath()).getAbsolutePath());
        }
      }
    } catch (Exception e) {
      // Any exception from either branch is printed and dropped, and the screen stays as it was.
      e.printStackTrace();
    }
  }
}
