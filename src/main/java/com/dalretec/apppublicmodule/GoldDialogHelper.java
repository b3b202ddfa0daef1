package com.dalretec.apppublicmodule;

import android.content.Context;

// SKELETON (owner: B-gifts): the not-enough-gold dialog.
public class GoldDialogHelper {

    public static void show(Context context, String msg) {
    }
}
