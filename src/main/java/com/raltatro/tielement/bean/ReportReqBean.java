/*
 * Wraps a list of ReportBean records so they travel as one body under the datas key; unknown keys
 * are skipped on read.
 */
package com.raltatro.tielement.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportReqBean {
    private List<ReportBean> datas;

    public List<ReportBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ReportBean> datas) {
        this.datas = datas;
    }
}
