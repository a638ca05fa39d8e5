package com.meldatro.apps.clipboard.view;

import com.meldatro.apps.clipboard.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import checks.EmptyCheck;

import app.databinding.ImageRowBindingBase;

/**
 * 위로 이동
 * 아래로 이동
 */
public final class ScrollArrowView extends RelativeLayout {
    /**
     * 인플레이트된 레이아웃의 바인딩 객체입니다.
     */
    public ImageRowBindingBase binding;

    /** 화살표 방향 (1이면 이미지를 180도 회전) */
    public int rotation;

    /**
     * XML/코드에서 모두 생성할 수 있는 생성자입니다.
     */
    public ScrollArrowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read right after super() so the binding exists before any caller can
        // reach it, whether the view comes from XML or from code.
        initFromAttributes(context, attrs);
    }

    public final void initViews() {

    }

    public final void initListeners() {

    }

    // ──────────────────────────── 뷰 초기화 ────────────────────────────
    /**
     * XML에서 선언된 커스텀 속성을 읽어와서 뷰에 적용합니다.
     *
     * @param context XML 파싱 시 Context
     * @param attrs   AttributeSet
     */
    public final void initFromAttributes(final Context context, final AttributeSet attrs) {

        // ──────────────────────────── 레이아웃 연결 ────────────────────────────
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_scroll_arrow, this, true);


        // TypedArray는 반드시 recycle()을 호출해 메모리를 회수해야 하므로 try-finally 구조로 처리합니다.
        if (!EmptyCheck.isEmpty(attrs)) {
            // When attrs is empty, no defaults are applied at all: the background stays as
            // inflated, no image is set, and rotation keeps its field default of 0.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.scrollArrowView);
            try {
                // ──────────────────────────── 커스텀 속성 처리 ────────────────────────────
                // 1. 이미지 설정

                // 1-1. 배경
                final int defaultBackgroundResource = typedArray.getResourceId(
                        R.styleable.scrollArrowView_background,
                        R.drawable.defaultArrowBackground);
                if (binding != null && binding.panelLeft != null) {
                    binding.panelLeft.setBackgroundResource(defaultBackgroundResource);
                }

                // 1-2. 이미지
                final int defaultImage = typedArray.getResourceId(
                        R.styleable.scrollArrowView_image,
                        android.R.color.transparent);
                if (binding != null && binding.image != null) {
                    // The default is a transparent color, so the arrow shows nothing unless the
                    // image attribute is set.
                    binding.image.setImageDrawable(ContextCompat.getDrawable(getContext(), defaultImage));
                }

                // 1-3. 이미지 방향
                rotation = typedArray.getInt(
                        R.styleable.scrollArrowView_direction,
                        0);
                // Only the value 1 flips the arrow by 180 degrees. Any other value, including the
                // default 0, leaves the image as laid out, but rotation still keeps the raw
                // attribute value.
                if (rotation == 1) {
                    if (binding != null && binding.image != null) {
                        binding.image.setRotation(180);
                    }
                }

            } finally {
                // Recycling in finally returns the TypedArray even if a setter above throws.
                // typedArray must not be read after this line.
                typedArray.recycle();
            }

        }

        // ──────────────────────────── 초기화 ────────────────────────────
        this.initViews();
        // Both hooks are empty and run only after the layout is inflated and the attributes are
        // applied.
        this.initListeners();
    }


    // ─────────────────── Getter/Setter ───────────────────
    /**
     * @return {@link ImageRowBindingBase} 레이아웃에 접근하기 위한 바인딩 객체를 반환합니다.
     */
    public final ImageRowBindingBase getBinding() {
        return binding;
    }

    /**
     * @param visibility {@link View#GONE} {@link View#VISIBLE} ..
     */
    public final void setVisibleArrow(int visibility) {
        // This is a no-op when the binding or its background view is null, so the call is harmless
        // before inflation succeeds.
        if (binding != null && binding.panelLeft != null) {
            binding.panelLeft.setVisibility(visibility);
        }
    }
}
