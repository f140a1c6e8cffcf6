/*
 * Parsed reply with a return code and a data list; each CountryCodeDataBean exposes one field, and
 * renaming a field would stop Gson from filling it.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * The countries and areas the service supports, each with its dialling code in valueStr.
 */
public class CountryCodeBean {

    private String retCode;
    private List<CountryCodeDataBean> data;

    public String getRetCode() {
        return retCode;
    }

    public List<CountryCodeDataBean> getData() {
        return data;
    }

    public static class CountryCodeDataBean {

        private String valueStr;

        public String getValueStr() { return valueStr; }
    }
}
