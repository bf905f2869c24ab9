package lib.touch.item.listener;

/**
 * 标记可拖动排序的列表适配器
 */
public interface ItemDragListener {
}
