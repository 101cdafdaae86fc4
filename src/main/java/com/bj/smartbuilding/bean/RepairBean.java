/*
 * Holds one page of repair records: a count plus a list of entries. Each entry has text content,
 * an order number, a numeric id and a numeric status. All of them sit behind plain getters and
 * setters with no checks.
 */
package com.bj.smartbuilding.bean;

import java.util.List;

/**
 * 报修bean
 */

public class RepairBean {

    /**
     * count is stored apart from resultList and is never compared with it, so it can differ from
     * resultList.size(). resultList stays null until setResultList is called.
     */
    private int count;
    private List<ResultListBean> resultList;

    public int getCount() {
        return count;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * ResultListBean is a non-static inner class, so code that builds one with new needs an
     * enclosing RepairBean, as in outer.new ResultListBean().
     */
    public class ResultListBean {

        private String content;
        private String orderNum;
        private int repairsId;
        private int status;

        public String getContent() {
            return content;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getRepairsId() {
            return repairsId;
        }

        public int getStatus() {
            return status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setRepairsId(int repairsId) {
            this.repairsId = repairsId;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
