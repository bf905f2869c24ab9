package com.qualerix.commonlibrary.util;

import java.io.IOException;
import java.util.List;

import b.f.a.c.h_2;
import b.f.a.c.j_2;
import b.f.a.c.u;

/**
 * JSON操作相关方法工具类。
 */
public class JsonUtils {

    /**
     * A single shared mapper is built once when the class loads.
     */
    private static u mapper = createMapper();

    public static u createMapper() {
        u objectMapper = new u();
        //忽略未知字段
        objectMapper.disable(h_2.FAIL_ON_UNKNOWN_PROPERTIES);
        //忽略抽象类的子类不存在
        objectMapper.disable(h_2.FAIL_ON_INVALID_SUBTYPE);
        return objectMapper;
    }

    /**
     * 把JSON字符串转换成javabean对象。
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> clz) {
        // Empty JSON or a null class gives null.
        if (StringUtils.isEmpty(json) || clz == null)
            return null;
        T t = null;
        try {
            // A String target returns the raw JSON text without parsing it.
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
        j_2 type = mapper.getTypeFactory().constructParametricType(List.class, clazz);
        List<T> tos = null;
        try {
            tos = mapper.convertValue(from, type);
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return tos;
    }

}
