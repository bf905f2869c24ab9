/*
 * Converts between JSON text and objects through one shared Jackson ObjectMapper, configured so
 * that properties the target class does not declare are skipped. Reads accept either a plain class
 * or a full reflective Type, and writes turn serialization errors into a null result.
 */
package app.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * JSON 与对象互转（Jackson），未知字段忽略
 */
public class JsonConverter {
    /**
     * An ObjectMapper is thread-safe once configured, so one static instance serves every
     * converter.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public <T> T fromJson(String json, Class<T> clazz) throws IOException {
        return MAPPER.readValue(json, clazz);
    }

    /**
     * 按泛型类型解析，如 ApiResponse&lt;Map&lt;Integer, List&lt;ApiParam&lt;AdPolicy&gt;&gt;&gt;&gt;
     */
    public <T> T fromJson(String json, Type type) throws IOException {
        // constructType keeps nested type arguments, so generic payloads come out typed instead of
        // as plain maps.
        JavaType javaType = MAPPER.getTypeFactory().constructType(type);
        return MAPPER.readValue(json, javaType);
    }

    /**
     * 转换失败时返回 null
     */
    public String toJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            return null;
        }
    }
}
