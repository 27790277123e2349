package com.jalroria.util;

/**
 *字符串处理工具
 */
public class StringUtil {

  /**
   * 将 source 中所有的 oldString 替换为 newString
   * @param source
   * @param oldString
   * @param newString
   */
  public static String replace(String source, String oldString, String newString) {
    // Literal replacement of every match, not a regex; null source throws.
    return source.replace(oldString, newString);
  }
}
