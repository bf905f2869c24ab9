/*
 * Supplies the bottom tab list for a given context; BottomTabManager implements it as a singleton.
 */
package com.raltatro.tielement.model.tab;

import android.content.Context;

import com.raltatro.tielement.bean.channel.BottomTabBean;

import java.util.List;

public interface BottomTabProvider {
    List<BottomTabBean> getBottomTabs(Context context);
}
