package lib.touch.item.listener;

/**
 * 标记可侧滑删除的列表适配器
 */
public interface ItemSwipeListener {
}
