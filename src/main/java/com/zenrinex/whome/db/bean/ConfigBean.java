/*
 * Maps rows of the ORMLite "config" table, which hold one integer wizardVersion column that starts
 * at 0 until the setter changes it.
 */
package com.zenrinex.whome.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "config")
public class ConfigBean extends BaseBean {
    @DatabaseField(columnName = "wizardVersion")
    private int wizardVersion = 0;

    public int getWizardVersion() {
        return wizardVersion;
    }

    public void setWizardVersion(int wizardVersion) {
        this.wizardVersion = wizardVersion;
    }
}
