/*
 * Province, city and area form nested lists: cityList holds CityBean entries, and the area of each
 * city is a list of plain strings. Gson fills the fields by name.
 */
package com.fenmetia.dyy.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the area picker's asset, with its cities and each city's areas.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    /**
     * May be null when the asset entry has no cities.
     */
    private List<CityBean> cityList;

    /**
     * The text the picker's first wheel shows.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() { return name; }

        public List<String> getArea() { return area; }
    }
}
