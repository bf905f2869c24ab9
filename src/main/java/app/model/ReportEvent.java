/*
 * Report event whose code, channel and extra-field map are set only in the constructor and read
 * through getters; the map is stored as given.
 */
package app.model;

import java.util.Map;

/**
 * 上报事件：事件码、渠道（用户 id）与扩展信息
 */
public class ReportEvent {
    private String code;
    private String channel;
    private Map<String, Object> extend;

    public ReportEvent(String code, String channel, Map<String, Object> extend) {
        this.code = code;
        this.channel = channel;
        this.extend = extend;
    }

    public String getCode() {
        return code;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, Object> getExtend() {
        return extend;
    }
}
