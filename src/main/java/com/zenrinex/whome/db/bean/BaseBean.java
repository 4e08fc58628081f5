package com.zenrinex.whome.db.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * Base of the single-row tables: the row id the DAOs read and write.
 */
public class BaseBean {
    @DatabaseField(columnName = "id", id = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
