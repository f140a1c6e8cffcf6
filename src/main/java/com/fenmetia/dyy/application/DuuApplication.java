/*
 * Application subclass that stores itself as a process-wide singleton when created, opens a
 * greenDAO session over the writable "duu.db" database, starts Baidu OCR access-token setup, and
 * then initialises Hawk storage and the Logger. Other code reaches the DAO session and the current
 * user through getInstance.
 */
package com.fenmetia.dyy.application;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.dao.DaoMaster;
import com.fenmetia.dyy.dao.DaoSession;
import com.fenmetia.dyy.dao.User;

import java.util.List;

public class DuuApplication extends MultiDexApplication {
  private static DuuApplication application;
  
  private DaoSession daoSession;
  
  private Context mContext;
  
  private boolean isShowEtcRight = false;
  
  public static DuuApplication getInstance() {
    return application;
  }
  
  public void onCreate() {
    super.onCreate();
    // Set as soon as onCreate starts, so getInstance returns this instance from here on; before
    // onCreate runs it returns null.
    application = this;
    this.mContext = this;
    initGreenDao();
    initOcr();
    Hawk.init(this.mContext).build();
    Logger.addLogAdapter(new AndroidLogAdapter());
  }
  
  private void initGreenDao() {
    this.daoSession = (new DaoMaster(new DaoMaster.DevOpenHelper(this.mContext, "duu.db").getWritableDatabase())).newSession();
  }
  
  private void initOcr() {
    OCR.getInstance(this.mContext).initAccessToken(new OnResultListener<AccessToken>() {
          public void onResult(AccessToken token) {
            token.getAccessToken();
          }
          
          public void onError(OCRError error) {
            // Only the numeric error code is logged.
            Logger.e(String.valueOf(error.getErrorCode()));
          }
        }, getApplicationContext());
  }
  
  public DaoSession getDaoSession() {
    return this.daoSession;
  }
  
  /**
   * Treats the first stored User row as the current user and returns null when the table is empty,
   * so callers must check for null.
   */
  public User getCurrentUser() {
    List<User> list = this.daoSession.getUserDao().loadAll();
    return list.isEmpty() ? null : list.get(0);
  }
  
  public boolean isShowEtcRight() {
    return this.isShowEtcRight;
  }
  
  public void setShowEtcRight(boolean showEtcRight) {
    this.isShowEtcRight = showEtcRight;
  }
}
