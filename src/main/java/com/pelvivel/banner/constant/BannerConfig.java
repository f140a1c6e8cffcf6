/*
 * Default values for the banner's options, plus the SINGLE and MULTI show-model codes.
 */
package com.pelvivel.banner.constant;

public interface BannerConfig {
  boolean CAN_AUTO_PLAY = true;
  
  int INTERVAL_TIME = 3000;
  
  int SCROLL_TIME = 800;
  
  int EXPOSE_WIDTH = 40;
  
  int PAGE_SPACING = 10;
  
  int SINGLE = 1;
  
  int MULTI = 2;
  
  int PAGER_TRANSFORM = 0;
}
