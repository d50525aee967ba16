/*
 * Builds a horizontal search row of a search icon, a single-line text field and a clear button,
 * and acts as the field's text watcher and the button's click listener. afterTextChanged shows the
 * button only while the field holds text. Focus, hint and keyboard calls go to the inner field.
 * setupFocus first runs prepare, so the field holds focus before the input method service is asked
 * to show the keyboard.
 */
package com.elveza.android.fund.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A search box: the text field with a clear button that shows while there is text.
 */
public class FundSearchEditText extends LinearLayout implements View.OnClickListener, TextWatcher {
    private EditText editText;
    private ImageView clearButton;
    /**
     * With no listener set, the clear button empties the field itself. With a listener set,
     * clearing is left to the listener.
     */
    private SearchClearListener clearListener;

    public FundSearchEditText(Context context) {
        super(context);
        init(context);
    }

    public FundSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView searchIcon = new ImageView(context);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        addView(searchIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setBackgroundDrawable(null);
        editText.addTextChangedListener(this);
        // A width of 0 with weight 1 gives the field all the width left after the two icons.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The button starts hidden and is shown by afterTextChanged once the field has text.
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(this);
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setOnClearClick(SearchClearListener listener) {
        clearListener = listener;
    }

    /** Focus changes are those of the text field. */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // Listeners set on the row only hear the inner field's focus changes; the row itself gets
        // no focus listener.
        editText.setOnFocusChangeListener(listener);
    }

    /** In search mode the keyboard shows a search key and the field takes plain text. */
    public void setSearchMode(boolean searchMode) {
        if (searchMode) {
            editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            // Leaving search mode changes only the keyboard action, so a TYPE_CLASS_TEXT input
            // type set earlier stays.
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    /** Makes the field ready for typing: focusable, focused, with the cursor at the end. */
    public void prepare() {
        // Setting both focus flags lets requestFocus succeed in touch mode too.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The cursor goes after the last character, or to 0 when the text is empty.
        editText.setSelection(editText.getText().length());
    }

    /** Focuses the field and opens the keyboard, once the window has focus. */
    public void setupFocus() {
        prepare();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If there is no input method service, the field stays focused but no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void onWindowFirstFocused() {
        setupFocus();
    }

    @Override
    public void onClick(View v) {
        // The field's text is not touched here, so the button stays visible until the listener
        // changes the text.
        if (clearListener != null) {
            clearListener.onClear();
        } else {
            editText.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This also runs after setText(""), so clearing the field hides the button again.
        clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
    }
}
