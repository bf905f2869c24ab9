/*
 * Generic config record with a version number, an id and an untyped list of parameter values, all
 * set through plain setters.
 */
package com.raltatro.tielement.bean.config;

import java.util.List;

public class ConfigBean {
    private int configVersion;
    private int id;
    /**
     * Raw List: element types are not fixed here, so callers must cast each element.
     */
    private List paramValue;

    public int getConfigVersion() {
        return configVersion;
    }

    public int getId() {
        return id;
    }

    public List getParamValue() {
        return paramValue;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParamValue(List paramValue) {
        this.paramValue = paramValue;
    }
}
