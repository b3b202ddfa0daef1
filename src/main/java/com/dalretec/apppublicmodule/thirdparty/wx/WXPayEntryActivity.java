package com.dalretec.apppublicmodule.thirdparty.wx;

import android.support.v7.app.AppCompatActivity;

// SKELETON (owner: B-gifts): pays a product through WeChat Pay (billing stand-in).
public class WXPayEntryActivity extends AppCompatActivity {
}
