/*
 * A RelativeLayout that inflates a search layout into itself and passes the input field's text
 * changes and editor actions on to listeners the host sets later. The constructor inflates the
 * layout, binds this view into it, then attaches internal listeners to the input and a click
 * handler to clearButton. The internal listeners read the watcher and editorActionListener fields
 * on every event, so setWatcher and setOnEditorActionListener work at any point after
 * construction, with no re-registration. A click on clearButton shows or hides the soft keyboard
 * depending on the input's focus.
 */
package com.meldatro.apps.clipboard.view;

import com.meldatro.apps.clipboard.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import common.utils.CommonUtils;

import app.databinding.SearchViewBindingBase;

public final class SearchView extends RelativeLayout {
    /**
     * 인플레이트된 레이아웃의 바인딩 객체입니다.
     */
    public SearchViewBindingBase binding;

    /**
     * 입력창의 텍스트 변경을 전달받을 외부 리스너를 저장합니다.
     * {@link TextWatcher}
     */
    public TextWatcher watcher;

    /**
     * 입력창의 에디터 액션을 전달받을 외부 리스너를 저장합니다.
     * {@link TextView.OnEditorActionListener}
     */
    public TextView.OnEditorActionListener editorActionListener;


    /**
     * XML/코드에서 모두 생성할 수 있는 생성자입니다.
     */
    public SearchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.initBinding(context);
    }

    // ──────────────────────────── 뷰 초기화 ────────────────────────────
    /**
     * {@code SearchView} 바인딩을 초기화합니다.
     * 레이아웃을 인플레이트하고 필요한 리스너들을 등록합니다.
     *
     * @param context {@link Context}
     */
    public final void initBinding(final Context context) {
        // ──────────────────────────── 레이아웃 연결 ────────────────────────────
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_search, this, true);
        if (binding != null) {
            // 바인딩 변수(id 4)에 이 뷰를 연결합니다.
            binding.setVariable(4, this);
        }
        // Both setup methods read binding, so they must run after inflation.
        this.setupTextWatcher();
        this.setupClickListener();

    }


    /**
     * 검색 버튼 클릭 이벤트 처리
     * - 입력창에 포커스가 없으면 키보드를 띄우고 커서를 끝으로 옮기며, 그렇지 않으면 키보드를 숨깁니다.
     */
    public final void setupClickListener() {
        if (binding != null && binding.clearButton != null) {
            // The lambda passes this view to the static handler, which reads the binding when the
            // click happens, not when the listener is set.
            binding.clearButton.setOnClickListener(view -> onSearchClicked(this, view));
        }
    }

    public static final void onSearchClicked(final SearchView searchView, final View view) {
        // Focus decides the branch: an unfocused input gets the keyboard with the cursor at the
        // end of its text (five characters put it at index 5); a focused input hides the keyboard
        // instead.
        if (searchView.binding != null && searchView.binding.searchInput != null && !searchView.binding.searchInput.isFocused()) {
            CommonUtils.Companion.showKeyboard(searchView.getContext(), searchView.binding.searchInput);
            if (searchView.binding != null && searchView.binding.searchInput != null) {
                searchView.binding.searchInput.setSelection(searchView.binding.searchInput.length());
            }
        } else {
            CommonUtils.Companion.hideKeyboard(searchView.getContext());
        }
    }




    public final SearchViewBindingBase getBinding() {
        return binding;
    }


    public final void setWatcher(final TextWatcher watcher) {
        // Only stores the watcher; the internal watcher reads this field on each edit, so
        // replacing it or setting it to null takes effect on the next change.
        this.watcher = watcher;
    }


    /**
     * 입력창의 에디터 액션을 전달받을 외부 리스너를 설정합니다.
     */
    public final void setOnEditorActionListener(final TextView.OnEditorActionListener listener) {
        this.editorActionListener = listener;
    }


    /**
     * 입력창의 텍스트 변경과 에디터 액션을 외부 리스너로 전달하도록 등록합니다.
     */
    public final void setupTextWatcher() {
        if (binding != null && binding.searchInput != null) {
            // One internal watcher is added for the view's lifetime; each callback forwards only
            // when a watcher is set, so edits made before setWatcher go nowhere.
            binding.searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (watcher != null)
                        watcher.beforeTextChanged(s, start, count, after);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (watcher != null)
                        watcher.onTextChanged(s, start, before, count);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (watcher != null)
                        watcher.afterTextChanged(s);
                }
            });

            binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(this, v, actionId, event));
        }
    }



    public static final boolean onEditorAction(final SearchView searchView, final TextView v, final int actionId, final KeyEvent event) {
        // UNSPECIFIED and SEARCH both hide the keyboard (for example, the enter key sent as
        // SEARCH); other actions leave it shown.
        if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
            CommonUtils.Companion.hideKeyboard(searchView.getContext());
        }

        // The outer listener runs after the keyboard handling, and its return value is not used.
        if (searchView.editorActionListener != null) {
            searchView.editorActionListener.onEditorAction(v, actionId, event);
        }
        // false is returned in every case, so the TextView treats the action as unhandled and
        // still runs its default handling.
        return false;
    }
}
