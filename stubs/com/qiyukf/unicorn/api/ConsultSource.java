// Stand-in for the qiyukf Unicorn SDK's consult source (not served by any public repository); only what the app sets.
package com.qiyukf.unicorn.api;

/**
 * 咨询来源（替身）：发起会话的页面
 */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
