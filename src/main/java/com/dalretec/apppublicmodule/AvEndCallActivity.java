package com.dalretec.apppublicmodule;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-gifts): the end-of-call screen.
public class AvEndCallActivity extends AppCompatActivity {

    public static void start(Context context, String msg, String button) {
    }
}
