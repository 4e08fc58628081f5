/*
 * Data access for the single upgrade row; newBean stamps the default id on a new UpgradeBean,
 * stores it with createOrUpdate through a fresh DAO and returns it, so getBean never yields null.
 */
package com.zenrinex.whome.db;

import android.content.Context;

import com.zenrinex.whome.db.bean.BaseBean;
import com.zenrinex.whome.db.bean.UpgradeBean;

public class UpgradeDao extends BaseDao<UpgradeBean> {

    public UpgradeDao(Context context) {
        super(context);
    }

    @Override
    public UpgradeBean newBean() {
        UpgradeBean bean = new UpgradeBean();
        bean.setId(BaseDao.DATABASE_ID_DEFAULT);
        new UpgradeDao(mContext).createOrUpdateBean(bean);
        return bean;
    }

    @Override
    public Class<? extends BaseBean> getBeanClass() {
        return UpgradeBean.class;
    }
}
