/*
 * Shows a bottom popup for writing a comment and passes its draft and its sent text to a
 * MessageCallback. The views exist only after onCreate, so setKeyBoard must come before the popup
 * is first created. The listener is read at each event, so it may be set at any time. Before
 * onCreate, clearText and updateSendState do nothing and getText returns an empty string.
 */
package com.renvato.go.common.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.renvato.go.R;
import com.renvato.go.api.entity.common.CommentKeyBoard;
import com.renvato.go.common.callback.MessageCallback;

/**
 * The native comment input: a bottom popup with an edit field and a send button. Send hands the
 * text to the listener's onMessage; every change of the draft goes to its onDraftChanged.
 */
public class InputPopWindow extends BottomPopupView {
    private EditText editText;
    private TextView sendView;
    private CommentKeyBoard keyBoard;
    private MessageCallback listener;

    public InputPopWindow(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_window_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editText = findViewById(R.id.et_input);
        sendView = findViewById(R.id.send);
        if (keyBoard != null) {
            editText.setHint(keyBoard.placeholder);
            // The starting draft is set before the watcher is added, so it is not reported as a
            // draft change.
            editText.setText(keyBoard.comment);
            editText.setSelection(editText.getText().length());
        }
        // The send button's state is set once here from the starting text; the watcher below only
        // reports drafts, so any later enabling rests on updateSendState.
        updateSendState(!TextUtils.isEmpty(editText.getText()));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onDraftChanged(s.toString());
                }
            }
        });
        // An empty field sends nothing, even when the button is enabled.
        sendView.setOnClickListener(v -> {
            String text = getText();
            if (!TextUtils.isEmpty(text) && listener != null) {
                listener.onMessage(text);
            }
        });
    }

    /** The hint and the draft the field starts with. */
    public void setKeyBoard(CommentKeyBoard keyBoard) {
        this.keyBoard = keyBoard;
    }

    public void setEditChangeListener(MessageCallback listener) {
        this.listener = listener;
    }

    /**
     * After onCreate this fires the watcher, so the listener sees an empty draft.
     */
    public void clearText() {
        if (editText != null) {
            editText.setText("");
        }
    }

    public void updateSendState(boolean enabled) {
        if (sendView != null) {
            sendView.setEnabled(enabled);
        }
    }

    public String getText() {
        return editText == null ? "" : editText.getText().toString();
    }
}
