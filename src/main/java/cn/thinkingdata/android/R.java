package cn.thinkingdata.android;

/**
 * Compile-time constants. Can not be instantiated.
 */
public final class R {
  private R() {}
  
  
  /**
   * Resource identifiers. They must all be int and final, so they can be used in switch.
   */
  public static final class id {

      public static final int thinking_analytics_tag_view_value = 0x7F090AFC;/** 标记 view 的值 */
      public static final int thinking_analytics_tag_view_fragment_name = 0x7F090AF7;/** 标记 view 对应的 fragment 名称 */
      public static final int thinking_analytics_tag_view_id = 0x7F090AF8;/** 标记 view 对应的 $element_id */
      public static final int thinking_analytics_tag_view_ignored = 0x7F090AF9;/** 标记是否已忽略 view 的点击事件 */
      public static final int thinking_analytics_tag_view_onclick_timestamp = 0x7F090AFA;/** 标记 view 的点击时间戳 */
      public static final int thinking_analytics_tag_view_properties = 0x7F090AFB;/** 标记 view 的额外属性 */

      
      private id() {}
    }
  
  public static final class string {
    public static final int app_name = 0x7F1101E3;
    
    private string() {}
  }
  
}
