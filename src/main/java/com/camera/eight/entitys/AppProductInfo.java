/*
 * Plain mutable holder for one membership product: two ids, a name, a VIP type and two prices.
 * Each value is read and written through a getter and setter pair with no checks.
 */
package com.camera.eight.entitys;

/**
 * A membership product.
 */
public class AppProductInfo {
    private int id;
    private int appid;
    /**
     * Stays null until set, and getProduct_name then returns null.
     */
    private String product_name;
    /**
     * Like every int and float field here, it reads 0 until set.
     */
    private int vip_type;
    /**
     * Both prices are float, so amounts such as 0.1 are held only approximately, and sums or
     * comparisons see binary rounding.
     */
    private float original_price;
    private float price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
