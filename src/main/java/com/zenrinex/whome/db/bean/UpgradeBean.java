/*
 * Maps rows of the ORMLite "upgrade" table, which store the last alert version and the last alert
 * time; both start at 0 until written.
 */
package com.zenrinex.whome.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "upgrade")
public class UpgradeBean extends BaseBean {
    @DatabaseField(columnName = "lastAlertVersion")
    private int lastAlertVersion = 0;

    /**
     * Stored as a long column; the shown code fixes no unit or clock for this value.
     */
    @DatabaseField(columnName = "lastAlertTime")
    private long lastAlertTime = 0;

    public int getLastAlertVersion() {
        return lastAlertVersion;
    }

    public void setLastAlertVersion(int lastAlertVersion) {
        this.lastAlertVersion = lastAlertVersion;
    }

    public long getLastAlertTime() {
        return lastAlertTime;
    }

    public void setLastAlertTime(long lastAlertTime) {
        this.lastAlertTime = lastAlertTime;
    }
}
