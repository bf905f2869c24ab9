/*
 * Lets an item report an int type code; ConfigItemBean returns its type field.
 */
package com.raltatro.tielement.bean.config;

public interface ConfigItemType {

    int getItemType();
}
