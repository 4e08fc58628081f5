/*
 * Process-wide ORMLite SQLite helper for the app_data.sqlite database at version 1. getInstance
 * builds one instance on the application context, onCreate creates the upgrade, account and config
 * tables when the file is first made, and getDao hands out Dao objects cached per entity class so
 * every BaseDao shares them.
 */
package com.zenrinex.whome.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.db.bean.ConfigBean;
import com.zenrinex.whome.db.bean.UpgradeBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "app_data.sqlite";
    private static final int DATABASE_VERSION = 1;
    /**
     * Dao objects keyed by each entity class's simple name; access goes through the synchronized
     * getDao.
     */
    private final Map<String, Dao> mMapDaos = new HashMap<String, Dao>();
    private static DatabaseHelper mInstance = null;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // The application context keeps the long-lived singleton from holding an activity; the
        // method is already synchronized, so the inner block takes a second lock on the class.
        Context appContext = context.getApplicationContext();
        if (mInstance == null) {
            synchronized (DatabaseHelper.class) {
                if (mInstance == null) {
                    mInstance = new DatabaseHelper(appContext);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // A failure on any table prints the trace and skips the tables after it.
            TableUtils.createTable(connectionSource, UpgradeBean.class);
            TableUtils.createTable(connectionSource, AccountBean.class);
            TableUtils.createTable(connectionSource, ConfigBean.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized Dao getDao(Class c) throws SQLException {
        Dao dao = null;
        String className = c.getSimpleName();

        if (mMapDaos.containsKey(className)) {
            dao = mMapDaos.get(className);
        }
        // The first request for a class builds its Dao through ORMLite and stores it; later
        // requests return the stored one.
        if (dao == null) {
            dao = super.getDao(c);
            mMapDaos.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        super.close();
        for (String key : mMapDaos.keySet()) {
            Dao dao = mMapDaos.get(key);
        }
    }

    private String getAddColumnCmd(String tableName, String columnName, String type) {
        // For example ("account", "token", "TEXT") gives ALTER TABLE `account` ADD COLUMN token
        // TEXT; with the table name backquoted and the column name not.
        return String.format("ALTER TABLE `%s` ADD COLUMN %s %s;", tableName, columnName, type);
    }

    private String getAddColumnCmd(String tableName, String columnName, String type, String defaultValue) {
        return String.format("ALTER TABLE `%s` ADD COLUMN %s %s default %s;", tableName, columnName, type, defaultValue);
    }
}
