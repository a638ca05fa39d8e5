package com.meldatro.apps.clipboard.ui.intro;

import Y7.s_2;

import com.meldatro.apps.clipboard.R;

import app.ui.LocaleManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import h.c_2;

import logging.AppLogger;

public final class IntroActivity extends c_2 {

    public final e.c_2 resultLauncher;

    public IntroActivity() {
        // Registered in the constructor so the callback exists before the activity starts.
        e.c_2 activityResultLauncherRegisterForActivityResult = T(new f.c_2(), result -> IntroActivity.handleActivityResult(this, (e.a_2) result));
        s_2.e(activityResultLauncherRegisterForActivityResult, "registerForActivityResult(...)");
        this.resultLauncher = activityResultLauncherRegisterForActivityResult;
    }

    public static final void moveMainDelayed(IntroActivity introActivity) {
        introActivity.moveMainActivity();
    }

    /**
     * -1 is RESULT_OK and moves on to main; 0 is RESULT_CANCELED and closes the intro; any other
     * code is ignored.
     */
    public static final void handleActivityResult(IntroActivity introActivity, e.a_2 activityResult) {
        int resultCode = activityResult.b();
        if (resultCode != -1) {
            if (resultCode != 0) {
                return;
            }
            introActivity.finishIntro();
        } else {
            introActivity.moveMainActivity();
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        AppLogger.INSTANCE.log("IntroActivity onBackPressed");
        finishIntro();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ACTIVITY_INTRO);
        LocaleManager.INSTANCE.setActivity(this);
        scheduleMoveMain();
    }

    public final void scheduleMoveMain() {
        IntroActivity activity = this;
        // A zero delay still posts to the main looper, so the move runs after onCreate returns.
        new Handler(Looper.getMainLooper()).postDelayed(() -> IntroActivity.moveMainDelayed(activity), 0L);
    }

    public final void finishIntro() {
        // Cancel result is set before the back handling finishes the activity, so the caller
        // receives it.
        setResult(0, new Intent());
        super.onBackPressed();
        // Disables the exit animation; it has to follow the finish it applies to.
        overridePendingTransition(0, 0);
    }

    public final void moveMainActivity() {
        AppLogger.INSTANCE.log("moveMainActivity");
        Intent intent = new Intent();
        intent.getExtras();
        // RESULT_OK tells the caller to continue to the main screen.
        setResult(-1, intent);
        finish();
        overridePendingTransition(0, 0);
    }
}
