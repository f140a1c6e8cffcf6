/*
 * One shared accessor for whether the user has accepted the privacy rules, stored so it lasts
 * across launches.
 */
package com.fenmetia.dyy.util;

import com.orhanobut.hawk.Hawk;

/**
 * Settings kept across launches, stored with Hawk.
 */
public class SpManager {

    private static final String Key_Agree_Privacy_Rule = "Key_Agree_Privacy_Rule";

    private static final SpManager instance = new SpManager();

    public static SpManager getInstance() {
        return instance;
    }

    public boolean getAgreePrivacyRule() {
        // Hawk returns the default false when nothing has been stored yet, so a first launch reads
        // as not agreed. Hawk must be initialised before either call.
        return Hawk.get(Key_Agree_Privacy_Rule, false);
    }

    public void setAgreePrivacyRule(boolean agree) {
        Hawk.put(Key_Agree_Privacy_Rule, agree);
    }
}
