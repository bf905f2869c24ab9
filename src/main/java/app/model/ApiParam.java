/*
 * Holds one configuration parameter as a config version number and a value of type T, with a bean
 * getter and setter for each.
 */
package app.model;

/**
 * 配置参数，paramValue 为参数内容
 */
public class ApiParam<T> {
    private int configVersion;
    private T paramValue;

    public int getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public T getParamValue() {
        return paramValue;
    }

    public void setParamValue(T paramValue) {
        this.paramValue = paramValue;
    }
}
