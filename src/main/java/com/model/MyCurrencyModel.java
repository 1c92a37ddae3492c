/*
 * A plain holder with no checks: each getter returns what its setter last stored, so name and flag
 * stay null and index stays 0 until they are set.
 */
package com.model;

/** One currency of the asset listing: its country name, its flag file name and its position. */
public class MyCurrencyModel {
    private String name;
    private String flag;
    private int index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
