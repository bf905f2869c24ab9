package com.raltatro.tielement.ui.details.power;

/**
 * 占位
 * 页面:算力明细
 */
public interface PowerDetailsMarker {
}
