/*
 * A plain bean with no checks: each setter stores its argument as given, and each getter returns
 * it unchanged. Unset numbers therefore read as 0 and unset strings as null. Two time fields
 * exist: recodeTime is kept as text and createTime as a long, and nothing here keeps them in step.
 */
package com.tencent.app.luohui.model;

/**
 * One fuel record as AddRecodeActivity saves it and HomeFragment lists it.
 */
public class RecodeItem {
    /**
     * Stored as a double, so a view that prints it directly shows one decimal, as in 200.0.
     */
    private double money;
    private double price;
    private String licheng;
    private String status;
    private String recodeTime;
    private long createTime;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLicheng() {
        return licheng;
    }

    public void setLicheng(String licheng) {
        this.licheng = licheng;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecodeTime() {
        return recodeTime;
    }

    public void setRecodeTime(String recodeTime) {
        this.recodeTime = recodeTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
