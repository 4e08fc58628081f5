/*
 * Data access for the single account row stored at the default id, with a static login check.
 */
package com.zenrinex.whome.db;

import android.content.Context;

import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.db.bean.BaseBean;

public class AccountDao extends BaseDao<AccountBean> {

    public AccountDao(Context context) {
        super(context);
    }

    public static boolean isLogin(Context context) {
        // getBean creates and stores a fresh account row when none exists, so a first call also
        // writes to the database.
        AccountBean bean = getBean(context);
        if (bean != null)
            return bean.isLogin();
        return false;
    }

    private static AccountBean getBean(Context context) {
        return new AccountDao(context).getBean();
    }

    @Override
    public AccountBean newBean() {
        AccountBean bean = new AccountBean();
        bean.setId(BaseDao.DATABASE_ID_DEFAULT);
        // A separate DAO instance writes the new row; createOrUpdate inserts it or replaces the
        // existing row with id 1.
        new AccountDao(mContext).createOrUpdateBean(bean);
        return bean;
    }

    @Override
    public Class<? extends BaseBean> getBeanClass() {
        return AccountBean.class;
    }
}
