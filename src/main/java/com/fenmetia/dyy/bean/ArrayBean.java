/*
 * Only a getter exists; data stays null when the key is absent.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * Wraps a JSON array of strings as {"data":[...]} so Gson can read it.
 */
public class ArrayBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
