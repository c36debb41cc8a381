/*
 * Stand-in for the resource ids of CountryCodePicker (com.hbb20:ccp, not served). Two binding
 * classes read these ids through the library's R; in the merged resource table they are the app's.
 */
package com.hbb20;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int checkbox = com.taltanor.R.id.checkbox;
    public static final int title = com.taltanor.R.id.title;
  }
}
