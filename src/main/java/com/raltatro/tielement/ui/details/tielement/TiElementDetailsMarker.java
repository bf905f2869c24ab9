package com.raltatro.tielement.ui.details.tielement;

/**
 * 页面: 钛元明细
 */
public interface TiElementDetailsMarker {
}
