package com.raltatro.tielement.h.upload;

import base.http.request.callback.RequestCallback;

import c.a.u;

import com.raltatro.tielement.bean.ImageBean;
import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import g.c0;
import g.d0;
import g.i0;

import java.io.File;
import java.util.List;

public class ImageRepository extends BaseModel implements ImageService {


    /**
     * Returns the text after the last dot, for example "a.b.png" gives "png". With no dot or a
     * trailing dot, the whole name comes back, so "photo" becomes "upload.photo".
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



    /**
     * Wraps the file into a single multipart part named "media" and sends the list of parts.
     */
    private void uploadMultipart(i0 fileBody,String filename, RequestCallback<ImageBean> callback) {

        d0.a_2 bodyBuilder = new d0.a_2();

        // The server reads the file from the form field "media".
        bodyBuilder.a("media", filename, fileBody);

        // finalize building the request body
        d0 requestBody = bodyBuilder.a();

        List part = requestBody.c();

        requestHelper.add(ApiManager.getInstance().getApiService().uploadImage(part)
                .a((u<?, ?>) RxSchedulers::applySchedulers)
                .c(new WrappedCallback<>(callback)));

    }


    /**
     * The content type is always image/jpeg, whatever the file extension is; the original base
     * name is replaced by "upload".
     */
    public void uploadImage(String path, RequestCallback<ImageBean> callback) {
        File file = new File(path);
        //构建body
        i0 body = i0.a(c0.b("image/jpeg"), file);
        String filename = "upload."+getFileExtension(file.getName());
        uploadMultipart(body,filename, callback);

    }



}
