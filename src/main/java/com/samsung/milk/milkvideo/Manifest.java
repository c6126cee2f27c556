package com.samsung.milk.milkvideo;

public final class Manifest {
  public static final class permission {
    /**
     * The value starts with a dot and carries no package name.
     */
    public static final String C2D_MESSAGE = ".permission.C2D_MESSAGE";
  }
}
