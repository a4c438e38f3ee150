package cn.thinkingdata.tga.javasdk;

import java.util.Map;

/**
 * Single-method interface; implementors receive the whole properties map in one call.
 */
public interface OooO00o_2 {
  /**
   * Receives a map of named values.
   *
   * @param properties the values keyed by name.
   */
  void OooO00o(Map<String, Object> properties);
}
