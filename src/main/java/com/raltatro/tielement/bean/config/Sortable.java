/*
 * Exposes an int sort key; ConfigItemBean returns its sort field.
 */
package com.raltatro.tielement.bean.config;

public interface Sortable {
    int getSort();
}
