package com.renvato.go.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A comment input with @-mentions: typing "@" asks the listener for a user (onMentionEvent), and
 * insertMention puts "@name " at the cursor, in place of that "@". A user still mentioned in the
 * text is not inserted again, nor is another user with the same nickname.
 */
public class AtEditText extends AppCompatEditText {

    public interface ActionListener {
        void onAlreadyMentioned();

        void onMentionEvent();

        void onSameNicknameMentioned();
    }

    private ActionListener actionListener;
    /** uid -> nickname of the users inserted. */
    private final Map<String, String> mentions = new LinkedHashMap<>();

    public AtEditText(Context context) {
        this(context, null);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // one typed "@", not a pasted or inserted text holding one
                if (count == 1 && s.charAt(start) == '@' && actionListener != null) {
                    actionListener.onMentionEvent();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void insertMention(String uid, String name) {
        String text = getText().toString();
        if (mentions.containsKey(uid) && text.contains("@" + name)) {
            if (actionListener != null) {
                actionListener.onAlreadyMentioned();
            }
            return;
        }
        for (Map.Entry<String, String> mention : mentions.entrySet()) {
            if (!mention.getKey().equals(uid) && mention.getValue().equals(name) && text.contains("@" + name)) {
                if (actionListener != null) {
                    actionListener.onSameNicknameMentioned();
                }
                return;
            }
        }
        mentions.put(uid, name);
        Editable editable = getText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), start);
        if (start > 0 && editable.charAt(start - 1) == '@') {
            start--;
        }
        String inserted = "@" + name + " ";
        editable.replace(start, end, inserted);
        setSelection(start + inserted.length());
    }
}
