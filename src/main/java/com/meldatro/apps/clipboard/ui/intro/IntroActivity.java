/*
 * Shows the intro layout and then closes itself at once with RESULT_OK through a task posted to
 * the main thread, while a back press closes it with RESULT_CANCELED. Results from any activity
 * started through resultLauncher go to handleActivityResult(), which maps OK to
 * moveMainActivity(), CANCELED to finishIntro(), and ignores any other code. Both exit paths set
 * the result before finishing and turn off the transition animation.
 */
package com.meldatro.apps.clipboard.ui.intro;

import kotlin.jvm.internal.Intrinsics;

import com.meldatro.apps.clipboard.R;

import app.ui.LocaleManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.ViewDataBinding;

import base.BaseActivity;
import base.BaseViewModel;

import logging.AppLogger;

public final class IntroActivity extends BaseActivity<ViewDataBinding, BaseViewModel> {

    public final ActivityResultLauncher<Intent> resultLauncher;

    public IntroActivity() {
        // Registration happens in the constructor because AndroidX requires result launchers to be
        // registered before the activity reaches the started state.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> IntroActivity.handleActivityResult(this, result));
        Intrinsics.checkNotNullExpressionValue(this.resultLauncher, "registerForActivityResult(...)");
    }

    public static final void moveMainDelayed(IntroActivity introActivity) {
        introActivity.moveMainActivity();
    }

    public static final void handleActivityResult(IntroActivity introActivity, ActivityResult activityResult) {
        int resultCode = activityResult.getResultCode();
        // Result codes other than OK and CANCELED leave the activity open and set no result.
        if (resultCode != RESULT_OK) {
            if (resultCode != RESULT_CANCELED) {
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
        setContentView(R.layout.activity_intro);
        LocaleManager.INSTANCE.setActivity(this);
        scheduleMoveMain();
    }

    public final void scheduleMoveMain() {
        IntroActivity activity = this;
        // Even with a zero delay the task is queued, so it runs after onCreate() returns and the
        // layout has been set.
        new Handler(Looper.getMainLooper()).postDelayed(() -> IntroActivity.moveMainDelayed(activity), 0L);
    }

    public final void finishIntro() {
        setResult(RESULT_CANCELED, new Intent());
        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // receives RESULT_CANCELED.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    public final void moveMainActivity() {
        AppLogger.INSTANCE.log("moveMainActivity");
        Intent intent = new Intent();
        intent.getExtras();
        setResult(RESULT_OK, intent);
        finish();
        // Passing 0 for both animations makes the close happen without a transition.
        overridePendingTransition(0, 0);
    }
}
