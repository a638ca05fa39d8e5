/*
 * A photo-cropping screen: it loads an image given by the "photoPath" argument into a
 * CropImageView, lets the user pick a ratio, rotate or reset, and on "done" crops, scales and
 * saves the result as a new media entry. initView reads the arguments, starts the load and replays
 * a ratio button click through applyCropMode, so the highlighted button and the view's crop mode
 * match. On success onPhotoSelected sets cropState to 1, posts RESULT_OK with the new URI under
 * "REQUEST_PHOTO_CROP" and pops the back stack. A back press before that posts RESULT_CANCELED
 * instead. The crop rect and source URI survive recreation through saved state, and Rx
 * subscriptions are collected in one CompositeDisposable.
 */
package com.meldatro.apps.clipboard.ui.main.crop;

import app.main.MainViewModel;

import kotlin.jvm.JvmClassMappingKt;

import com.meldatro.apps.clipboard.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropRequest;
import com.isseiaoki.simplecropview.LoadRequest;
import com.isseiaoki.simplecropview.SaveRequest;

import common.utils.CommonUtils;

import constants.BundleKeys;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import logging.AppLogger;

import app.databinding.PhotoCropFragmentBindingBase;

import app.ui.DialogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import base.BaseFragment;

public final class PhotoCropFragment extends BaseFragment<PhotoCropFragmentBindingBase, MainViewModel> {

    /**
     * Passed to SaveRequest.compressFormat when saving; createNewUri names its files with a ".jpg"
     * ending, which matches this format.
     */
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;


    /**
     * Holds the load and crop/save subscriptions so that onDestroy can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * cropRatio is read from the "isCropRatio" argument and decides in applyCropMode whether the
     * ratio bar is shown; with no argument it stays 1, so the bar is visible.
     */
    public int profileMode = 0, cropRatio = 1;

    /**
     * With no "cropMode" argument, CUSTOM makes applyCropMode select mCropLayout6, which puts the
     * view in FREE mode.
     */
    public BundleKeys.CropMode cropMode = BundleKeys.CropMode.CUSTOM;

    /**
     * 0 until onPhotoSelected sets it to 1; the back callback acts only while it is 0.
     */
    public int cropState = 0;

    public String photoPath;
    /**
     * The URI most recently loaded or produced, set in initView, createNewUri and onPhotoSelected.
     */
    public Uri lastUri;

    /**
     * Overwritten by every loadImageFromUri call and restored from saved state; cropAndSaveImage
     * crops from it.
     */
    public Uri sourceUri;

    /**
     * Restored in onCreate and passed as initialFrameRect to each load, so it is null on a first
     * launch.
     */
    public RectF frameRect;

    public int requestCode;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending loads and saves, so their main-thread callbacks (including
        // onPhotoSelected, which navigates) do not run after the fragment is destroyed.
        disposables.dispose();
    }

    // Back press only leaves with an empty result while no crop has been completed
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            AppLogger.log("onBackPressedCallback");
            // The callback is created enabled, so it keeps intercepting back presses after a crop
            // is done and then does nothing.
            if(getCropState() == 0) {
                Bundle result = new Bundle();
                // The cancel code goes under the same request-code key that onPhotoSelected uses
                // for RESULT_OK, and no "uri" entry is added, so the receiver tells the outcomes
                // apart by this int.
                result.putInt(BundleKeys.INSTANCE.getRequestCodeKey(), Activity.RESULT_CANCELED);
                // The "REQUEST_PHOTO_CROP" key must match what the caller listens for; the cancel
                // and success paths use the same literal.
                FragmentKt.setFragmentResult(PhotoCropFragment.this, "REQUEST_PHOTO_CROP", result);
                NavHostFragment.findNavController(PhotoCropFragment.this).popBackStack();
            }
        }
    };

    public PhotoCropFragment() {
        // The base class gets the layout and MainViewModel as a Kotlin KClass, converted from the
        // Java class by JvmClassMappingKt.
        super(
                R.layout.fragment_photo_crop,
                JvmClassMappingKt.getKotlinClass(MainViewModel.class)
        );
    }

    /**
     * The back callback is registered with this fragment as lifecycle owner, so it is removed
     * together with the fragment.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // crop 상태 확인을 위한 콜백 추가
        requireActivity().getOnBackPressedDispatcher().addCallback(
                PhotoCropFragment.this,
                backCallback
        );

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("requestCode")) {
                setRequestCode(bundle.getInt("requestCode"));
            }
            // Throws NullPointerException if arguments exist but "photoPath" is missing, so the
            // path is mandatory.
            photoPath = Objects.requireNonNull(bundle.getString("photoPath"));
            if (bundle.containsKey("cropMode")) {
                // If fromValue yields null for the stored int, requireNonNull throws here instead
                // of leaving an unknown mode.
                BundleKeys.CropMode mode = BundleKeys.CropMode.Companion.fromValue(bundle.getInt("cropMode"));
                cropMode = Objects.requireNonNull(mode);
            }
            if (bundle.containsKey("isCropRatio")) {
                cropRatio = bundle.getInt("isCropRatio");
            }
            if (bundle.containsKey(BundleKeys.INSTANCE.getProfileModeKey())) {
                profileMode = bundle.getInt(BundleKeys.INSTANCE.getProfileModeKey());
            }
            AppLogger.log("cropMode : " + cropMode);
            AppLogger.log("isCropRatio : " + cropRatio);
            AppLogger.log("photoPath : " + photoPath);
            AppLogger.log("isProfileMode : " + profileMode);
        }
        // no title view
        initToolbar(getBinding() != null ? getBinding().mToolbar : null, null);
        // Null only when the fragment got no arguments; then no image is loaded.
        if (photoPath != null) {
            final Uri uri = Uri.parse(photoPath);
            lastUri = uri;
            // loadImageFromUri returns null when there is no binding, so only real subscriptions
            // are tracked.
            Disposable disposable = loadImageFromUri(lastUri);
            if(disposable != null){
                disposables.add(disposable);
            }
        }

        // 이전에 설정된 crop 비율 대로 crop
        applyCropMode(cropMode,cropRatio);

    }

    /**
     * Compares the clicked view against the bound views in turn; the first match wins and its
     * branch returns. Rotate, reset and done come first, then the six ratio buttons, e.g.
     * mCropLayout3 has no preset mode here and calls setCustomRatio(3, 2).
     */
    public final void onCropModeClick(View v) {
        if (getBinding() == null) {
            return;
        }
        // Rotation is by 90 degrees per click; a failure is only logged, and the click goes no
        // further.
        if (v.equals(getBinding().mRotateButton)) {
            try {
                getBinding().mCropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                return;
            } catch (Exception e) {
                AppLogger.logError(e);
                return;
            }
        }

        // The reset button sits in mCropLayout11, the done button in mCropLayout10.
        if (v.equals(getBinding().mCropLayout11)) {
            // 이미지 원상 복구
            Disposable disposable = loadImageFromUri(Uri.parse(photoPath));
            // Reset reloads from the original photoPath, which also resets sourceUri and reapplies
            // frameRect.
            if(disposable != null){
                disposables.add(disposable);
                return;
            }
        }

        if (v.equals(getBinding().mCropLayout10)) {
            // 자르기 완료 callback
            Disposable disposable =  cropAndSaveImage();
            if(disposable != null){
                disposables.add(disposable);
                return;
            }
        }



        if (v.equals(getBinding().mCropLayout1)) {
            getBinding().mCropImageView.setCropMode(CropImageView.CropMode.SQUARE);

            // Clearing all six buttons before selecting one keeps at most one ratio highlighted.
            clearRatioSelection();
            getBinding().mCropLayout1.setSelected(true);
            return;
        }
        if (v.equals(getBinding().mCropLayout5)) {
            getBinding().mCropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);

            clearRatioSelection();
            getBinding().mCropLayout5.setSelected(true);
            return;
        }
        if (v.equals(getBinding().mCropLayout3)) {
            getBinding().mCropImageView.setCustomRatio(3, 2);

            clearRatioSelection();
            getBinding().mCropLayout3.setSelected(true);
            return;
        }
        if (v.equals(getBinding().mCropLayout2)) {
            getBinding().mCropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);

            clearRatioSelection();
            getBinding().mCropLayout2.setSelected(true);
            return;
        }
        if (v.equals(getBinding().mCropLayout4)) {
            getBinding().mCropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);

            clearRatioSelection();
            getBinding().mCropLayout4.setSelected(true);
            return;
        }

        if (v.equals(getBinding().mCropLayout6)) {
            getBinding().mCropImageView.setCropMode(CropImageView.CropMode.FREE);

            clearRatioSelection();
            getBinding().mCropLayout6.setSelected(true);
            return;
        }
    }

    /**
     * Does nothing without a binding; otherwise deselects all six ratio buttons.
     */
    public final void clearRatioSelection() {
        if (getBinding() == null) {
            return;
        }
        getBinding().mCropLayout1.setSelected(false);
        getBinding().mCropLayout5.setSelected(false);
        getBinding().mCropLayout3.setSelected(false);
        getBinding().mCropLayout2.setSelected(false);
        getBinding().mCropLayout4.setSelected(false);
        getBinding().mCropLayout6.setSelected(false);
    }

    public final void applyCropMode(BundleKeys.CropMode cropMode, int isCropRatio) {
        // Only the value 1 shows the ratio bar (mRootLayout, which holds the ratio buttons).
        // Every other value hides it.
        if (isCropRatio == 1) {
            getBinding().mRootLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().mRootLayout.setVisibility(View.GONE);
        }
        // Each mode maps to a button (SQUARE→1, RATIO_4_3→5, RATIO_3_2→3, RATIO_16_9→2,
        // RATIO_3_4→4, CUSTOM→6) and goes through onCropModeClick, so the view mode and highlight
        // are set the same way as a user click. A mode matching none of these changes neither.
        if (cropMode == BundleKeys.CropMode.SQUARE) {
            onCropModeClick(getBinding().mCropLayout1);
            return;
        }
        if (cropMode == BundleKeys.CropMode.RATIO_4_3) {
            onCropModeClick(getBinding().mCropLayout5);
            return;
        }
        if (cropMode == BundleKeys.CropMode.RATIO_3_2) {
            onCropModeClick(getBinding().mCropLayout3);
            return;
        }
        if (cropMode == BundleKeys.CropMode.RATIO_16_9) {
            onCropModeClick(getBinding().mCropLayout2);
            return;
        }
        if (cropMode == BundleKeys.CropMode.RATIO_3_4) {
            onCropModeClick(getBinding().mCropLayout4);
            return;
        }
        if (cropMode == BundleKeys.CropMode.CUSTOM) {
            onCropModeClick(getBinding().mCropLayout6);
        }

    }

    public final void trackProfileCropEvent() {
        // Posted to the main looper because it is called from doOnSubscribe, which runs on the io
        // thread chosen by subscribeOn.
        new Handler(Looper.getMainLooper()).post(() -> {
            trackProfileCropEvent(this);
        });
    }

    public static final void trackProfileCropEvent(PhotoCropFragment ref) {
        // Passes the key "profilePhotoCorp" to DialogManager.show, and trackProfileCrop dismisses
        // by the same key; ref.getContext() is whatever context the fragment holds at that moment.
        DialogManager.show(ref.getContext(), "profilePhotoCorp", 4, "");
    }

    public static final void trackProfileCrop() {
        DialogManager.INSTANCE.dismiss("profilePhotoCorp");
    }

    public final void postTrackProfileCropOnMain() {
        // Posted because doFinally fires on the io thread after success, error or disposal, so the
        // dismiss follows every outcome.
        new Handler(Looper.getMainLooper()).post(() -> {
            trackProfileCrop();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // The key names must match those read in onCreate. If an exception is thrown, it is only
            // logged, and the missing keys are read back as null.
            outState.putParcelable("FrameRect", getBinding() != null ? getBinding().mCropImageView.getActualCropRect() : null);
            // Both values are read back in onCreate into frameRect and sourceUri, and frameRect
            // then seeds the next load's initial frame.
            outState.putParcelable("SourceUri", getBinding() != null ? getBinding().mCropImageView.getSourceUri() : null);

        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, so both fields keep their null defaults.
        if (savedInstanceState != null) {
            frameRect = savedInstanceState.getParcelable("FrameRect");
            sourceUri = savedInstanceState.getParcelable("SourceUri");
        }
    }


    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    private int getCropState() {
        return cropState;
    }

    /**
     * Builds "clipboard_" plus an 8-digit date and 6-digit time, then ".jpg", inside the DCIM
     * "/clipboard_temp" subdirectory. With a null context the directory stays "", so the path
     * starts with "/". Two saves in the same second produce the same name. The path and stamp are
     * inserted as a media entry, and the resulting URI becomes lastUri.
     */
    public final Uri createNewUri(Context context, Bitmap.CompressFormat format) {

        String rootPath = "";
        String cacheDir = "";

        if (context != null) {
            rootPath = CommonUtils.Companion.getDcimSubdirectory(context,"/clipboard_temp");
            cacheDir = rootPath;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        final String timeStamp = "clipboard_"+new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
        String fileNameToSave = timeStamp + ".jpg";
        String path = cacheDir + "/" + fileNameToSave;
        AppLogger.log("crop createNewUri path : " + path);
        new File(path);

        lastUri = CommonUtils.Companion.
                insertMediaEntry(
                        requireContext(),
                        path,
                        timeStamp,
                        timeStamp,
                        "clipboard_temp",
                        currentTimeMillis, 0,
                        new Location(""));

        AppLogger.log("lastUri : " + lastUri);
        return lastUri;
    }

    /**
     * Called inside the save flatMap, so it runs on the io thread.
     */
    public final Uri createTempUri() {
        Context context = getContext();
        return createNewUri(context, compressFormat);
    }


    /**
     * Returns null without a binding. Otherwise it crops sourceUri to a bitmap, scales it through
     * getScaledSize with 1440, saves it as JPEG to a fresh media URI, and hands that URI to
     * onPhotoSelected on the main thread.
     */
    public final Disposable cropAndSaveImage() {
        Disposable disposable = null;
        Single<Bitmap> bitmapSingle = null;
        Single<Uri> saveSingle = null;
        if (getBinding() != null) {


            CropRequest cropRequest = getBinding().mCropImageView.crop(sourceUri);
            bitmapSingle = cropRequest != null ? cropRequest.executeAsSingle() : null;

            saveSingle = bitmapSingle != null ?
                    bitmapSingle.flatMap(source -> {
                        final Bitmap it = source;
                        final Bitmap cropped;
                        // sizes[0] is used as the width and sizes[1] as the height; the final true
                        // enables filtering while scaling.
                        final int[] sizes = CommonUtils.Companion.getScaledSize(it, 1440);
                        cropped = Bitmap.createScaledBitmap(it, sizes[0], sizes[1], true);

                        SaveRequest saveRequest = getBinding() != null ? getBinding().mCropImageView.save(cropped) : null;
                        if (saveRequest != null) {
                            saveRequest = saveRequest.compressFormat(compressFormat);
                        }
                        // The media entry is created only here, after the crop bitmap has been
                        // produced.
                        return saveRequest != null ? saveRequest.executeAsSingle(createTempUri()) : null;
                    }) :
                    null;

            if (saveSingle != null) {
                disposable = saveSingle
                        .doOnSubscribe(result -> {
                            trackProfileCropEvent();
                        })
                        .doFinally(() -> postTrackProfileCropOnMain())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                uri -> {
                                    // Runs on the main thread because of observeOn, so navigation
                                    // and the view update happen there.
                                    onPhotoSelected(uri);
                                },
                                throwable -> printError(throwable)
                        );
            }

        }
        return disposable;
    }

    public final void onPhotoSelected(Uri uri) {
        lastUri = uri;
        if (lastUri != null) {
            // This reload starts just before the back stack is popped; its subscription is tracked
            // so that onDestroy can cancel it.
            Disposable disposable = loadImageFromUri(lastUri);
            if(disposable != null)
                disposables.add(disposable);
        }
        Bundle result = new Bundle();
        // Set before the result is posted, so later back presses send no cancel.
        cropState =1;
        result.putInt(BundleKeys.INSTANCE.getRequestCodeKey(), Activity.RESULT_OK);
        // String.valueOf turns a null URI into the text "null" instead of omitting the key.
        result.putString("uri", String.valueOf(lastUri));
        FragmentKt.setFragmentResult(PhotoCropFragment.this, "REQUEST_PHOTO_CROP", result);
        NavHostFragment.findNavController(PhotoCropFragment.this).popBackStack();
    }

    public static final void printError(Throwable throwable) {
        // Only prints the stack trace; no result is posted and the screen stays open so the user
        // can retry.
        throwable.printStackTrace();
    }

    // 이미지 정보 얻어오기까지 disposable
    public final Disposable loadImageFromUri(Uri uri) {
        // sourceUri is updated first, so the next crop uses this image even if the load then
        // fails.
        sourceUri = uri;
        Disposable disposable = null;
        LoadRequest loadRequest = getBinding() != null ? getBinding().mCropImageView.load(uri) : null;
        if (loadRequest != null) {
            loadRequest = loadRequest.useThumbnail(true);
        }
        if (loadRequest != null) {
            loadRequest = loadRequest.initialFrameRect(frameRect);
        }
        final Completable loadCompletable = loadRequest != null ? loadRequest.executeAsCompletable() : null;

        if (loadCompletable != null) {
            disposable = loadCompletable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> AppLogger.log("load complete"),
                            throwable -> ignoreError(throwable)
                    );
        }
        return disposable;
    }

    /**
     * Load failures are discarded, so a failed load shows no message.
     */
    public static final void ignoreError(Throwable throwable) {
    }

}
