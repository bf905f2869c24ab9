/*
 * Holds invite count labels, read once from MyApplication's context at interface initialization.
 * That context must be ready before the first access.
 */
package com.raltatro.tielement.labels;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;

public interface InviteLabels {
    String inviteTotalNum = MyApplication.getAppContext().getString(R.string.invite_total_num);
    String realNameNum = MyApplication.getAppContext().getString(R.string.real_name_num);
    String noRealNameNum = MyApplication.getAppContext().getString(R.string.no_real_name_num);
}
