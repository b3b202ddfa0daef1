/*
 * Stand-in for PictureSelector's com.luck.picture.lib.widget.LoadingDialog (published on JitPack
 * only, not served by any registry here): a plain progress dialog with a spinner, shown and
 * dismissed by its caller.
 */
package com.luck.picture.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
