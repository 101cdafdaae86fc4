/*
 * Holds a page of funds transactions: an int Count and a FundsList of FundsListBean records. Each
 * record describes one transaction with account, user, order and product identifiers, an amount,
 * several type codes and free text. Count and the list size are stored separately, and nothing
 * here keeps them in step.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

public class PayOrGetMoneyRecorderBean {

    /**
     * These two field names begin with a capital letter. Code that binds by field name sees Count
     * and FundsList, while code that goes through the JavaBeans accessors sees the properties
     * count and fundsList.
     */
    private int Count;
    private List<FundsListBean> FundsList;

    public int getCount() {
        return Count;
    }

    public List<FundsListBean> getFundsList() {
        return FundsList;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setFundsList(List<FundsListBean> FundsList) {
        this.FundsList = FundsList;
    }

    /**
     * Non-static inner class, so each transaction record keeps a reference to its enclosing
     * PayOrGetMoneyRecorderBean and cannot be created without one.
     */
    public class FundsListBean {

        /**
         * The identifiers are of mixed types: accountid, orderid and productid are Strings, while
         * id, userid and payorderid are ints. Matching records on these values needs the matching
         * type.
         */
        private String accountid;
        private String bussinesstype;
        private String createtime;
        private int id;
        private String memo;
        /**
         * operationtype, paytype, useraccounttype and valid are int codes, but transtype and
         * bussinesstype are Strings. Code that compares or switches on these types must respect
         * that split.
         */
        private int operationtype;
        private String orderid;
        private int paytype;
        private String productid;
        private String productname;
        private String realname;
        /**
         * The only double in a record. Every other numeric value here is an int that reads as 0
         * when absent, which cannot be told apart from an explicit 0.
         */
        private double transamount;
        private String transtype;
        private int useraccounttype;
        private int userid;
        private int valid;
        private int payorderid;

        /**
         * The payorderid accessors sit apart from the rest but behave the same way: a plain read
         * and write with no validation.
         */
        public int getPayorderid() {
            return payorderid;
        }

        public void setPayorderid(int payorderid) {
            this.payorderid = payorderid;
        }

        public String getAccountid() {
            return accountid;
        }

        public String getBussinesstype() {
            return bussinesstype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public String getMemo() {
            return memo;
        }

        public int getOperationtype() {
            return operationtype;
        }

        public String getOrderid() {
            return orderid;
        }

        public int getPaytype() {
            return paytype;
        }

        public String getProductid() {
            return productid;
        }

        public String getProductname() {
            return productname;
        }

        public String getRealname() {
            return realname;
        }

        public double getTransamount() {
            return transamount;
        }

        public String getTranstype() {
            return transtype;
        }

        public int getUseraccounttype() {
            return useraccounttype;
        }

        public int getUserid() {
            return userid;
        }

        public int getValid() {
            return valid;
        }

        public void setAccountid(String accountid) {
            this.accountid = accountid;
        }

        public void setBussinesstype(String bussinesstype) {
            this.bussinesstype = bussinesstype;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setOperationtype(int operationtype) {
            this.operationtype = operationtype;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setTransamount(double transamount) {
            this.transamount = transamount;
        }

        public void setTranstype(String transtype) {
            this.transtype = transtype;
        }

        public void setUseraccounttype(int useraccounttype) {
            this.useraccounttype = useraccounttype;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }
    }
}
