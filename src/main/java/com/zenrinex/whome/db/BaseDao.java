/*
 * Generic ORMLite data access tied to one entity class per subclass, which supplies that class and
 * how to build a default row. The constructor fetches the shared DatabaseHelper and its cached
 * Dao; every operation then catches its exceptions, so failures show up only as printed traces,
 * nulls replaced by defaults, or empty lists.
 */
package com.zenrinex.whome.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.zenrinex.whome.db.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao<T extends BaseBean> {
    /**
     * Rows handled as singletons all use this id; getBean reads it and subclasses stamp it on new
     * beans.
     */
    public static int DATABASE_ID_DEFAULT = 1;
    protected Context mContext = null;
    protected Dao<T, Integer> mDao = null;
    protected DatabaseHelper mDatabaseHelper = null;

    public BaseDao(Context context) {
        mContext = context;
        try {
            mDatabaseHelper = DatabaseHelper.getInstance(mContext);
            // If this fails mDao stays null, and each later call throws NullPointerException
            // inside its own try, which is swallowed.
            mDao = mDatabaseHelper.getDao(getBeanClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createBean(T bean) {
        try {
            mDao.create(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateBean(T bean) {
        try {
            mDao.update(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createOrUpdateBean(T bean) {
        try {
            mDao.createOrUpdate(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public T getBean() {
        T result = null;
        try {
            result = mDao.queryForId(DATABASE_ID_DEFAULT);
        } catch (Exception e) {
        }

        if (result == null) {
            // A missing row and a failed query both end here; subclasses create, persist and
            // return a default bean.
            result = newBean();
        }
        return result;
    }

    public abstract T newBean();

    public List<T> getBeanList() {
        List<T> result = null;
        try {
            result = mDao.queryForAll();
        } catch (Exception e) {
        }

        if (null == result) {
            result = new ArrayList<T>();
        }
        return result;
    }

    public List<T> getBeanList(String columnName, Object value) {
        List<T> result = null;
        try {
            result = mDao.queryForEq(columnName, value);
        } catch (Exception e) {
        }
        if (result == null) {
            result = new ArrayList<T>();
        }
        return result;
    }

    public int getListCount() {
        // Loads every row to count them; a failed query counts as 0 through the empty list.
        List<T> list = getBeanList();
        return list != null ? list.size() : 0;
    }

    public abstract Class<? extends BaseBean> getBeanClass();

    public void clearList() {
        try {
            mDao.delete(getBeanList());
        } catch (Exception e) {

        }
    }
}
