package com.qq.e.comm.util;

/**
 * Stand-in for the GDT ad SDK (no registry here serves it): the error of a failed load.
 */
public class AdError {

    /** makes every GDT load fail with this error, for the fallback and error paths */
    public static boolean failLoads;
    private static final int ERROR_CODE = 5004;

    public int getErrorCode() {
        return ERROR_CODE;
    }

    public String getErrorMsg() {
        return "no ad (stand-in)";
    }
}
