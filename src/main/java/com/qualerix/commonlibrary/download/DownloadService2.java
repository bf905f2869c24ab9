package com.qualerix.commonlibrary.download;

import g.k0;

import j.x.u;
import j.x.v;

/**
 * desc  : DownloadService
 */
public interface DownloadService2 {

    @j.x.e_2
    @u
    c.a.f_2<k0> downloadFile(@v String fileUrl);

}
