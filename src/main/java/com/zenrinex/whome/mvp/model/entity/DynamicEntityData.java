package com.zenrinex.whome.mvp.model.entity;

/**
 * One AIUI dynamic entity upload: the resource name, the id it is bound to and the rows to sync.
 */
public class DynamicEntityData {
    public String resName;
    public String idName;
    public String idValue;
    public String syncData;

    public DynamicEntityData(String resName, String idName, String idValue, String syncData) {
        this.resName = resName;
        this.idName = idName;
        this.idValue = idValue;
        this.syncData = syncData;
    }
}
