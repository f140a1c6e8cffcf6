/*
 * Parsed upload reply with a return code, a message and a details list; each DetailsBean gives
 * back the filename of one stored file, in the order of the reply.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * Reply to a file upload: one details entry per stored file.
 */
public class FileUploadBean {

    private String retCode;
    private String retMsg;
    private List<DetailsBean> details;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean {

        private String filename;

        public String getFilename() { return filename; }
    }
}
