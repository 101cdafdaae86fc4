/*
 * Holds the details of one repair order in three parts: a single RepairInfo record, a list of
 * RepairImage entries and a list of RepairServer line items. Every value in them is a String,
 * including times, money amounts and status, so callers that compare or add values must parse them
 * first. The top-level getters return the stored references directly, so modifying a list obtained
 * from getParticularsImg or getParticularsServer also changes this object. Nothing here checks or
 * fills the fields; each stays null until a setter or deserialization assigns it.
 */
package com.bj.smartbuilding.ui.account.bean;

import java.util.List;

public class RepairContentDetails {

    /**
     * The order's single descriptive record; it is null until assigned, so callers must check it
     * before reading any of its fields.
     */
    public RepairInfo particularsObj;

    /**
     * Image entries that each carry only an imgurl; the field is null rather than an empty list
     * when nothing was assigned.
     */
    public List<RepairImage> particularsImg;

    /**
     * Priced line items of the order; like the image list, the reference is stored and returned as
     * it is.
     */
    public List<RepairServer> particularsServer;

    public List<RepairImage> getParticularsImg() {
        return particularsImg;
    }

    public RepairInfo getParticularsObj() {
        return particularsObj;
    }

    public List<RepairServer> getParticularsServer() {
        return particularsServer;
    }

    public void setParticularsImg(List<RepairImage> particularsImg) {
        this.particularsImg = particularsImg;
    }

    public void setParticularsObj(RepairInfo particularsObj) {
        this.particularsObj = particularsObj;
    }

    public void setParticularsServer(List<RepairServer> particularsServer) {
        this.particularsServer = particularsServer;
    }


    /**
     * RepairInfo is an inner, non-static class, so code that creates one with new needs an
     * enclosing RepairContentDetails instance, for example details.new RepairInfo().
     */
    public class RepairInfo {
        public String content;
        public String dispatch_name;
        public String dispatch_time;
        /**
         * end_pay_money and repair_money are text, not numbers. A value such as "12.50" must go
         * through Double.parseDouble or new BigDecimal before any sum, and a null value makes
         * either call throw.
         */
        public String end_pay_money;
        public String finish_explain;
        public String finish_time;
        public String order_num;
        public String remark;
        public String repair_address;
        public String repair_level;
        public String repair_money;
        public String repair_name;
        public String repair_phone;
        /**
         * repair_status is plain text, so any branching on it is a string comparison; this class
         * does not restrict it to a set of allowed values.
         */
        public String repair_status;
        public String repair_time;
        public String repairs_name;
        public String reply_man;
        public String repairsType;
        public String revert_time;
        public String save_check_man;
        public String save_check_time;

        /**
         * These three accessors come before the fields they read, which are declared further down.
         * Java lets a method use a field declared later in the class body, so this order has no
         * effect.
         */
        public String getClientele_attitude() {
            return clientele_attitude;
        }

        public void setClientele_attitude(String clientele_attitude) {
            this.clientele_attitude = clientele_attitude;
        }

        public String getService_attitude() {

            return service_attitude;
        }

        public void setService_attitude(String service_attitude) {
            this.service_attitude = service_attitude;
        }

        public String getClientele_revert() {

            return clientele_revert;
        }

        public void setClientele_revert(String clientele_revert) {
            this.clientele_revert = clientele_revert;
        }

        /**
         * These three fields are declared apart from the others but belong to the same record and
         * follow the same String-and-null rules.
         */
        public String clientele_attitude;
        public String service_attitude;
        public String clientele_revert;

        public String getContent() {
            return content;
        }

        public String getDispatch_name() {
            return dispatch_name;
        }

        public String getDispatch_time() {
            return dispatch_time;
        }

        public String getEnd_pay_money() {
            return end_pay_money;
        }

        public String getFinish_explain() {
            return finish_explain;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getRemark() {
            return remark;
        }

        public String getRepair_address() {
            return repair_address;
        }

        public String getRepair_level() {
            return repair_level;
        }

        public String getRepair_money() {
            return repair_money;
        }

        public String getRepair_name() {
            return repair_name;
        }

        public String getRepair_phone() {
            return repair_phone;
        }

        public String getRepair_status() {
            return repair_status;
        }

        public String getRepair_time() {
            return repair_time;
        }

        public String getRepairs_name() {
            return repairs_name;
        }

        public String getReply_man() {
            return reply_man;
        }

        public String getRepairsType() {
            return repairsType;
        }

        public String getRevert_time() {
            return revert_time;
        }

        public String getSave_check_man() {
            return save_check_man;
        }

        public String getSave_check_time() {
            return save_check_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDispatch_name(String dispatch_name) {
            this.dispatch_name = dispatch_name;
        }

        public void setDispatch_time(String dispatch_time) {
            this.dispatch_time = dispatch_time;
        }

        public void setEnd_pay_money(String end_pay_money) {
            this.end_pay_money = end_pay_money;
        }

        public void setFinish_explain(String finish_explain) {
            this.finish_explain = finish_explain;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRepair_address(String repair_address) {
            this.repair_address = repair_address;
        }

        public void setRepair_level(String repair_level) {
            this.repair_level = repair_level;
        }

        public void setRepair_money(String repair_money) {
            this.repair_money = repair_money;
        }

        public void setRepair_name(String repair_name) {
            this.repair_name = repair_name;
        }

        public void setRepair_phone(String repair_phone) {
            this.repair_phone = repair_phone;
        }

        public void setRepair_status(String repair_status) {
            this.repair_status = repair_status;
        }

        public void setRepair_time(String repair_time) {
            this.repair_time = repair_time;
        }

        public void setRepairs_name(String repairs_name) {
            this.repairs_name = repairs_name;
        }

        public void setReply_man(String reply_man) {
            this.reply_man = reply_man;
        }

        public void setRepairsType(String repairsType) {
            this.repairsType = repairsType;
        }

        public void setRevert_time(String revert_time) {
            this.revert_time = revert_time;
        }

        public void setSave_check_man(String save_check_man) {
            this.save_check_man = save_check_man;
        }

        public void setSave_check_time(String save_check_time) {
            this.save_check_time = save_check_time;
        }
    }

    /**
     * One charged item of the order. Both num and project_price are Strings, so a line total such
     * as num "2" times project_price "15" requires parsing each value to a number first, giving 2
     * × 15 = 30.
     */
    public class RepairServer {
        public String num;
        public String project_name;
        public String project_price;
        public String subclass_name;

        public String getNum() {
            return num;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getProject_price() {
            return project_price;
        }

        public String getSubclass_name() {
            return subclass_name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public void setProject_price(String project_price) {
            this.project_price = project_price;
        }

        public void setSubclass_name(String subclass_name) {
            this.subclass_name = subclass_name;
        }
    }

    /**
     * Wraps a single image address; like the other nested classes here, it is an inner class
     * rather than a static one, and it holds nothing else.
     */
    public class RepairImage {
        public String imgurl;



        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

    }
}
