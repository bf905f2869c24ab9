package f.util;

/**
 * 条件验证
 */
public final class Preconditions {

    /**
     * 验证引用非空
     * @param object            验证对象
     * @param <T>               对象类型
     * @return                  对象
     * @throws NullPointerException 对象为空时抛出异常
     */
    public static <T> T requireNonNull(T object) {
        if (object == null)
            throw new NullPointerException();
        return object;
    }

    /**
     * 验证参数
     * @param expression    表达式，false 时抛出异常，true 时执行下面逻辑
     * @exception IllegalArgumentException 表达式为 false 时抛出异常
     */
    public static void checkArgument(boolean expression) {
        if (!expression)
            throw new IllegalArgumentException();
    }
}
