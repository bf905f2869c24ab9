/*
 * Wraps one shared Jackson ObjectMapper that tolerates unknown fields and unresolvable subtypes.
 * It parses JSON into objects and converts loose data into typed lists. Failures are printed and
 * returned as null, so callers only need a null check.
 */
package com.qualerix.commonlibrary.util;

import java.io.IOException;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON操作相关方法工具类。
 */
public class JsonUtils {

    /**
     * Created once when the class loads; a configured ObjectMapper can be shared across threads,
     * so every call reuses it.
     */
    private static ObjectMapper mapper = createMapper();

    public static ObjectMapper createMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        //忽略未知字段
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        //忽略抽象类的子类不存在
        objectMapper.disable(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE);
        return objectMapper;
    }

    /**
     * 把JSON字符串转换成javabean对象。
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> clz) {
        if (StringUtils.isEmpty(json) || clz == null)
            return null;
        T t = null;
        try {
            // A String target returns the raw JSON text unchanged instead of parsing it as a JSON
            // string literal.
            if (clz.equals(String.class)) {
                t = (T) json;
            } else {
                t = mapper.readValue(json, clz);
            }
            return t;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把对象或者集合转化为特定集合
     */
    public static <T> List<T> convertToList(Object from, Class<T> clazz) {
        // Building List<T> as a JavaType keeps the element class at runtime; with a plain
        // List.class, elements would come back as maps.
        JavaType type = mapper.getTypeFactory().constructParametricType(List.class, clazz);
        List<T> tos = null;
        try {
            tos = mapper.convertValue(from, type);
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return tos;
    }

}
