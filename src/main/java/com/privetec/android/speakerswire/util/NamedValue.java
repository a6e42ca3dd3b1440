/*
 * Pairs a fixed key with a changeable value and label. The key-only constructor sets label to
 * empty and leaves value null.
 */
package com.privetec.android.speakerswire.util;

public class NamedValue {
  public Object value;
  public final String key;
  public String label;


  public NamedValue(String key, Object value) {
    this.value = value;
    this.key = key;
  }

  public NamedValue(String key) {
    label = "";
    this.key = key;
  }
}
