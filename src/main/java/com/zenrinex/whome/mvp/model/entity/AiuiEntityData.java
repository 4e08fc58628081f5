package com.zenrinex.whome.mvp.model.entity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The user's voice entities (device aliases, modifiers, rooms, zones, regions) in "data". Each row
 * is kept as the server sends it, key by key, because it is uploaded to AIUI as JSON unchanged.
 */
public class AiuiEntityData extends BaseJson {

    public AiuiEntity data;

    public static class AiuiEntity {
        private List<AliasBean> alias;
        private List<ModifiersBean> modifiers;
        private List<RoomsBean> rooms;
        private List<ZonesBean> zones;
        private List<RegionsBean> regions;

        public List<AliasBean> getAlias() {
            return alias;
        }

        public List<ModifiersBean> getModifiers() {
            return modifiers;
        }

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        public List<ZonesBean> getZones() {
            return zones;
        }

        public List<RegionsBean> getRegions() {
            return regions;
        }

        public static class AliasBean extends LinkedHashMap<String, Object> {
        }

        public static class ModifiersBean extends LinkedHashMap<String, Object> {
        }

        public static class RoomsBean extends LinkedHashMap<String, Object> {
        }

        public static class ZonesBean extends LinkedHashMap<String, Object> {
        }

        public static class RegionsBean extends LinkedHashMap<String, Object> {
        }
    }
}
