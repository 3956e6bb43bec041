package com.rallanix.miaozhua.Base;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's screens and of its dialog-style activities.
 */
public class BaseActivity extends AppCompatActivity {
}
