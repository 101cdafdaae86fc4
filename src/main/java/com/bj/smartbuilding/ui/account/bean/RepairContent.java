/*
 * Gson target for the repair list reply: list holds one Repair per request, each with its id,
 * order number, content, creation time and status code.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

/**
 * One page of the user's repair requests (REPAIR_LIST reply).
 */
public class RepairContent {
    public List<Repair> list;

    public List<Repair> getList() {
        return list;
    }

    /**
     * The field names match the reply's JSON keys, which Gson maps by name. A key absent from the
     * reply leaves its field null, or 0 for id.
     */
    public static class Repair {
        public int id;
        public String order_num;
        public String content;
        public String ctime;
        /** "1"/"2" in progress, "3"/"4"/"7" finished, "6" new. */
        public String repairStatus;

        public int getId() {
            return id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }

        public String getRepairStatus() {
            return repairStatus;
        }
    }
}
