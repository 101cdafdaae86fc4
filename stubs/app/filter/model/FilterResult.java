// Stand-in for yangbin FilterTabView (com.yangbin lib_filtertab): what a tab's popup reports.
package app.filter.model;

import java.util.List;

public class FilterResult {

    /** The tab's position in the filter bar. */
    private final int type;
    private final int id;
    private final String name;
    /** For a tab of groups: every confirmed choice with its group's key; else empty. */
    private final List<Item> items;

    public FilterResult(int type, int id, String name, List<Item> items) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.items = items;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private final String key;
        private final int id;
        private final String name;

        public Item(String key, int id, String name) {
            this.key = key;
            this.id = id;
            this.name = name;
        }

        /** The group's id as text. */
        public String getKey() {
            return key;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
