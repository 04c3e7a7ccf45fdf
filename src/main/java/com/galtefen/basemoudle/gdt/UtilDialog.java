/*
 * Shows a two-button AlertDialog. With its null listener, the cancel button only dismisses. The ok
 * button runs the listener and then dismisses, as AlertDialog buttons do.
 */
package com.galtefen.basemoudle.gdt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class UtilDialog {

    /**
     * 警告对话框：取消只关闭对话框，确定时执行listener
     */
    public static void showWarningDialog(Activity activity, String cancel, String ok, String message,
                                         DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(cancel, null)
                .setPositiveButton(ok, listener)
                .show();
    }
}
