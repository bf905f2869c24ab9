/*
 * Takes any adapter object and does nothing with it.
 */
package lib.touch.item.helper;

/**
 * 为适配器挂接拖动/侧滑处理；本应用的列表未开启拖动或侧滑，挂接时不做任何事
 */
public class ItemTouchHelperAttacher {

    public ItemTouchHelperAttacher(Object adapter) {
    }
}
