/*
 * Data access for the single config row, plus a check of whether the stored wizard version matches
 * the current device mode.
 */
package com.zenrinex.whome.db;

import android.content.Context;

import com.zenrinex.whome.app.AppConstants;
import com.zenrinex.whome.db.bean.BaseBean;
import com.zenrinex.whome.db.bean.ConfigBean;

public class ConfigDao extends BaseDao<ConfigBean> {

    public ConfigDao(Context context) {
        super(context);
    }

    private static ConfigBean getBean(Context context) {
        return new ConfigDao(context).getBean();
    }

    public static boolean isWizardChanged(Context context) {
        ConfigDao dao = new ConfigDao(context);
        ConfigBean bean = dao.getBean();
        int version = bean.getWizardVersion();
        // For example a stored version of 1 against a current mode of 2 reports true; getBean
        // creates the row first if it is missing.
        return version != AppConstants.currentDeviceMode;
    }

    @Override
    public ConfigBean newBean() {
        ConfigBean bean = new ConfigBean();
        bean.setId(BaseDao.DATABASE_ID_DEFAULT);
        new ConfigDao(mContext).createOrUpdateBean(bean);
        return bean;
    }

    @Override
    public Class<? extends BaseBean> getBeanClass() {
        return ConfigBean.class;
    }
}
