// Stands in for the vendor smart-home SDK: the cloud's common config (help and FAQ links).
package com.tuya.smart.android.user.bean;

public class CommonConfigBean {
    public String search_failure_url;
    public String faq;

    public String getFaq() { return faq; }
}
