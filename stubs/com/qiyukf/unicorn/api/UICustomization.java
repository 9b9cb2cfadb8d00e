// Stand-in for the qiyukf Unicorn SDK's UI options (not served by any public repository); the app sets none of them.
package com.qiyukf.unicorn.api;

/**
 * 七鱼客服界面定制（替身）
 */
public class UICustomization {
}
