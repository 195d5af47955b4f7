package com.wellelor.bidding;

/** Binding property ids, normally written by the data binding compiler; no layout declares variables. */
public class BR {
  /**
   * Id 0 means every property; onChangeTitleLayout marks its dirty flag only for this id.
   */
  public static final int _all = 0;
}
