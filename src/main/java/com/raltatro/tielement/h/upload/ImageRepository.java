/*
 * Uploads one local image file as a multipart part named media. uploadImage wraps the file in a
 * request body and derives a generic filename from its extension. uploadMultipart builds the
 * multipart body, extracts its parts and sends them to uploadImages, returning the ImageBean
 * through WrappedCallback.
 */
package com.raltatro.tielement.h.upload;

import com.network.api.base.ApiCallback;

import com.raltatro.tielement.bean.ImageBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

public class ImageRepository extends BaseModel implements ImageService {


    /**
     * Returns the text after the last dot, or the name unchanged when there is no dot or the dot
     * is last: photo.png gives png, photo gives photo, and photo. gives photo.; null and empty
     * input come back as they are.
     */
    private static String getFileExtension(String name){
        if (name != null && name.length() > 0) {
            int dot = name.lastIndexOf('.');
            if (dot > -1 && dot < (name.length() - 1)) {
                return name.substring(dot + 1);
            }
        }
        return name;
    }



    private void uploadMultipart(RequestBody fileBody,String filename, ApiCallback<ImageBean> callback) {

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();

        bodyBuilder.addFormDataPart("media", filename, fileBody);

        // finalize building the request body
        MultipartBody requestBody = bodyBuilder.build();

        // Only the parts list is sent, so the multipart body serves to create the single media
        // part.
        List<MultipartBody.Part> part = requestBody.parts();

        requestHelper.add(ApiManager.getInstance().getApiService().uploadImages(part)
                .compose(RxSchedulers::applySchedulers)
                .subscribeWith(new WrappedCallback<>(callback)));

    }


    public void uploadImage(String path, ApiCallback<ImageBean> callback) {
        File file = new File(path);
        //构建body
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The base name is dropped: /sdcard/a/photo.png is sent as upload.png, while the content
        // type stays image/jpeg whatever the extension.
        String filename = "upload."+getFileExtension(file.getName());
        uploadMultipart(body,filename, callback);

    }



}
